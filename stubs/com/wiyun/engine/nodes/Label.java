// Stand-in for the WiEngine 2D engine: a text node.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	String text;
	WYColor3B color = WYColor3B.make(255, 255, 255);

	public static Label make(String text) {
		Label l = new Label();
		l.text = text;
		return l;
	}

	/**
	 * Style and font path are ignored here; the size is line width by font size, not measured from
	 * the text.
	 */
	public static Label make(String text, float fontSize, int style, String fontPath, float lineWidth) {
		Label l = make(text);
		l.setContentSize(lineWidth, fontSize);
		return l;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
