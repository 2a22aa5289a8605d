/*
 * Carries one payment gateway event (type code, timestamp, messages keyed by id, id, datosPago,
 * expediente and estado) and converts it to and from XML through XOManager. XOManager uses the
 * object map whose path is read from the p12ft property group under objectMapPath. The constructor
 * runs ObjectUtils.initialize on the new instance. getObjectFromBase64 accepts the XML
 * Base64-encoded, optionally inside a CDATA wrapper, and passes the decoded text to the same
 * mapping as getObject.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GatewayEvent
	 implements Serializable,Initializable {
	private static final long serialVersionUID = -6039345276714864722L;
	/**
	 * Event type codes are two-digit strings stored in tipo, and getTipoName maps each one back to
	 * its constant name.
	 */
	public static final String PREINICIALIZAR = "00";
	public static final String INICIALIZAR = "01";
	public static final String COMENZAR = "02";
	public static final String CANCELAR = "03";
	public static final String PAGAR_ON_LINE = "04";
	public static final String PAGAR_OFF_LINE = "05";
	public static final String VALIDACION_OK = "06";
	public static final String VALIDACION_NOK = "07";
	public static final String PAGO_ON_LINE_OK = "08";
	public static final String PAGO_ON_LINE_NOK = "09";




	public String tipo;
	public long timeStamp;
	public Map<String, Mensaje> mensajes;
	public String id;
	public DatosPago datosPago;
	public Expediente expediente;
	public Estado estado;

	public GatewayEvent() {
			ObjectUtils.initialize(this);
		}
	/**
	 * Compares tipo with each code in turn, so "04" gives "PAGAR_ON_LINE", and an unknown code
	 * such as "42" is returned unchanged; tipo must be non-null or equals throws
	 * NullPointerException.
	 */
	public String getTipoName(){
		if (tipo.equals(PREINICIALIZAR)) return "PREINICIALIZAR";
		else if (tipo.equals(INICIALIZAR)) return "INICIALIZAR";
		else if (tipo.equals(COMENZAR)) return "COMENZAR";
		else if (tipo.equals(CANCELAR)) return "CANCELAR";
		else if (tipo.equals(PAGAR_ON_LINE)) return "PAGAR_ON_LINE";
		else if (tipo.equals(PAGAR_OFF_LINE)) return "PAGAR_OFF_LINE";
		else if (tipo.equals(VALIDACION_OK)) return "VALIDACION_OK";
		else if (tipo.equals(VALIDACION_NOK)) return "VALIDACION_NOK";
		else if (tipo.equals(PAGO_ON_LINE_OK)) return "PAGO_ON_LINE_OK";
		else if (tipo.equals(PAGO_ON_LINE_NOK)) return "PAGO_ON_LINE_NOK";
		else return tipo;
	}

	/**
	 * The map path is read from XMLProperties on each call, and the two factory methods below read
	 * the same key.
	 */
	public String toXML() throws XOMarshallerException {
			return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
		}

	public static GatewayEvent getObject(String xml )
	throws XOMarshallerException {
			return (GatewayEvent) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
		}
	/**
	 * The pattern <!.CDATA. uses dots that match any single character, so it removes the first
	 * "<![CDATA[". The first "]]>" is removed after it, and input without a wrapper passes through
	 * unchanged. The decoded bytes become a String in the platform default charset.
	 */
	public static GatewayEvent getObjectFromBase64(String xml64 )
	throws XOMarshallerException {
		BASE64Decoder base64Decoder = new BASE64Decoder();
		String xmlGatewayEvent = null;
		try {
			// Strip a surrounding CDATA wrapper before decoding
			xmlGatewayEvent = new String(base64Decoder.decodeBuffer(xml64.replaceFirst("<!.CDATA.", "").replaceFirst("]]>", "")));
		} catch (IOException e) {
			e.printStackTrace();
			// Decoding failures leave as XOMarshallerException, the only checked exception this
			// method declares, and the IOException is kept as the cause.
			throw new XOMarshallerException("Not BASE64: " + e.getMessage(), e);
		}
			return (GatewayEvent) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xmlGatewayEvent);
		}


}
