/*
 * Builds self-submitting HTML pages that send the browser on to another address by POST. Each
 * public method assembles a page in a StringBuffer: no-cache meta headers, a form whose action is
 * the given URL, and hidden inputs that carry XML documents or request parameters. A script placed
 * after the form submits it as soon as it is parsed. Every caller-supplied value placed in an
 * attribute passes through escapeHtml, and the one value placed inside JavaScript passes through
 * escapeJavaScript. The class keeps no state; all methods are static and return the finished page
 * as a string.
 */
package p12f.exe.pasarelapagos.helpers;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.rpcdispatcher.RPCCall;
import com.ejie.r01f.rpcdispatcher.RPCFunction;
import com.ejie.r01f.rpcdispatcher.RPCParameter;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import p12f.exe.pasarelapagos.exceptions.GatewayException;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class SenderHelper {

	/**
	 * Replaces the five characters that are special in HTML markup with entity references, so a
	 * value can sit inside either a single- or a double-quoted attribute without ending it; for
	 * example a&b"c becomes a&amp;b&quot;c. Null is returned as null.
	 */
	private static String escapeHtml(final String value) {
		if (value == null) {
			return null;
		}
		final StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeJavaScript(final String value) {
		if (value == null) {
			return null;
		}
		final StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			// Characters below 0x20 include newline and carriage return, and U+2028 and U+2029
			// also end a line in JavaScript source, so each would break the literal; angle
			// brackets and the ampersand are escaped so the text cannot form markup such as a
			// closing script tag.
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", Integer.valueOf(c)));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds the page that posts the ids of the valid payment requests together with the
	 * presentation and protocol XML of the gateway data. A request whose validation result exists
	 * and is marked not valid is only logged; a request with no validation result counts as valid.
	 */
	public static String getHTMLPostCode(final PaymentGatewayData data,
			final String url) throws GatewayException {
		String oids = null;
		StringBuffer code = new StringBuffer();
		try {
			final PaymentRequestData paymentRequestData = data.paymentRequestData;
			// Each id is added followed by a comma, in the key order of the peticionesPago map;
			// two valid requests A and B give "A,B,", and no valid request leaves an empty string.
			oids = "";
			for (Iterator it = paymentRequestData.peticionesPago.keySet()
					.iterator(); it.hasNext();) {
				final PeticionPago peticionPago = paymentRequestData.peticionesPago
						.get(it.next());
				if (peticionPago.validacion != null
						&& !peticionPago.validacion.valido) {
					R01FLog.to("p12ft.validation").info(
							"ERROR: La peticion de pago "
									+ peticionPago.id
									+ " no ha superado la validacion.");
					R01FLog.to("p12ft.validation").info(
							"Error de validacion: "
									+ peticionPago.validacion.mensaje);

				} else {
					oids += peticionPago.id + ",";
				}
			}
			code.append("<html>");
			code.append("<head>");
			code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
			code.append("<meta http-equiv='Pragma' content='no-cache'>");
			code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
			code.append("</head>");
			code.append("<body>");
			code.append("<form name='p12FormOids' " + "id='p12FormOids' "
					+ "method='POST' " + "action='" + escapeHtml(url) + "'>");
			code.append("<input type='hidden' " + "name='module' "
					+ "value='IU'>");
			code.append("<input type='hidden' " + "name='p12iOidsPago' "
					+ "value=\"" + escapeHtml(oids) + "\">");
			// Both toXML calls can throw XOMarshallerException, which the catch below rethrows as
			// GatewayException, so no page is returned in that case.
			code.append("<input type='hidden' "
					+ "name='p12iPresentationRequestData' " + "value=\""
					+ escapeHtml(data.presentationData.toXML()) + "\">");
			code.append("<input type='hidden' "
					+ "name='p12iProtocolData' " + "value=\""
					+ escapeHtml(data.protocolData.toXML()) + "\">");
			code.append("</form>");
			// The script comes after the form so that getElementById finds the already parsed form
			// element when the script runs.
			code.append("<script language='JavaScript'>");
			code.append("document.getElementById('p12FormOids').submit();");
			code.append("</script>");
			code.append("</body>");
			code.append("</html>");
		} catch (XOMarshallerException xox) {
			xox.printStackTrace();
			throw new GatewayException(xox);
		}
		return code.toString();
	}

	/**
	 * Copies request-style parameters, each name mapped to a String array, into hidden inputs of a
	 * self-submitting form. Only names with exactly one value are forwarded, and of those only
	 * non-empty values; for example {a:["1"], b:["1","2"], c:[""]} yields an input for a only.
	 */
	public static String getHTMLPostCode(final Map parameters, final String url)
			throws GatewayException {
		try {

			final StringBuffer code = new StringBuffer();
			code.append("<html>");
			code.append("<head>");
			code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
			code.append("<meta http-equiv='Pragma' content='no-cache'>");
			code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
			code.append("</head>");
			code.append("<body>");
			code.append("<form name='p12FormOids' " + "id='p12FormOids' "
					+ "method='POST' " + "action='" + escapeHtml(url) + "'>");
			code.append("<input type='hidden' " + "name='module' "
					+ "value='IU'>");

			final Set set = parameters.entrySet();
			for (final Iterator it = set.iterator(); it.hasNext();) {
				// The raw map is read entry by entry with an unchecked cast; a key that is not a
				// String or a value that is not a String array fails when it is read. Like any
				// other exception in this method, that failure is rethrown wrapped in
				// GatewayException.
				final Map.Entry<String, String[]> entry = (Map.Entry<String, String[]>) it
						.next();
				final String paramName = entry.getKey();
				final String[] paramValues = entry.getValue();
				if (paramValues.length == 1) {
					System.out.println("============================");
					System.out.println("paranName :" + paramName);

					final String paramValue = paramValues[0];
					System.out.println("paramValue :" + paramValue);

					System.out.println("============================");
					if (paramValue.length() != 0) {
						code.append("<input type='hidden' " + "name='"
								+ escapeHtml(paramName) + "' " + "value=\""
								+ escapeHtml(paramValue) + "\">");
					}
				}
			}
			code.append("</form>");
			code.append("<script language='JavaScript'>");
			code.append("document.getElementById('p12FormOids').submit();");
			code.append("</script>");
			code.append("</body>");
			code.append("</html>");
			return code.toString();
		} catch (final Exception ex) {
			ex.printStackTrace();
			throw new GatewayException(ex);
		}
	}

	/**
	 * Builds the page that starts payment of the given ids through an RPC call. An RPCCall for
	 * module IJ with one function, iniciarPago, and four string parameters is serialised to XML
	 * and posted as xmlRPC, with the function name repeated in its own field. Any exception while
	 * building is wrapped in GatewayException.
	 */
	public static String getHTMLJustificantePostCodeByOids(String oids,
			String idioma, String url) throws GatewayException {
		StringBuffer code = new StringBuffer();
		try {
			System.out.println("Function getHTMLJustificantePostCodeByOids");
			System.out.println("===========================================");
			RPCCall rpcCall = new RPCCall();
			RPCFunction rpcFuncion = new RPCFunction();

			rpcCall.setModule("IJ");
			rpcFuncion.setName("iniciarPago");

			rpcFuncion.putParameter(new RPCParameter("oids", "String", oids));
			rpcFuncion
					.putParameter(new RPCParameter("idioma", "String", idioma));
			// CPR is always sent empty and lotes is fixed to "true"; only oids and idioma come
			// from the caller.
			rpcFuncion.putParameter(new RPCParameter("CPR", "String", ""));
			rpcFuncion.putParameter(new RPCParameter("lotes", "String", "true"));

			rpcCall.addFunction(rpcFuncion);
			// toXML runs here for the log line and again below for the form field, so the call is
			// serialised twice.
			System.out.println("rpcCall=" + rpcCall.toXML());

			code.append("<html>");
			code.append("<head>");
			code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
			code.append("<meta http-equiv='Pragma' content='no-cache'>");
			code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
			code.append("</head>");
			code.append("<body>");
			// The form declares an ISO-8859-1 URL-encoded body, which matches the charset given in
			// the page's meta header.
			code.append("<form name='p12FormOids' " + "id='p12FormOids' "
					+ "method='POST' " + "action='" + escapeHtml(url) + "' "
					+ "enctype='application/x-www-form-urlencoded;charset=ISO-8859-1'> ");
			code.append("<input type='hidden' " + "name='xmlRPC' " + "value=\""
					+ escapeHtml(rpcCall.toXML()) + "\">");
			code.append("<input type='hidden' " + "name='function' "
					+ "value='iniciarPago'>");
			code.append("</form>");

			code.append("<script language='JavaScript'>");
			code.append("document.getElementById('p12FormOids').submit();");
			code.append("</script>");
			code.append("</body>");
			code.append("</html>");
		} catch (Exception xox) {
			xox.printStackTrace();
			throw new GatewayException(xox);
		}
		System.out.println(code);
		return code.toString();
	}

	/**
	 * Builds the page that posts a payment XML as xmlPago, with idOrigen fixed to EJ. No checked
	 * exception is thrown, because the XML arrives already serialised.
	 */
	public static String redirigirEntidadV1(final String pagoXML, String url)

	{
		final StringBuffer code = new StringBuffer();

		code.append("<html>");
		code.append("<head>");
		code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
		code.append("<meta http-equiv='Pragma' content='no-cache'>");
		code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
		code.append("</head>");
		code.append("<body>");

		// target _self makes the post replace the current page instead of opening another window.
		code.append("<form name='pagoForm' "
				+ "id='pagoForm' "
				+ "method='post' "
				+ "action='"
				+ escapeHtml(url)
				+ "' "
				+ "target='_self' "
				+ "enctype='application/x-www-form-urlencoded;charset=ISO-8859-1'>");
		code.append("<input type='hidden' " + "name='xmlPago' " + "value=\""
				+ escapeHtml(pagoXML) + "\">");
		code.append("<input type='hidden' " + "name='idOrigen' "
				+ "value='EJ'>");
		code.append("</form>");

		code.append("<script language='JavaScript'>");
		code.append("document.getElementById('pagoForm').submit();");
		code.append("</script>");
		code.append("</body>");
		code.append("</html>");
		return code.toString();
	}

	/**
	 * Posts three already serialised XML documents to the given URL, with function set to
	 * setPaymentData. The form is the same as in redirigirEntidadV2conAlert, but without the
	 * alert.
	 */
	public static String redirigirEntidadV2(final String paymentDataXML,
			final String presentationDataXML, final String protocolDataXML,
			String url) {
		final StringBuffer code = new StringBuffer();

		code.append("<html>");
		code.append("<head>");
		code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
		code.append("<meta http-equiv='Pragma' content='no-cache'>");
		code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
		code.append("</head>");
		code.append("<body>");

		code.append("<form name='pagoForm' "
				+ "id='pagoForm' "
				+ "method='post' "
				+ "action='"
				+ escapeHtml(url)
				+ "' "
				+ "target='_self' "
				+ "enctype='application/x-www-form-urlencoded;charset=ISO-8859-1'>");

		code.append("<input type='hidden' " + "name='function' "
				+ "value='setPaymentData'>");
		code.append("<input type='hidden' " + "name='paymentData' "
				+ "value=\"" + escapeHtml(paymentDataXML) + "\">");
		code.append("<input type='hidden' " + "name='presentationData' "
				+ "value=\"" + escapeHtml(presentationDataXML) + "\">");
		code.append("<input type='hidden' " + "name='protocolData' "
				+ "value=\"" + escapeHtml(protocolDataXML) + "\">");

		code.append("</form>");

		code.append("<script language='JavaScript'>");
		code.append("document.getElementById('pagoForm').submit();");
		code.append("</script>");
		code.append("</body>");
		code.append("</html>");
		return code.toString();
	}

	/**
	 * Produces the same page as redirigirEntidadV2, but first shows mensaje in a browser alert.
	 */
	public static String redirigirEntidadV2conAlert(
			final String paymentDataXML, final String presentationDataXML,
			final String protocolDataXML, String url, String mensaje) {
		final StringBuffer code = new StringBuffer();

		code.append("<html>");
		code.append("<head>");
		code.append("<meta http-equiv='Expires'content='Tue, 01 Jan 1980 1:00:00 GMT'>");
		code.append("<meta http-equiv='Pragma' content='no-cache'>");
		code.append("<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />");
		code.append("</head>");
		code.append("<body>");

		code.append("<form name='pagoForm' "
				+ "id='pagoForm' "
				+ "method='post' "
				+ "action='"
				+ escapeHtml(url)
				+ "' "
				+ "target='_self' "
				+ "enctype='application/x-www-form-urlencoded;charset=ISO-8859-1'>");
		code.append("<input type='hidden' " + "name='function' "
				+ "value='setPaymentData'>");
		code.append("<input type='hidden' " + "name='paymentData' "
				+ "value=\"" + escapeHtml(paymentDataXML) + "\">");
		code.append("<input type='hidden' " + "name='presentationData' "
				+ "value=\"" + escapeHtml(presentationDataXML) + "\">");
		code.append("<input type='hidden' " + "name='protocolData' "
				+ "value=\"" + escapeHtml(protocolDataXML) + "\">");

		code.append("</form>");

		code.append("<script language='JavaScript'>");
		// alert blocks the script until the user dismisses it, so the form is submitted only
		// afterwards. The message sits in a single-quoted literal, which is why it goes through
		// escapeJavaScript and not escapeHtml.
		code.append("alert('" + escapeJavaScript(mensaje) + "');");
		code.append("document.getElementById('pagoForm').submit();");
		code.append("</script>");
		code.append("</body>");
		code.append("</html>");
		return code.toString();
	}
}
