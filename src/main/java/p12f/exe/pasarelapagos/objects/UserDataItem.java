/*
 * A single id and value pair from the user data list, converted to and from XML through XOManager
 * using the mapping location in the p12ft properties.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto de item de la lista de datos de usuario
 */
public class UserDataItem implements Serializable {

	private static final long serialVersionUID = 2568442897309164030L;

	/**
	 * El id del item
	 */
	public String id;
	/**
	 * Valor
	 */
	public String value;

	public UserDataItem() {}

	/**
	 * The id stored here is not tied to any map key, since UserData keys its map by whatever
	 * string the caller chooses.
	 */
	public UserDataItem(final String id,final String value) {
		this.id = id;
		this.value = value;
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
                                                               "objectMapPath"),
                                this);
	}

	public static UserDataItem getObject(final String xml) throws XOMarshallerException {
		return (UserDataItem)XOManager.getObject(XMLProperties.get("p12ft",
                                                                   "objectMapPath"),
                                                 xml);
	}
}
