// Stand-in for the WiEngine 2D engine: makes a node jump.
package com.wiyun.engine.actions;

public class JumpBy extends IntervalAction {
	JumpBy(float duration) {
		super(duration);
	}

	public static JumpBy make(float duration, float x, float y, float height, int jumps) {
		return new JumpBy(duration);
	}
}
