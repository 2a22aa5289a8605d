/* Stand-in for the r01f framework's reflection exception (not served by any registry). */
package com.ejie.r01f.reflection;

import com.ejie.r01f.exceptions.R01FBaseException;

public class ReflectionException extends R01FBaseException {

	private static final long serialVersionUID = 1L;

	public ReflectionException(String msg) {
		super(msg);
	}
	public ReflectionException(String msg, Exception cause) {
		super(msg, cause);
	}
}
