/*
 * Defines the exception for validation failures. Each constructor only delegates to the
 * R01FBaseException constructor with the same parameters, so message, numeric code and cause
 * handling all live in the base class.
 */
package p12f.exe.thirdsgateway.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * Excepción de la clase de validación
 */
public class ValidationException 
	 extends R01FBaseException {
/////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////
	private static final long serialVersionUID = 3256439196788078391L;

/////////////////////////////////////////////////////////////
//	CONSTRUCTORS
/////////////////////////////////////////////////////////////
	public ValidationException() {
		super();
	}

	public ValidationException(final Exception pCause) {
		super(pCause);
	}

	/**
	 * pExNumber travels with the cause as a numeric error code; there is no overload taking a
	 * message, code and cause in another order.
	 */
	public ValidationException(final long pExNumber, final Exception pCause) {
		super(pExNumber, pCause);
	}

	public ValidationException(final long pExNumber, final String pMsg,
			final Exception pCause) {
		super(pExNumber, pMsg, pCause);
	}

	public ValidationException(final long pExNumber, final String pMsg) {
		super(pExNumber, pMsg);
	}

	public ValidationException(final String pMsg, final Exception pCause) {
		super(pMsg, pCause);
	}

	/**
	 * Message-only form, with no code and no wrapped cause.
	 */
	public ValidationException(final String pMsg) {
		super(pMsg);
	}

}
