// Stand-in for the WiGame SDK's callback wrapper (outside code), which the bridge looks up in the
// core plugin's class loader. It keeps what it is given.
package com.wiyun.common.wrapper;

import java.util.HashMap;

public class WiGameCallbackWrapper {
	private static Object callback;
	private static HashMap objectMap;
	private static HashMap callbackMap;

	public static void setWrappedCallback(Object cb) {
		callback = cb;
	}

	public static Object getWrappedCallback() {
		return callback;
	}

	public static void setWrappedObjectMap(HashMap map) {
		objectMap = map;
	}

	public static void setWrappedCallbackMap(HashMap map) {
		callbackMap = map;
	}
}
