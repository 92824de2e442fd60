// Stand-in for the WiEngine 2D engine (native, served by no registry): the scene-graph node.
// It keeps the state the game reads and draws nothing.
package com.wiyun.engine.nodes;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node extends BaseObject {
	final List<Node> children = new ArrayList<Node>();
	Node parent;
	int zOrder;
	int tag = -1;
	float x, y, width, height;
	// A child's position is its anchor point, measured from the parent's bottom-left corner.
	float anchorX = 0.5f, anchorY = 0.5f;
	boolean autoFit;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, child.tag);
	}

	/** Children stay sorted by z-order; among equal z, the later one is on top. */
	public void addChild(Node child, int z, int tag) {
		child.parent = this;
		child.zOrder = z;
		child.tag = tag;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z) {
			i++;
		}
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (child != null && children.remove(child)) {
			child.parent = null;
		}
	}

	public void removeChild(int tag, boolean cleanup) {
		for (Node child : children) {
			if (child.tag == tag) {
				removeChild(child, cleanup);
				return;
			}
		}
	}

	public int getChildCount() {
		return children.size();
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	/** The node's rect on screen, in GL coordinates (origin bottom-left). */
	public WYRect getBoundingBoxRelativeToWorld() {
		float ox = x - anchorX * width, oy = y - anchorY * height;
		for (Node p = parent; p != null; p = p.parent) {
			ox += p.x - p.anchorX * p.width;
			oy += p.y - p.anchorY * p.height;
		}
		return WYRect.make(ox, oy, width, height);
	}

	public void runAction(Action action) {
		action.start(this);
	}

	/** Runs the selector once after the delay, on the main looper. */
	public void scheduleOnce(final TargetSelector selector, float delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				selector.invoke();
			}
		}, (long) (delay * 1000));
	}

	/** This node and all below it, in drawing order. */
	void collect(List<Node> out) {
		out.add(this);
		for (Node child : children) {
			child.collect(out);
		}
	}
}
