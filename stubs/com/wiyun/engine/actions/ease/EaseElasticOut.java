// Stand-in for the WiEngine 2D engine: runs an action with elastic easing; it ends when the action does.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Sequence;

public class EaseElasticOut extends Sequence {
	EaseElasticOut(IntervalAction action) {
		super(action);
	}

	public static EaseElasticOut make(IntervalAction action) {
		return new EaseElasticOut(action);
	}
}
