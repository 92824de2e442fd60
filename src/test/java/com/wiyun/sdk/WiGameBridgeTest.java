/*
 * Robolectric tests of the SDK bridge and its helpers: init with the shipped plugins, key checks,
 * boot, plugin reload, activity and connectivity queries, clearing the plugin dir, config
 * fallback, per-key class loaders and reflective static calls. Each test first resets the bridge's
 * static fields and its private initialized flag, so state set by an earlier test's init cannot
 * leak in.
 */
package com.wiyun.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wiyun.plugin.*;
import com.wiyun.sdk.activity.WiGameActivity;
import com.wiyun.sdk.util.CryptoUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WiGameBridgeTest {
  /**
   * The Robolectric application context; tests compare plugin contexts against it with assertSame.
   */
  private final Context ctx = RuntimeEnvironment.getApplication();

  @Before
  public void reset() throws Exception {
    WiGameBridge.appContext = null;
    WiGameBridge.coreClass = WiGameBridge.payClass = WiGameBridge.statClass = WiGameBridge.socialClass = null;
    WiGameBridge.exchangedActivities.clear();
    // initialized is private, so reflection clears it to let init run again.
    Field f = WiGameBridge.class.getDeclaredField("initialized");
    f.setAccessible(true);
    f.setBoolean(null, false);
    // Cleared so that bootBeforeInitCallsOnlyBootinit can show init never ran.
    CorePlugin.context = null;
  }

  /**
   * Writes an updated config into the private plugin dir, where PluginConfig.load looks before the
   * shipped copy.
   */
  private void writeConfig(String text) {
    CryptoUtils.saveBytesToFile(new File(ctx.getDir(PluginConfig.PLUGIN_DIR, 0), PluginConfig.FILE_NAME), text.getBytes());
  }

  @Test
  public void initLoadsAndInitsShippedPlugins() {
    // A non-blank key loads every plugin class and hands each its part: the secret to core, the
    // config to pay, and the context to stat and social.
    WiGameBridge.init(ctx, "key", "secret", "cfg");
    assertEquals(CorePlugin.class, WiGameBridge.coreClass);
    assertEquals("secret", CorePlugin.appSecret);
    assertEquals("cfg", PayPlugin.appConfig);
    assertSame(ctx, StatPlugin.context);
    assertSame(ctx, SocialPlugin.context);
    assertTrue(WiGameBridge.exchangedActivities.containsKey("PayScreen"));
    // init also starts an update check, which stamps lastcheck in the prefs.
    assertTrue(ctx.getSharedPreferences(UpdateManager.PREFS_NAME, 0).getLong("lastcheck", 0) > 0);
  }

  @Test
  public void blankOrMissingKeyOnlyShowsToast() {
    WiGameBridge.init(ctx, null, "secret", "cfg");
    // A blank key trims to empty and counts as missing, so neither call sets the context or loads
    // core.
    WiGameBridge.init(ctx, " ", "secret", "cfg");
    assertTrue(ShadowToast.getTextOfLatestToast().contains("appKey"));
    assertNull(WiGameBridge.appContext);
    assertNull(WiGameBridge.coreClass);
  }

  @Test
  public void bootBeforeInitCallsOnlyBootinit() {
    // boot without init reaches bootinit of core and pay but leaves the init fields null.
    WiGameBridge.boot(ctx);
    assertSame(ctx, CorePlugin.bootContext);
    assertSame(ctx, PayPlugin.bootContext);
    assertNull(CorePlugin.context);
  }

  @Test
  public void loadPluginsReinitsNamedAndDropsRemoved() {
    WiGameBridge.init(ctx, "key", "secret", "cfg");
    // Cleared so the assertion below proves social was initialized again.
    SocialPlugin.appKey = null;
    // Version 2 config keeps core and social and drops stat.
    writeConfig("{\"version\":2,\"plugins\":{\"core\":\"com.wiyun.plugin.CorePlugin\",\"social\":\"com.wiyun.plugin.SocialPlugin\"}}");
    // Only social is named, yet the whole config is reloaded: the version becomes 2 and stat, now
    // absent, is unloaded.
    WiGameBridge.loadPlugins(ctx, Collections.singleton(PluginConfig.SOCIAL));
    assertEquals(2, WiGameBridge.config.version);
    assertEquals("key", SocialPlugin.appKey);
    assertNull(WiGameBridge.statClass);
    assertNull(StatPlugin.context);
  }

  @Test
  public void queriesFollowConnectivityAndInitActivity() {
    // An Activity context makes init record it as the current activity.
    Activity act = Robolectric.buildActivity(WiGameActivity.class).create().get();
    WiGameBridge.init(act, "key", "secret", "cfg");
    assertSame(act, WiGameBridge.getActivity());
    WiGameBridge.setActivity(act);
    assertSame(act, CorePlugin.activity);
    ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
    // With no active network the bridge reports unavailable; a connected Wi-Fi network makes it
    // available.
    shadowOf(cm).setActiveNetworkInfo(null);
    assertFalse(WiGameBridge.isNetworkAvailable());
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    assertTrue(WiGameBridge.isNetworkAvailable());
  }

  @Test
  public void crackedStateClearsPluginDir() {
    // A one-byte x.jar is put in the plugin dir before init.
    File stale = new File(ctx.getDir(PluginConfig.PLUGIN_DIR, 0), "x.jar");
    CryptoUtils.saveBytesToFile(stale, new byte[1]);
    SdkState.cracked = true;
    WiGameBridge.init(ctx, "key", "secret", "cfg");
    // Reset right away so later tests do not see the flag set.
    SdkState.cracked = false;
    assertFalse(stale.exists());
  }

  @Test
  public void unreadableUpdatedConfigFallsBackToShipped() {
    // Invalid JSON makes read return null, so load reads the shipped copy, whose core entry names
    // CorePlugin.
    writeConfig("{");
    assertEquals(CorePlugin.class.getName(), PluginConfig.load(ctx).getClassInfo(PluginConfig.CORE).className);
  }

  @Test
  public void classLoaderIsParentWithoutFileElseKeptPerKey() {
    PluginConfig config = PluginConfig.load(ctx);
    ClassLoader parent = ctx.getClassLoader();
    // No x.jar exists yet, so the parent loader comes back.
    assertSame(parent, config.getClassLoader(ctx, "x", parent));
    CryptoUtils.saveBytesToFile(new File(ctx.getDir(PluginConfig.PLUGIN_DIR, 0), "x.jar"), new byte[1]);
    ClassLoader l = config.getClassLoader(ctx, "x", parent);
    // Once the file exists, a new loader is built over it with the given parent.
    assertSame(parent, l.getParent());
    // A second call returns the cached loader; updateIfExist forces a new one.
    assertSame(l, config.getClassLoader(ctx, "x", parent));
    assertNotSame(l, config.getClassLoader(ctx, "x", parent, true));
  }

  @Test
  public void invokeStaticPicksMethodTakingArgsElseNull() {
    // Of the abs overloads only abs(int) accepts an Integer, because takes compares against the
    // wrapper type; the result 3 comes back boxed.
    assertEquals(3, ReflectUtil.invokeStatic(Math.class, "abs", -3));
    assertNull(ReflectUtil.invokeStatic(null, "abs", -3));
    // A String fits no abs overload, so the search ends and returns null.
    assertNull(ReflectUtil.invokeStatic(Math.class, "abs", "-3"));
  }
}
