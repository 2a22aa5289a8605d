/* Stand-in for the r01f framework's logging entry: a java.util.logging logger per name. */
package com.ejie.r01f.log;

import java.util.logging.Logger;

public class R01FLog {

	public static Logger to(String loggerName) {
		return Logger.getLogger(loggerName);
	}
}
