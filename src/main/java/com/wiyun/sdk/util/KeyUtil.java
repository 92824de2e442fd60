package com.wiyun.sdk.util;

public class KeyUtil {

	/** The app key as the bridge uses it: trimmed, and empty for a missing or blank key. */
	public static String parseKey(String key) {
		return key == null ? "" : key.trim();
	}
}
