// Stand-in for the WiGame plugin update service (outside code, a server that names the plugins
// with a newer version). There is no server here, so nothing is newer.
package com.wiyun.plugin;

import java.util.HashSet;
import java.util.Set;

public class PluginUpdateService {
	/** Keys of the plugins newer than those in config version configVersion. */
	public static Set<String> newerPlugins(int configVersion) {
		return new HashSet<String>();
	}
}
