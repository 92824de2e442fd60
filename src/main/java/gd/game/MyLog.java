/*
 * Passes debug messages to Log.d only when BuildConfig.DEBUG is set; other builds drop them.
 */
package gd.game;

import a.gd.candy.mm.BuildConfig;

import android.util.Log;

/**
 * 调试日志，只在 DEBUG 版输出
 */
public class MyLog {
	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
