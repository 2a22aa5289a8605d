/*
 * Public static string keys for payment, presentation, protocol data and a payment result; the
 * first three match RequestAttrs.
 */
package p12f.exe.pasarelapagos.redirection;

public class RequestParams {

	public static String PAYMENT_DATA = "p12iPaymentData";
	public static String PRESENTATION_DATA = "p12iPresentationData";
	public static String PROTOCOL_DATA = "p12iProtocolData";
	public static String PAYMENT_RESULT ="p12iPaymentResult";
	
}
