/* Stand-in for the r01f framework's StringUtils: padding and $variable$ replacement. */
package com.ejie.r01f.util;

import java.util.Map;

public class StringUtils {

	/** The string padded on the right with the character up to the total length. */
	public static String rPadWithChar(String str, char padChar, int length) {
		StringBuilder sb = new StringBuilder(str);
		while (sb.length() < length) sb.append(padChar);
		return sb.toString();
	}

	/** The string padded on the left with the character up to the total length. */
	public static String lPadWithChar(String str, char padChar, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = str.length(); i < length; i++) sb.append(padChar);
		return sb.append(str).toString();
	}

	/** Replaces each delim+name+delim by the map's value for name; unknown names stay. */
	public static String replaceVariableValues(String str, String delim, Map<String,String> values) {
		String out = str;
		for (Map.Entry<String,String> var : values.entrySet()) {
			out = out.replace(delim + var.getKey() + delim, var.getValue() == null ? "" : var.getValue());
		}
		return out;
	}
}
