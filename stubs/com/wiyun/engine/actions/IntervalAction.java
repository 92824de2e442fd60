// Stand-in for the WiEngine 2D engine: an action with a duration.
package com.wiyun.engine.actions;

public class IntervalAction extends Action {
	float duration;

	IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	float getDuration() {
		return duration;
	}

	/** The action that undoes this one, over the same time. */
	public IntervalAction reverse() {
		return new IntervalAction(duration);
	}
}
