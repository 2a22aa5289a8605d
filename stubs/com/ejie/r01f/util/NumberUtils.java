/* Stand-in for the r01f framework's NumberUtils. */
package com.ejie.r01f.util;

public class NumberUtils {

	/** Whether the string holds digits only (and at least one). */
	public static boolean isNumber(String str) {
		return str != null && str.matches("[0-9]+");
	}
}
