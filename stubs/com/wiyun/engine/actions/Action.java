// Stand-in for the WiEngine 2D engine: an action run on a node. Nothing is animated: the callbacks of the action and
// of the actions inside it get onStart when it runs and onStop once its duration has passed on the main looper.
package com.wiyun.engine.actions;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class Action extends BaseObject {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float percent);
	}

	Callback callback;
	final List<Action> inner = new ArrayList<Action>();

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** Seconds; an action that never ends gives a negative value. */
	float getDuration() {
		return -1;
	}

	private void collect(List<Action> out) {
		out.add(this);
		for (Action a : inner) {
			a.collect(out);
		}
	}

	public void start(Node target) {
		final List<Action> all = new ArrayList<Action>();
		collect(all);
		for (Action a : all) {
			if (a.callback != null) {
				a.callback.onStart(0);
			}
		}
		if (getDuration() >= 0) {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					for (Action a : all) {
						if (a.callback != null) {
							a.callback.onStop(0);
						}
					}
				}
			}, (long) (getDuration() * 1000));
		}
	}
}
