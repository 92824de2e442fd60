// Stand-in for the WiEngine 2D engine (native, served by no registry): runs the scenes, hands touches and
// keys from the view to them, and tells its listeners of the surface and of pause, resume and end.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	private static final Director instance = new Director();

	private Context context;
	private final WYSize windowSize = WYSize.make(0, 0);
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final LinkedList<Scene> scenes = new LinkedList<Scene>();
	private boolean displayFPS;

	public static Director getInstance() {
		return instance;
	}

	/** Called by the view that the engine draws in. */
	public void attachContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** Screen coordinates (y down) to GL coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	public void setDisplayFPS(boolean show) {
		displayFPS = show;
	}

	public void printMemoryUsage() {
		Runtime rt = Runtime.getRuntime();
		Log.d("WiEngine", "memory used: " + (rt.totalMemory() - rt.freeMemory()) + ", scenes: " + scenes.size());
	}

	public Scene getRunningScene() {
		return scenes.peek();
	}

	/** The pushed scene runs; the one it covers stays on the stack. */
	public void pushScene(Scene scene) {
		scenes.push(scene);
	}

	public void replaceScene(Scene scene) {
		if (!scenes.isEmpty()) {
			scenes.pop();
		}
		scenes.push(scene);
	}

	public void pause() {
		for (IDirectorLifecycleListener l : listeners) {
			l.onDirectorPaused();
		}
	}

	public void resume() {
		for (IDirectorLifecycleListener l : listeners) {
			l.onDirectorResumed();
		}
	}

	/** Ends the engine: no scene runs and the listeners are let go. */
	public void end() {
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorEnded();
		}
		listeners.clear();
		scenes.clear();
	}

	public void surfaceChanged(int width, int height) {
		windowSize.width = width;
		windowSize.height = height;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onSurfaceCreated();
			l.onSurfaceChanged(width, height);
		}
	}

	private List<Node> runningNodes() {
		List<Node> nodes = new ArrayList<Node>();
		if (getRunningScene() != null) {
			getRunningScene().collect(nodes);
		}
		return nodes;
	}

	/**
	 * A touch down goes to the topmost enabled button under it, which takes it; else to each touch-enabled layer of
	 * the running scene.
	 */
	public boolean dispatchTouch(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		List<Node> nodes = runningNodes();
		WYPoint p = convertToGL(event.getX(), event.getY());
		Collections.reverse(nodes);
		for (Node n : nodes) {
			if (n instanceof Button && ((Button) n).enabled && n.getBoundingBoxRelativeToWorld().containsPoint(p)) {
				((Button) n).selector.invoke();
				return true;
			}
		}
		boolean handled = false;
		for (Node n : nodes) {
			if (n instanceof Layer && ((Layer) n).touchEnabled) {
				handled |= ((Layer) n).wyTouchesBegan(event);
			}
		}
		return handled;
	}

	/** A key goes to each key-enabled layer of the running scene; it is taken when there is one. */
	public boolean dispatchKey(KeyEvent event) {
		boolean taken = false;
		for (Node n : runningNodes()) {
			if (n instanceof Layer && ((Layer) n).keyEnabled) {
				taken = true;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					((Layer) n).wyKeyDown(event);
				}
			}
		}
		return taken;
	}
}
