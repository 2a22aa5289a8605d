/*
 * Holds the timestamp, signed data string, signature map and document of a validated signed
 * authorisation, the same four values SignedAuth carries apart from its content objects. It
 * converts to and from XML through XOManager.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Objeto con el resultado de una validación
 *
 */
public class ValidationResultSignedAuth implements Serializable, Initializable {

	private static final long serialVersionUID = 3695885097650745927L;
	
	public String timeStamp;
	public String signedAuthData;
	/**
	 * The raw Map type puts no constraint on keys or values, so readers must cast whatever they
	 * take out.
	 */
	public Map signature;
	public String document;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static ValidationResultSignedAuth getObject(final String xml) throws XOMarshallerException {
		return (ValidationResultSignedAuth)XOManager.getObject(XMLProperties.get("p12ft",
		                                                                         "objectMapPath"),
		                                                       xml);
	}
}
