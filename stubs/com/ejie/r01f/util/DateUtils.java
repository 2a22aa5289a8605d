/* Stand-in for the r01f framework's DateUtils. */
package com.ejie.r01f.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/** The current time as yyyyMMddHHmmssSSS. */
	public static String getTimeStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
	}

	/** Parses the whole string by the pattern, strictly. */
	public static Date getDateFromFormatedString(String str, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		java.text.ParsePosition pos = new java.text.ParsePosition(0);
		Date date = format.parse(str, pos);
		if (date == null || pos.getIndex() != str.length()) throw new ParseException("Not a " + pattern + " date: " + str, pos.getErrorIndex());
		return date;
	}
}
