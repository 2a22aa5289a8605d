/*
 * Public static string keys for payment, presentation and protocol data plus efClass; the values
 * match SessionAttrs.
 */
package p12f.exe.pasarelapagos.redirection;

public class RequestAttrs {

	public static String PAYMENT_DATA = "p12iPaymentData";
	public static String PRESENTATION_DATA = "p12iPresentationData";
	public static String PROTOCOL_DATA = "p12iProtocolData";
	public static String EFCLASS = "efClass";

}
