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
	 * @param exNumber
	 *            error number
	 */
	public PaymentReceiptOperationException(final long exNumber) {
		// The description is an empty string rather than null.
		super(exNumber, "");
	}

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 * 
	 * @param exNumber
	 *            error number
	 * @param cause
	 *            the exception that caused the error
	 */
	public PaymentReceiptOperationException(final long exNumber, final Exception cause) {
		// Keeps the original exception as the cause, so its stack trace is not lost.
		super(exNumber, cause);
	}

	/**
	 * Creates a new instance of PaymentReceiptOperationException
	 * 
	 * @param exNumber
	 *            error number
	 * @param description
	 *            String that contains the error description
	 */
	public PaymentReceiptOperationException(final long exNumber,
			final String description) {
		// Takes the error description as free text.
		super(exNumber, description);
	}

}
