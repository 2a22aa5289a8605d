/*
 * Signals a failure while loading users. Each constructor passes its arguments straight to the
 * matching R01FBaseException constructor, so callers can attach a numeric code, a message, a
 * cause, or a combination of these.
 */
package p12f.exe.pasarelapagos.objects.users.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class P12FUsersLoadException extends R01FBaseException {

	private static final long serialVersionUID = 3256439196788078391L;

	public P12FUsersLoadException() {
		// default constructor
	}
	
	public P12FUsersLoadException(final Exception cause) {
		super(cause);
	}

	/**
	 * exNumber is forwarded unchanged; this class adds no meaning to it.
	 */
	public P12FUsersLoadException(final long exNumber,
                                   final Exception cause) {
		super(exNumber,cause);
	}
	
	public P12FUsersLoadException(final long exNumber,
                                   final String msg,
                                   final Exception cause) {
		super(exNumber,msg,cause);
	}
	public P12FUsersLoadException(final long exNumber,
                                   final String msg) {
		super(exNumber,msg);
	}
	public P12FUsersLoadException(final String msg,
								 final Exception cause) {
		super(msg,cause);
	}
	
	public P12FUsersLoadException(final String msg) {
		super(msg);
	}
}
