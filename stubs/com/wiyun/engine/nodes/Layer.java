// Stand-in for the WiEngine 2D engine: a full-window node that can take touches and keys.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYSize;

public class Layer extends Node {
	boolean touchEnabled, keyEnabled;

	public Layer() {
		WYSize ws = Director.getInstance().getWindowSize();
		anchorX = anchorY = 0;
		setContentSize(ws.width, ws.height);
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}
}
