/*
 * Defines the exception raised for rendering failures. Every constructor hands its arguments
 * unchanged to the matching R01FBaseException constructor, so the message, numeric code and cause
 * are kept by that base class and nothing extra is stored here.
 */
package p12f.exe.thirdsgateway.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * Excepción de renderizado
 */
public class RenderException 
	 extends R01FBaseException {
/////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////
	private static final long serialVersionUID = 3256439196788078391L;

/////////////////////////////////////////////////////////////
//	CONSTRUCTORS
/////////////////////////////////////////////////////////////
	public RenderException() {
		super();
	}

	/**
	 * Wraps another exception as the cause, with no message of its own.
	 */
	public RenderException(final Exception pCause) {
		super(pCause);
	}

	/**
	 * pExNumber is a numeric exception code passed to the base class together with the wrapped
	 * cause.
	 */
	public RenderException(final long pExNumber, final Exception pCause) {
		super(pExNumber, pCause);
	}

	public RenderException(final long pExNumber, final String pMsg,
			final Exception pCause) {
		super(pExNumber, pMsg, pCause);
	}

	public RenderException(final long pExNumber, final String pMsg) {
		super(pExNumber, pMsg);
	}

	public RenderException(final String pMsg, final Exception pCause) {
		super(pMsg, pCause);
	}

	public RenderException(final String pMsg) {
		super(pMsg);
	}

}
