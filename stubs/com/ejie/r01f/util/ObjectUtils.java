/* Stand-in for the r01f framework's ObjectUtils: only initialize(Object), as its callers use it. */
package com.ejie.r01f.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ejie.r01f.reflection.ReflectionUtils;

public class ObjectUtils {

	/**
	 * Gives every List or Map field of the object (its own and inherited) that is still null an
	 * empty collection of the declared type, or an ArrayList / HashMap for an interface. Beans and
	 * Strings are left as they are.
	 */
	public static void initialize(Object obj) {
		for (Field f : ReflectionUtils.getAllFieldsArray(obj.getClass())) {
			Class<?> type = f.getType();
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
			if (!ReflectionUtils.isList(type) && !ReflectionUtils.isMap(type)) continue;
			try {
				f.setAccessible(true);
				if (f.get(obj) != null) continue;
				Object value;
				if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
					value = type.getDeclaredConstructor().newInstance();
				} else {
					value = List.class.isAssignableFrom(type) ? new ArrayList<Object>() : new HashMap<Object,Object>();
				}
				f.set(obj, value);
			} catch (ReflectiveOperationException | RuntimeException e) {
				throw new IllegalStateException("Cannot initialize " + f, e);
			}
		}
	}
}
