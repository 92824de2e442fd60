// Stand-in for the WiGame social plugin (outside code, loaded by the class name in the plugin config).
// It keeps what the bridge hands it.
package com.wiyun.plugin;

import android.content.Context;

import java.util.HashMap;

public class SocialPlugin {
	public static Context bootContext;
	public static Context context;
	public static String appKey;
	public static String appSecret;

	public static void bootinit(Context ctx) {
		bootContext = ctx;
	}

	public static void init(Context ctx, String key, String secret) {
		context = ctx;
		appKey = key;
		appSecret = secret;
	}

	/** Its screens run in the host's WiGameActivity. */
	public static HashMap<String, Class<?>> exchangeActivities(HashMap<String, Class<?>> hostActivities) {
		HashMap<String, Class<?>> mine = new HashMap<String, Class<?>>();
		mine.put("SocialScreen", hostActivities.get("WiGameActivity"));
		return mine;
	}
}
