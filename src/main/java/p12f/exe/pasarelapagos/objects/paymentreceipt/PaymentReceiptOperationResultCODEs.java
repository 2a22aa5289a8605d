package p12f.exe.pasarelapagos.objects.paymentreceipt;

/**
 * Result operation codes
 */
public class PaymentReceiptOperationResultCODEs {

	/** Success result */
	public static final int RESULT_OK = 100;

	/** Error getting payment data */
	public static final int RESULT_NOK_ERROR_GETTING_PAYMENT_DATA = 210;
	/**
	 * The 21x codes are failures while obtaining payment data.
	 */
	public static final int RESULT_NOK_ERROR_IN_PAYMENT_DATA = 211;
	public static final int RESULT_NOK_ERROR_NO_PAYMENT_DATA = 212;

	/** Error generating payment receipt */
	public static final int RESULT_NOK_ERROR_GENERATING_RECEIPT = 220;
	/**
	 * The 22x codes are failures while generating or merging the receipt.
	 */
	public static final int RESULT_NOK_NO_TEMPLATE_PATH = 221;
	public static final int RESULT_NOK_NO_EXIST_TEMPLATE = 222;
	public static final int RESULT_NOK_ERROR_MERGING_RECEIPTS = 223;

	/** Error updating payment status */
	public static final int RESULT_NOK_ERROR_UPDATING_PAYMENT_STATUS = 230;

	/** Undetermined error */
	public static final int RESULT_NOK_UNDETERMINED_ERROR = 240;

	/**
	 * Forbids instantiation
	 */
	private PaymentReceiptOperationResultCODEs() {
		// The constructor is private, so these codes are only ever read as static constants.
		super();
	}
}
