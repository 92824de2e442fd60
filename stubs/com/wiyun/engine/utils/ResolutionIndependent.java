// Stand-in for the WiEngine 2D engine: dp and sp to pixels by the display's density.
package com.wiyun.engine.utils;

import android.util.DisplayMetrics;

import com.wiyun.engine.nodes.Director;

public class ResolutionIndependent {
	private static DisplayMetrics metrics() {
		return Director.getInstance().getContext().getResources().getDisplayMetrics();
	}

	public static float resolveDp(float dp) {
		return dp * metrics().density;
	}

	public static float resolveSp(float sp) {
		return sp * metrics().scaledDensity;
	}
}
