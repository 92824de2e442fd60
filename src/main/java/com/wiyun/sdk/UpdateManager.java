package com.wiyun.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wiyun.plugin.PluginUpdateService;

import java.util.Set;

public class UpdateManager
{
  public static final String PREFS_NAME = "wigame_sdk";

  /**
   * Stores the check time, then asks the update service off the UI thread which plugins have
   * something newer and reloads those on the UI thread.
   */
  public static void startCheck() {
    final Context ctx = WiGameBridge.appContext;
    final int version = WiGameBridge.config.version;
    ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("lastcheck", System.currentTimeMillis()).commit();
    new Thread(() -> {
      final Set<String> keys = PluginUpdateService.newerPlugins(version);
      if (!keys.isEmpty()) {
        new Handler(Looper.getMainLooper()).post(() -> WiGameBridge.loadPlugins(ctx, keys));
      }
    }, "WiGameUpdate").start();
  }
}
