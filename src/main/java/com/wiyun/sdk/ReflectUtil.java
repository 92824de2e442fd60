package com.wiyun.sdk;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtil
{
  /**
   * Calls the public static method of that name whose parameters take args and returns its result.
   * Null for a null class, no such method, or a call that throws.
   */
  public static Object invokeStatic(Class<?> cls, String name, Object... args) {
    if (cls == null) {
      return null;
    }
    for (Method m : cls.getMethods()) {
      if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && takes(m.getParameterTypes(), args)) {
        try {
          return m.invoke(null, args);
        }
        catch (Exception e) {
          Log.w("WGYSK", cls.getName() + "." + name + " failed", e);
          return null;
        }
      }
    }
    Log.d("WGYSK", "No method " + name + " for these arguments in " + cls.getName());
    return null;
  }

  private static boolean takes(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      Class<?> t = types[i];
      if (args[i] == null ? t.isPrimitive() : !(t.isPrimitive() ? boxed(t) : t).isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  // The wrapper type of a primitive type: an element read from a one-element array of it.
  private static Class<?> boxed(Class<?> primitive) {
    return Array.get(Array.newInstance(primitive, 1), 0).getClass();
  }
}
