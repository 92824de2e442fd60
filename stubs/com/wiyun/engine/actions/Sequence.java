// Stand-in for the WiEngine 2D engine: runs actions one after another.
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	protected Sequence(IntervalAction... actions) {
		super(0);
		for (IntervalAction a : actions) {
			duration += a.duration;
			inner.add(a);
		}
	}

	public static Sequence make(IntervalAction... actions) {
		return new Sequence(actions);
	}
}
