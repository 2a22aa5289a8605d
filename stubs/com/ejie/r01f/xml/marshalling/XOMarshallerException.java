/* Stand-in for the r01f framework's marshalling exception (not served by any registry). */
package com.ejie.r01f.xml.marshalling;

import com.ejie.r01f.exceptions.R01FBaseException;

public class XOMarshallerException extends R01FBaseException {

	private static final long serialVersionUID = 1L;

	public XOMarshallerException(String msg) {
		super(msg);
	}
	public XOMarshallerException(String msg, Exception cause) {
		super(msg, cause);
	}
}
