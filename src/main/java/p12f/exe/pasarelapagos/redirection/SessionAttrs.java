/*
 * The same four public static string keys as RequestAttrs, with identical values, kept in a
 * separate class.
 */
package p12f.exe.pasarelapagos.redirection;

public class SessionAttrs {

	public static String PAYMENT_DATA = "p12iPaymentData";
	public static String PRESENTATION_DATA = "p12iPresentationData";
	public static String PROTOCOL_DATA = "p12iProtocolData";
	public static String EFCLASS = "efClass";

}
