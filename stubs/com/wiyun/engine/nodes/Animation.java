// Stand-in for the WiEngine 2D engine: a list of frames.
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	final List<SpriteFrame> frames = new ArrayList<SpriteFrame>();

	public Animation(int id, float duration) {
	}

	public void addFrame(SpriteFrame frame) {
		frames.add(frame);
	}
}
