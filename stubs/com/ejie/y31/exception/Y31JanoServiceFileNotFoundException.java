/* Stand-in for the document store's (y31) error for a path that does not exist. */
package com.ejie.y31.exception;

public class Y31JanoServiceFileNotFoundException extends Y31JanoServiceGenericException {

	private static final long serialVersionUID = 1L;

	public Y31JanoServiceFileNotFoundException(String msg) {
		super(msg);
	}
}
