// Stand-in for the WiEngine 2D engine: repeats an action without end.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	public static RepeatForever make(IntervalAction action) {
		RepeatForever r = new RepeatForever();
		r.inner.add(action);
		return r;
	}
}
