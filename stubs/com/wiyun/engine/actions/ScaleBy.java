// Stand-in for the WiEngine 2D engine: scales a node by a factor.
package com.wiyun.engine.actions;

public class ScaleBy extends IntervalAction {
	float scale;

	ScaleBy(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	@Override
	public IntervalAction reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
