/*
 * Groups a language code with keyed maps of images and messages and round-trips them through XML
 * with XOManager. toXML writes and getObject reads, using the mapping location looked up in the
 * p12ft properties on each call.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Objeto de datos de presentación
 */
public class PresentationData implements Serializable, Initializable {

	private static final long serialVersionUID = 3431911170763097346L;
	/**
	 * El idioma
	 */
	public String idioma;
	/**
	 * Imagenes
	 */
	public Map<String,Imagen> imagenes;
	/**
	 * Mensajes
	 */
	public Map<String,Mensaje> mensajes;
	
	public PresentationData() {
		// The maps have no initializers, so their starting state is whatever
		// ObjectUtils.initialize assigns through the Initializable contract.
		ObjectUtils.initialize(this);
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static PresentationData getObject(final String xml) throws XOMarshallerException {
		return (PresentationData)XOManager.getObject(XMLProperties.get("p12ft",
		                                                               "objectMapPath"),
		                                             xml);
	}
}
