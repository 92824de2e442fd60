// Stand-in for the WiEngine 2D engine: the sprite frames of loaded atlases. The game loads no atlas, so no frame is
// found.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.SpriteFrame;

public class ZwoptexManager {
	public static SpriteFrame getSpriteFrame(String name) {
		return null;
	}
}
