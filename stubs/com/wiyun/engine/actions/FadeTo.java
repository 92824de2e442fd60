// Stand-in for the WiEngine 2D engine: fades a node from one alpha to another.
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	int fromAlpha, toAlpha;

	FadeTo(float duration, int fromAlpha, int toAlpha) {
		super(duration);
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	public static FadeTo make(float duration, int fromAlpha, int toAlpha) {
		return new FadeTo(duration, fromAlpha, toAlpha);
	}

	@Override
	public IntervalAction reverse() {
		return new FadeTo(duration, toAlpha, fromAlpha);
	}
}
