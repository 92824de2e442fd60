// Stand-in for the WiEngine 2D engine: a cross-fade into a scene. Nothing is animated, so the scene itself runs.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class CrossFadeTransition {
	public static Scene make_2(float duration, Scene scene) {
		return scene;
	}
}
