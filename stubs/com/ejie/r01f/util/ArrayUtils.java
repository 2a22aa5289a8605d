/* Stand-in for the r01f framework's ArrayUtils. */
package com.ejie.r01f.util;

import java.lang.reflect.Array;

public class ArrayUtils {

	/** Both arrays in one, of the first array's component type. */
	public static Object[] addAll(Object[] first, Object[] second) {
		Object[] all = (Object[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
