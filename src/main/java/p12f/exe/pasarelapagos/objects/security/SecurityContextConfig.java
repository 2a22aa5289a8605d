package p12f.exe.pasarelapagos.objects.security;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto de configuración de aplicaciones de consumo.
 * 
 */
public class SecurityContextConfig
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Id de la aplicación cliente (permite identificar unívocamente
	 * distintas aplicación cliente).
	 */
	public String appClientID;

	/**
	 * Tiempo máximo de expiración del token en milisegundos.
	 */
	public String expirationMillis;

	/**
	 * Valor de la clave del algoritmo simétrico.
	 */
	public String key;

	/**
	 * Nombre del servicio solicitado.
	 */
	public String serviceName;

	/**
	 * Get XML Representation of current object
	 */
	public String toXML() throws XOMarshallerException {
		// Every field is a String, including expirationMillis, so any numeric check or parsing is
		// left to callers.
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a SecurityContextConfig object from XML
	 */
	public static SecurityContextConfig getObject(final String inputXML)
			throws XOMarshallerException {

		// Throws XOMarshallerException on malformed input. Missing elements leave their fields
		// null, because no initialization runs.
		return (SecurityContextConfig) XOManager.getObject(XMLProperties.get(
				"p12ft", "objectMapPath"), inputXML);
	}
}
