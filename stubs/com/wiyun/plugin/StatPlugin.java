// Stand-in for the WiGame statistics plugin (outside code, loaded by the class name in the plugin
// config). It keeps the context from init until deinit.
package com.wiyun.plugin;

import android.content.Context;

public class StatPlugin {
	public static Context bootContext;
	public static Context context;

	public static void bootinit(Context ctx) {
		bootContext = ctx;
	}

	public static void init(Context ctx) {
		context = ctx;
	}

	public static void deinit() {
		context = null;
	}
}
