package p12f.exe.pasarelapagos.objects.paymentreceipt;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * This exception is thrown to manage any error at the payment receipt operation
 */
public class PaymentReceiptOperationException
	extends R01FBaseException {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -9188308931765450900L;

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 */
	public PaymentReceiptOperationException() {
		// Uses no error number and no description.
		super();
	}

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 * 
	 * @param ex
	 *            error number
	 */
	public PaymentReceiptOperationException(final long ex) {
		// The description is an empty string rather than null.
		super(ex, "");
	}

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 * 
	 * @param ex
	 *            error number
	 * @param realEx
	 *            the exception that caused the error
	 */
	public PaymentReceiptOperationException(final long ex, final Exception realEx) {
		// Keeps the original exception as the cause, so its stack trace is not lost.
		super(ex, realEx);
	}

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 * 
	 * @param ex
	 *            error number
	 * @param typeOfException
	 *            String that contains the error description
	 */
	public PaymentReceiptOperationException(final long ex,
			final String typeOfException) {
		// Takes the error description as free text. The name typeOfException is kept as it stands.
		super(ex, typeOfException);
	}

}
