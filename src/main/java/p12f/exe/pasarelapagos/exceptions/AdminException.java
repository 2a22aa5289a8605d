/*
 * Typed exception in the R01F base exception hierarchy that callers can catch on its own. Each of
 * its seven constructors forwards its optional numeric code, message and cause unchanged to the
 * superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class AdminException extends R01FBaseException {
	private static final long serialVersionUID = -5800465841052959281L;
 
	public AdminException() {
		super();
	}
	public AdminException(final Exception cause) {
		super(cause);
	}
	public AdminException(final long exNumber,final Exception cause) {
		super(exNumber,cause);
	}
	public AdminException(final String msg) {
		super(msg);
	}
	public AdminException(final long exNumber,final String msg) {
		super(exNumber,msg);
	}
	public AdminException(final String msg,final Exception cause) {
		super(msg,cause);
	}
	public AdminException(final long exNumber,final String msg,final Exception cause) {
		super(exNumber,msg,cause);
	}
}
