// Stand-in for the WiEngine 2D engine: one frame of an animation.
package com.wiyun.engine.nodes;

public class SpriteFrame {
	float duration;

	public void setDuration(float duration) {
		this.duration = duration;
	}
}
