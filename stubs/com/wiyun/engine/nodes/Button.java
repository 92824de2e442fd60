// Stand-in for the WiEngine 2D engine: a node that runs its selector when touched (see Director.dispatchTouch).
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	TargetSelector selector;
	boolean enabled = true;

	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		Button b = new Button();
		b.selector = selector;
		b.setContentSize(normal.getWidth(), normal.getHeight());
		return b;
	}

	public void setClickScale(float scale) {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
