// Stand-in for the WiEngine 2D engine: names a public method of a target, as "name(type, type)", and its arguments.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	Object target;
	Method method;
	Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args;
		String name = signature.substring(0, signature.indexOf('(')).trim();
		String list = signature.substring(signature.indexOf('(') + 1, signature.lastIndexOf(')')).trim();
		String[] names = list.isEmpty() ? new String[0] : list.split(",");
		Class<?>[] types = new Class<?>[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				types[i] = typeOf(names[i].trim());
			}
			method = target.getClass().getMethod(name, types);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no method " + signature + " in " + target.getClass().getName(), e);
		}
	}

	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		switch (name) {
		case "float":
			return float.class;
		case "int":
			return int.class;
		case "boolean":
			return boolean.class;
		default:
			return Class.forName(name);
		}
	}

	public void invoke() {
		try {
			method.invoke(target, args);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}
}
