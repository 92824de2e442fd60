/*
 * Loads an SDK core and optional plugins (stat, pay, social and others keyed by name) from class
 * loaders supplied by PluginConfig, and drives their static lifecycle methods through reflection.
 * init checks the key; initInternal then registers annotated client methods, loads the config and
 * calls loadCore, which fills the static class fields and, on async init, calls each plugin's
 * init. loadPlugins later swaps in newly loaded versions, deinitializing replaced ones and
 * dropping plugins the config no longer lists. All state is static and shared, and maps returned
 * by exchangeActivities accumulate in exchangedActivities under that map's own lock.
 */
package com.wiyun.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wiyun.game.WiGameAchievementClient;
import com.wiyun.game.WiGameAllClient;
import com.wiyun.game.WiGameAppClient;
import com.wiyun.game.WiGameChallengeClient;
import com.wiyun.game.WiGameLeaderboardClient;
import com.wiyun.game.WiGameLoadSaveClient;
import com.wiyun.game.WiGameLoginClient;
import com.wiyun.game.WiGameLogoutClient;
import com.wiyun.game.WiGamePaymentCallback;
import com.wiyun.game.WiGameUserClient;
import com.wiyun.game.WiGameVirtualGoodsClient;
import com.wiyun.sdk.activity.CustomBorderlessDialog;
import com.wiyun.sdk.activity.CustomFullscreenActivity;
import com.wiyun.sdk.activity.CustomPortraitActivity;
import com.wiyun.sdk.activity.WiGameActivity;
import com.wiyun.sdk.util.KeyUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class WiGameBridge
{
  /**
   * Set by initInternal on every call; boot runs only while this is still null, so it also marks
   * that initialization has begun.
   */
  public static Context appContext = null;
  public static String appKey = null;
  public static String appSecret = null;
  public static String appConfig = null;

  /**
   * Null until the core loads; loadCore returns before touching other plugins when it stays null.
   */
  public static Class<?> coreClass = null;
  public static Class<?> socialClass = null;
  public static Class<?> payClass = null;
  public static Class<?> statClass = null;
  /**
   * Plugins other than core, social, pay and stat, keyed by their config name.
   */
  public static HashMap<String, Class<?>> pluginClasses = new HashMap<String, Class<?>>();

  public static PluginConfig config = null;

  /**
   * Merged results of every plugin's exchangeActivities call; each putAll is synchronized on this
   * map.
   */
  public static HashMap<String, Class<?>> exchangedActivities = new HashMap<String, Class<?>>();

  /**
   * The four built-in activity classes keyed by simple name, passed to each plugin's
   * exchangeActivities; loadCore fills it only when it is null or empty.
   */
  public static HashMap<String, Class<?>> activityClasses = new HashMap<String, Class<?>>();
  /**
   * Maps each ClientMethod annotation name to its client interface method; filled by
   * registerMethods.
   */
  public static HashMap<String, Method> methodMap = new HashMap<String, Method>();

  /**
   * The callback wrapper class from the core's loader and its four methods, looked up in both
   * loadCore and loadPlugins.
   */
  public static Class<?> wrapperClass = null;
  public static Method setCallbackMethod = null;
  public static Method getCallbackMethod = null;
  public static Method setObjectMapMethod = null;
  public static Method setCallbackMapMethod = null;

  /**
   * Set only by init after the key passes; while false, initInternal re-registers methods and
   * reloads the config, and boot may still run.
   */
  private static boolean initialized = false;
  /**
   * Loader of the core plugin, reused as the parent loader for every other plugin.
   */
  private static ClassLoader classLoader = null;

  /**
   * Held weakly so the bridge does not keep the activity alive.
   */
  private static WeakReference<Activity> activityRef = null;

  private static Class<?> loadClass(String className, ClassLoader l)
  {
    // Same as the three-argument form with updateIfExist false.
    return loadClass(className, l, false);
  }

  /**
   * Asks the config for a loader for the key, then loads the class named in that key's ClassInfo;
   * returns null when there is no loader, no info, an empty class name, or the class is missing
   * (the last case is logged).
   */
  private static Class<?> loadClass(String classKey, ClassLoader l, boolean updateIfExist) {
    ClassLoader pluginLoader = config.getClassLoader(appContext, classKey, l, updateIfExist);
    PluginConfig.ClassInfo classItem;
    if (pluginLoader != null) {
      classItem = config.getClassInfo(classKey);
      if ((classItem != null) && (!TextUtils.isEmpty(classItem.className))) {
        try {
          return pluginLoader.loadClass(classItem.className);
        }
        catch (ClassNotFoundException e) {
          Log.d("WGYSK", "Class " + classItem.className + " not found in sdk");
        }
      }
    }
    return null;
  }

  public static void setActivity(Activity act) {
    ReflectUtil.invokeStatic(coreClass, "setActivity", act);
  }

  /**
   * Runs only before init and before any initInternal call; initializes without async, so plugins
   * are loaded but their init is not called, and bootinit is sent instead to each class that
   * loaded, using whatever appKey, appSecret and appConfig the static fields hold.
   */
  public static void boot(Context ctx) {
    if ((!initialized) && (appContext == null)) {
      initInternal(ctx, appKey, appSecret, appConfig, false);
      if (coreClass != null) {
        ReflectUtil.invokeStatic(coreClass, "bootinit", ctx);
      }
      if (statClass != null) {
        ReflectUtil.invokeStatic(statClass, "bootinit", ctx);
      }
      if (socialClass != null) {
        ReflectUtil.invokeStatic(socialClass, "bootinit", ctx);
      }
      if (payClass != null) {
        ReflectUtil.invokeStatic(payClass, "bootinit", ctx);
      }
    }
  }

  public static void init(Context ctx, String appKey__, String appSecret__, String appConfig__)
  {
    // An empty parsed key only shows a toast; the catch covers makeText failing when called off
    // the UI thread, and nothing is initialized.
    if (TextUtils.isEmpty(KeyUtil.parseKey(appKey__))) {
      try {
        Toast.makeText(ctx, "您的appKey有问题，请检查你的应用配置是否正确。", Toast.LENGTH_LONG).show();
      }
      catch (Exception e) {
        Log.e("WGYSK", "初始化函数必须在UIThread里运行");
      }
    }
    else
    {
      // Only activity contexts are stored, so getActivity returns null when init got another kind
      // of context.
      if (ctx instanceof Activity) {
        activityRef = new WeakReference<Activity>((Activity)ctx);
      }

      initInternal(ctx, appKey__, appSecret__, appConfig__, true);
      initialized = true;
    }
  }

  private static void initInternal(Context ctx, String appKey__, String appSecret__, String appConfig__, boolean asyncInit)
  {
    // Refreshed even when already initialized, so later calls use the newest application context.
    appContext = ctx.getApplicationContext();
    // A call after boot still enters this block because boot never sets initialized; put then
    // overwrites the same method names and the config is loaded again.
    if (!initialized) {
      appKey = appKey__;
      appSecret = appSecret__;
      appConfig = appConfig__;
      registerMethods(methodMap, WiGameAllClient.class);
      registerMethods(methodMap, WiGameLoginClient.class);
      registerMethods(methodMap, WiGameLogoutClient.class);
      registerMethods(methodMap, WiGameAchievementClient.class);
      registerMethods(methodMap, WiGameAppClient.class);
      registerMethods(methodMap, WiGameChallengeClient.class);
      registerMethods(methodMap, WiGameLeaderboardClient.class);
      registerMethods(methodMap, WiGameLoadSaveClient.class);
      registerMethods(methodMap, WiGamePaymentCallback.class);
      registerMethods(methodMap, WiGameUserClient.class);
      registerMethods(methodMap, WiGameVirtualGoodsClient.class);

      config = PluginConfig.load(appContext);
      if (config != null) {
        Log.d("WGYSK", "version=" + config.version);
      }
    }

    // Plugins are loaded before the one-time cleanup and the update check below.
    loadCore(ctx, asyncInit);

    // On the first run in this state, clear all files from the plugin directory once
    if (SdkState.cracked) {
      SharedPreferences sp = ctx.getSharedPreferences(UpdateManager.PREFS_NAME, 0);
      if (sp.getBoolean("firstcrack", true)) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstcrack", false);
        editor.commit();

        // Only direct children are deleted; delete on a non-empty subdirectory returns false and
        // leaves it in place.
        File abcDir = ctx.getDir(PluginConfig.PLUGIN_DIR, 0);
        File[] subs = abcDir.listFiles();
        for (File f : subs)
          f.delete();
      }
    }
    else {
      // Removing the flag once the state clears means the one-time deletion runs again if the
      // state returns later.
      SharedPreferences sp = ctx.getSharedPreferences(UpdateManager.PREFS_NAME, 0);
      if (!sp.getBoolean("firstcrack", true)) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("firstcrack");
        editor.commit();
      }

    }

    // Only the init path checks for updates; boot passes false and skips it.
    if (asyncInit)
      checkUpdate();
  }

  /**
   * Reloads the config and handles only the keys in classes; it reads appContext, so initInternal
   * must have run first. Pay is not handled here at all.
   */
  public static void loadPlugins(Context context, Set<String> classes)
  {
    config = PluginConfig.load(appContext);
    if (classes.contains(PluginConfig.CORE)) {
      // Passes true so the config may update an existing core, and the resulting loader becomes
      // the parent for every plugin loaded below.
      classLoader = config.getClassLoader(context, PluginConfig.CORE, appContext.getClassLoader(), true);
      try {
        PluginConfig.ClassInfo clsInfo = config.getClassInfo(PluginConfig.CORE);

        // This local shadows the static field, which is assigned only after the wrapper methods
        // resolve, so an exception leaves the previous core in place; a null core returns before
        // any other plugin is handled.
        Class<?> coreClass = clsInfo.className != null ? classLoader.loadClass(clsInfo.className) : null;
        if (coreClass == null) {
          return;
        }
        wrapperClass = classLoader.loadClass("com.wiyun.common.wrapper.WiGameCallbackWrapper");

        setCallbackMethod = wrapperClass.getMethod("setWrappedCallback", new Class[] { Object.class });

        getCallbackMethod = wrapperClass.getMethod("getWrappedCallback", new Class[0]);

        setObjectMapMethod = wrapperClass.getMethod("setWrappedObjectMap", new Class[] { HashMap.class });

        setCallbackMapMethod = wrapperClass.getMethod("setWrappedCallbackMap", new Class[] { HashMap.class });

        WiGameBridge.coreClass = coreClass;
        ReflectUtil.invokeStatic(coreClass, "init", new Object[] { context, appKey, appSecret });
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (classes.contains(PluginConfig.SOCIAL)) {
      Class<?> s = null;
      // A new social class replaces the old one without deinit; exchangeActivities runs before
      // init, as for the other plugins.
      if ((s = loadClass(PluginConfig.SOCIAL, classLoader, true)) != null) {
        socialClass = s;
        HashMap activities = (HashMap)ReflectUtil.invokeStatic(socialClass, "exchangeActivities", new Object[] { activityClasses });

        if (activities != null) {
          synchronized (exchangedActivities) {
            exchangedActivities.putAll(activities);
          }
        }
        ReflectUtil.invokeStatic(socialClass, "init", new Object[] { context, appKey, appSecret });
      }
    }

    if (classes.contains(PluginConfig.STAT)) {
      Class<?> oldClass = statClass;
      // The old stat class is deinitialized only once a replacement has loaded. If loading fails,
      // the old stat class stays in statClass.
      Class<?> newClass = loadClass(PluginConfig.STAT, classLoader, true);
      if (newClass != null) {
        if (oldClass != null) {
          ReflectUtil.invokeStatic(oldClass, "deinit");
        }
        statClass = newClass;
        ReflectUtil.invokeStatic(statClass, "init", new Object[] { context });
      }
    }
    else if (!config.plugins.containsKey(PluginConfig.STAT)) {
      if (statClass != null) {
        ReflectUtil.invokeStatic(statClass, "deinit");
        statClass = null;
      }
    }
    // Keys are collected first and removed afterwards, since removing while iterating keySet would
    // throw ConcurrentModificationException.
    Set<String> toRemove = new HashSet<String>();
    for (String key : pluginClasses.keySet()) {
      if (!config.plugins.containsKey(key)) {
        ReflectUtil.invokeStatic(pluginClasses.get(key), "deinit");
        toRemove.add(key);
      }
    }
    for (String key : toRemove) {
      pluginClasses.remove(key);
    }

    for (String key : classes) {
      // Names are compared case-insensitively, so a key such as "Stat" is also excluded from the
      // generic path.
      if ((!key.equalsIgnoreCase(PluginConfig.CORE)) && (!key.equalsIgnoreCase(PluginConfig.SOCIAL)) && (!key.equalsIgnoreCase(PluginConfig.PAY)) && (!key.equalsIgnoreCase(PluginConfig.STAT)))
      {
        Class<?> oldClass = null;
        if (pluginClasses.containsKey(key)) {
          oldClass = pluginClasses.get(key);
        }
        Class<?> newClass = null;
        if ((newClass = loadClass(key, classLoader, true)) != null) {
          // The old class is deinitialized only after its replacement loads; on failure the old
          // entry stays in the map.
          if (oldClass != null) {
            ReflectUtil.invokeStatic(oldClass, "deinit");
          }
          pluginClasses.put(key, newClass);
          HashMap activities = (HashMap)ReflectUtil.invokeStatic(newClass, "exchangeActivities", new Object[] { activityClasses });

          if (activities != null) {
            synchronized (exchangedActivities) {
              exchangedActivities.putAll(activities);
            }
          }
          ReflectUtil.invokeStatic(newClass, "init", new Object[] { context });
        }
      }
    }
  }

  /**
   * Builds the activity table, loads the core once, then loads stat, pay, social and other listed
   * plugins whose fields are still empty; with asyncInit it calls init in the order core, pay,
   * stat, social, then the others.
   */
  private static void loadCore(Context ctx, boolean asyncInit) {
    if ((activityClasses == null) || (activityClasses.size() == 0)) {
      HashMap<String, Class<?>> acts = new HashMap<String, Class<?>>();
      acts.put("WiGameActivity", WiGameActivity.class);
      acts.put("CustomBorderlessDialog", CustomBorderlessDialog.class);
      acts.put("CustomFullscreenActivity", CustomFullscreenActivity.class);
      acts.put("CustomPortraitActivity", CustomPortraitActivity.class);
      activityClasses = acts;
    }
    if (coreClass == null) {
      // No update flag here, unlike loadPlugins, so an existing core is loaded as is.
      classLoader = config.getClassLoader(ctx, PluginConfig.CORE, appContext.getClassLoader());
      try {
        PluginConfig.ClassInfo clsInfo = config.getClassInfo(PluginConfig.CORE);

        // A null class name leaves coreClass null; the wrapper lookup still runs, then the check
        // below logs and returns.
        if (clsInfo.className != null) {
          coreClass = classLoader.loadClass(clsInfo.className);
        }
        wrapperClass = classLoader.loadClass("com.wiyun.common.wrapper.WiGameCallbackWrapper");

        setCallbackMethod = wrapperClass.getMethod("setWrappedCallback", new Class[] { Object.class });

        getCallbackMethod = wrapperClass.getMethod("getWrappedCallback", new Class[0]);

        setObjectMapMethod = wrapperClass.getMethod("setWrappedObjectMap", new Class[] { HashMap.class });

        setCallbackMapMethod = wrapperClass.getMethod("setWrappedCallbackMap", new Class[] { HashMap.class });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      // Returning here skips every plugin, so none load without a core.
      if (coreClass == null) {
        Log.i("WGYSK", "Initliaze WiGame fails.");
        return;
      }
    }
    // Stat gets no exchangeActivities call, unlike pay, social and the generic plugins.
    if ((config.plugins.containsKey(PluginConfig.STAT)) && (statClass == null))
    {
      statClass = loadClass(PluginConfig.STAT, classLoader);
    }

    if ((config.plugins.containsKey(PluginConfig.PAY)) && (payClass == null)) {
      payClass = loadClass(PluginConfig.PAY, classLoader);
      if (payClass != null) {
        HashMap activities = (HashMap)ReflectUtil.invokeStatic(payClass, "exchangeActivities", new Object[] { activityClasses });

        if (activities != null) {
          synchronized (exchangedActivities) {
            exchangedActivities.putAll(activities);
          }
        }
      }
    }
    if ((config.plugins.containsKey(PluginConfig.SOCIAL)) && (socialClass == null)) {
      socialClass = loadClass(PluginConfig.SOCIAL, classLoader);
      HashMap activities = (HashMap)ReflectUtil.invokeStatic(socialClass, "exchangeActivities", new Object[] { activityClasses });

      if (activities != null) {
        synchronized (exchangedActivities) {
          exchangedActivities.putAll(activities);
        }
      }
    }
    // Plugins already in pluginClasses are skipped, so a repeat call loads only newly listed keys.
    for (String key : config.plugins.keySet()) {
      if ((!key.equalsIgnoreCase(PluginConfig.CORE)) && (!key.equalsIgnoreCase(PluginConfig.SOCIAL)) && (!key.equalsIgnoreCase(PluginConfig.STAT)) && (!key.equalsIgnoreCase(PluginConfig.PAY)) && (!pluginClasses.containsKey(key)))
      {
        Class<?> newClass = null;
        if ((newClass = loadClass(key, classLoader)) != null) {
          pluginClasses.put(key, newClass);
          HashMap activities = (HashMap)ReflectUtil.invokeStatic(newClass, "exchangeActivities", new Object[] { activityClasses });

          if (activities != null) {
            synchronized (exchangedActivities) {
              exchangedActivities.putAll(activities);
            }
          }
        }
      }
    }
    if (asyncInit) {
      ReflectUtil.invokeStatic(coreClass, "init", new Object[] { ctx, appKey, appSecret });
      if (payClass != null) {
        // Pay is the only plugin that also receives appConfig; stat and the generic plugins get
        // only the context.
        ReflectUtil.invokeStatic(payClass, "init", new Object[] { ctx, appKey, appSecret, appConfig });
      }
      if (statClass != null) {
        ReflectUtil.invokeStatic(statClass, "init", new Object[] { ctx });
      }
      if (socialClass != null) {
        ReflectUtil.invokeStatic(socialClass, "init", new Object[] { ctx, appKey, appSecret });
      }
      for (String key : pluginClasses.keySet())
        ReflectUtil.invokeStatic(pluginClasses.get(key), "init", new Object[] { ctx });
    }
  }

  /**
   * getMethods includes public inherited methods; methods without the annotation are ignored, and
   * a repeated name keeps the last method registered, following the order used in initInternal.
   */
  private static void registerMethods(HashMap<String, Method> methodMap, Class<?> clients) {
    for (Method m : clients.getMethods()) {
      ClientMethod fa = m.getAnnotation(ClientMethod.class);

      if (fa != null)
        methodMap.put(fa.name(), m);
    }
  }

  public static boolean isNetworkAvailable() {
    // A null result counts as unavailable.
    Boolean avail = (Boolean)ReflectUtil.invokeStatic(coreClass, "isNetworkAvailable", new Object[] { appContext });

    if (avail != null) {
      return avail.booleanValue();
    }
    return false;
  }

  /**
   * Null when init got no activity or the activity has been collected.
   */
  public static Activity getActivity() {
    return activityRef != null ? activityRef.get() : null;
  }

  private static void checkUpdate() {
    SharedPreferences sp = appContext.getSharedPreferences(UpdateManager.PREFS_NAME, Context.MODE_PRIVATE);
    long lastCheck = sp.getLong("lastcheck", 0L);
    // The stored time defaults to 0, so with no lastcheck entry any positive clock value starts a
    // check; with an entry, a check starts whenever the clock has moved past it.
    if (System.currentTimeMillis() - lastCheck > 0L)
      UpdateManager.startCheck();
  }
}
