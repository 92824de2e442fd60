// Stand-in for the WiGame core plugin (outside code, loaded by the class name in the plugin config).
// It keeps what the bridge hands it; isNetworkAvailable asks the device.
package com.wiyun.plugin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CorePlugin {
	public static Context bootContext;
	public static Context context;
	public static String appKey;
	public static String appSecret;
	public static Activity activity;

	public static void bootinit(Context ctx) {
		bootContext = ctx;
	}

	public static void init(Context ctx, String key, String secret) {
		context = ctx;
		appKey = key;
		appSecret = secret;
	}

	public static void setActivity(Activity act) {
		activity = act;
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		return info != null && info.isConnected();
	}
}
