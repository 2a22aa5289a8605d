/*
 * Holds a signature string and an ordered list of metadata items, converted to and from XML
 * through XOManager using the mapping location read from the p12ft properties.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Objeto de datos de autorizacion firmada.
 */
public class SignedAuthData implements Serializable, Initializable {

	private static final long serialVersionUID = -1407048342879920918L;
	/**
	 * La firma
	 */
	public String signature;
	/**
	 * La lista de metadatos
	 */
	public List<MetadataItem> metadataList;
	
	public SignedAuthData() {
		this.signature = null;
		// A new instance has a null signature and an empty list, so callers can add MetadataItem
		// entries without a null check.
		this.metadataList = new ArrayList<MetadataItem>();
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static SignedAuthData getObject(final String xml) throws XOMarshallerException {
		return (SignedAuthData)XOManager.getObject(XMLProperties.get("p12ft",
		                                                             "objectMapPath"),
		                                           xml);
	}	
	
}
