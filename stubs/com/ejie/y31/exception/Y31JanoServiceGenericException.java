/* Stand-in for the document store's (y31) generic error. */
package com.ejie.y31.exception;

public class Y31JanoServiceGenericException extends Exception {

	private static final long serialVersionUID = 1L;

	public Y31JanoServiceGenericException(String msg) {
		super(msg);
	}
	public Y31JanoServiceGenericException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
