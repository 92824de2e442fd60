// Stand-in for the WiEngine 2D engine: a text node drawn from a character atlas.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Node {
	String text;

	public static AtlasLabel make(String text, Texture2D texture, CharMap map) {
		AtlasLabel l = new AtlasLabel();
		l.text = text;
		return l;
	}
}
