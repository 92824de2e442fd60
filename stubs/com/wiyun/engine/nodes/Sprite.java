// Stand-in for the WiEngine 2D engine: a node showing a texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	Texture2D texture;

	public static Sprite make(Texture2D texture) {
		Sprite s = new Sprite();
		s.texture = texture;
		s.setContentSize(texture.getWidth(), texture.getHeight());
		return s;
	}

	/** The engine maps a native pointer to its sprite; this stand-in has no native objects, so no pointer names one. */
	public static Sprite from(int pointer) {
		return null;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}
}
