package com.wiyun.sdk;

import android.content.Context;
import android.util.Log;

import com.wiyun.sdk.util.CryptoUtils;

import dalvik.system.DexClassLoader;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The plugin config, a JSON file {"version": n, "plugins": {key: class name}}. An update puts a
 * copy in PLUGIN_DIR; without one the copy shipped in the assets is used.
 */
public class PluginConfig
{
  public static final String CORE = "core";
  public static final String SOCIAL = "social";
  public static final String PAY = "pay";
  public static final String STAT = "stat";
  public static final String PLUGIN_DIR = "wigame_plugins";
  public static final String FILE_NAME = "wigame_plugins.json";

  // Plugin class loaders by key; they outlive a reload of the config.
  private static final HashMap<String, ClassLoader> loaders = new HashMap<String, ClassLoader>();

  public int version;
  public HashMap<String, ClassInfo> plugins = new HashMap<String, ClassInfo>();

  public static class ClassInfo
  {
    public String className;
  }

  /** Null only when neither the updated nor the shipped copy can be read. */
  public static PluginConfig load(Context ctx) {
    File f = new File(ctx.getDir(PLUGIN_DIR, Context.MODE_PRIVATE), FILE_NAME);
    PluginConfig c = f.exists() ? read(ctx, f) : null;
    // An unreadable update falls back to the shipped copy.
    return c != null ? c : read(ctx, null);
  }

  private static PluginConfig read(Context ctx, File f) {
    try {
      InputStream is = f != null ? new FileInputStream(f) : ctx.getAssets().open(FILE_NAME);
      try {
        JSONObject o = new JSONObject(CryptoUtils.readStreamToString(is));
        JSONObject p = o.getJSONObject("plugins");
        PluginConfig c = new PluginConfig();
        c.version = o.optInt("version");
        for (Iterator<String> it = p.keys(); it.hasNext();) {
          ClassInfo info = new ClassInfo();
          String key = it.next();
          info.className = p.getString(key);
          c.plugins.put(key, info);
        }
        return c;
      }
      finally {
        is.close();
      }
    }
    catch (Exception e) {
      Log.w("WGYSK", "Cannot read plugin config " + (f != null ? f : FILE_NAME), e);
      return null;
    }
  }

  public ClassInfo getClassInfo(String key) {
    return plugins.get(key);
  }

  public ClassLoader getClassLoader(Context ctx, String key, ClassLoader parent) {
    return getClassLoader(ctx, key, parent, false);
  }

  /**
   * A loader over PLUGIN_DIR/key.jar when that file exists, kept per key and made anew when
   * updateIfExist is set; else parent, which holds the built-in plugins.
   */
  public ClassLoader getClassLoader(Context ctx, String key, ClassLoader parent, boolean updateIfExist) {
    File f = new File(ctx.getDir(PLUGIN_DIR, Context.MODE_PRIVATE), key + ".jar");
    if (!f.exists()) {
      return parent;
    }
    synchronized (loaders) {
      ClassLoader l = loaders.get(key);
      if ((l == null) || updateIfExist) {
        l = new DexClassLoader(f.getAbsolutePath(), ctx.getDir("wigame_dex", Context.MODE_PRIVATE).getAbsolutePath(), null, parent);
        loaders.put(key, l);
      }
      return l;
    }
  }
}
