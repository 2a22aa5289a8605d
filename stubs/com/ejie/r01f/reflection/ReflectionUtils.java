/* Stand-in for the r01f framework's ReflectionUtils: the members that the tree calls. */
package com.ejie.r01f.reflection;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReflectionUtils {

	/** The fields of the class and of its superclasses, the superclass's first. */
	public static Field[] getAllFieldsArray(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			List<Field> own = new ArrayList<Field>();
			for (Field f : c.getDeclaredFields()) {
				if (!f.isSynthetic()) own.add(f);
			}
			fields.addAll(0, own);
		}
		return fields.toArray(new Field[fields.size()]);
	}

	/** The value of a member, private ones included; every caller reads the field itself (useAccessors false). */
	public static Object getMemberValue(Object obj, String memberName, boolean useAccessors) throws ReflectionException {
		try {
			for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField(memberName);
					f.setAccessible(true);
					return f.get(obj);
				} catch (NoSuchFieldException e) {
					// look in the superclass
				}
			}
			throw new ReflectionException("No member " + memberName + " in " + obj.getClass().getName());
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new ReflectionException("Cannot read " + memberName + " of " + obj.getClass().getName(), e);
		}
	}

	public static boolean isMap(Class<?> type) {
		return Map.class.isAssignableFrom(type);
	}

	public static boolean isList(Class<?> type) {
		return List.class.isAssignableFrom(type);
	}

	/** Whether instances of the type are immutable values (Strings, boxed primitives, dates...). */
	public static boolean isFinalInmutable(Class<?> type) {
		return type.isPrimitive() || type.isEnum() || type == String.class || type == Boolean.class || type == Character.class
			|| type == Date.class || type == BigDecimal.class || type == BigInteger.class
			|| Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.");
	}
}
