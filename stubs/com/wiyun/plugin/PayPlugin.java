// Stand-in for the WiGame pay plugin (outside code, loaded by the class name in the plugin config).
// It keeps what the bridge hands it.
package com.wiyun.plugin;

import android.content.Context;

import java.util.HashMap;

public class PayPlugin {
	public static Context bootContext;
	public static Context context;
	public static String appKey;
	public static String appSecret;
	public static String appConfig;

	public static void bootinit(Context ctx) {
		bootContext = ctx;
	}

	public static void init(Context ctx, String key, String secret, String config) {
		context = ctx;
		appKey = key;
		appSecret = secret;
		appConfig = config;
	}

	/** Its payment screen runs in the host's borderless dialog. */
	public static HashMap<String, Class<?>> exchangeActivities(HashMap<String, Class<?>> hostActivities) {
		HashMap<String, Class<?>> mine = new HashMap<String, Class<?>>();
		mine.put("PayScreen", hostActivities.get("CustomBorderlessDialog"));
		return mine;
	}
}
