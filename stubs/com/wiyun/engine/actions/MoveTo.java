// Stand-in for the WiEngine 2D engine: moves a node from one point to another.
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
	MoveTo(float duration) {
		super(duration);
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration);
	}
}
