/*
 * Holds user data as a map from item id to UserDataItem and converts it to and from XML through
 * XOManager, reading the mapping location from the p12ft properties.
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
 * Objeto de datos de usuario
 */
public class UserData  implements Serializable, Initializable {

	private static final long serialVersionUID = -3847540240923830419L;
	/**
	 * Lista de datos de usuario
	 */
	public Map<String,UserDataItem> datosUsuario = null;
	
	public UserData() {
		// datosUsuario is null from its initializer until this call, and whether it becomes a map
		// depends on ObjectUtils.initialize, so readers should check for null.
		ObjectUtils.initialize(this);
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
                                                  "objectMapPath"),
                                this);
	}

	public static UserData getObject(final String xml) throws XOMarshallerException {
		return (UserData)XOManager.getObject(XMLProperties.get("p12ft",
                                                               "objectMapPath"),
                                             xml);
	}

}
