package p12f.exe.pasarelapagos.objects.paymentreceipt;

import java.io.Serializable;

/**
 * This class defines the constants/patterns for payment receipt operation
 * classes
 */
public class PaymentReceiptOperationConstants
	implements Serializable {
	/** serialVersionUID */
	private static final long serialVersionUID = 3325667617939919544L;

	/** Parameter names */
	public static final String MODULE_PARAM_NAME = "module";
	/**
	 * These hold parameter names only. The values they carry are declared separately below.
	 */
	public static final String FUNCTION_PARAM_NAME = "function";
	public static final String RESULT_PARAM_NAME = "paymentReceiptResult";

	/**
	 * These are values, distinct from the parameter-name constants above.
	 */
	public static final String MODULE = "paymentGateway";
	public static final String FUNCTION = "getPaymentReceipt";

	/**
	 * Private constructor
	 */
	private PaymentReceiptOperationConstants() {
	}
}
