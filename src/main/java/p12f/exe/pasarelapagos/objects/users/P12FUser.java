/*
 * A serializable bean for a gateway user, made of public fields for personal data, entity and
 * permission lists. The constructor runs ObjectUtils.initialize on every new instance. The two
 * marshalling methods convert between the object and XML using the object map path read from the
 * "p12ft" properties, key "objectMapPath". Both marshalling methods are marked GwtIncompatible, so
 * only server code can use them.
 */
package p12f.exe.pasarelapagos.objects.users;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.List;

/**
 * Usuario de la pasarela: datos personales, entidad y permisos
 */
public class P12FUser implements Serializable, Initializable {

	private static final long serialVersionUID = 4426513170297640937L;

	public String oidEntity;
	public boolean hasAlerts;
	public String code;
	public String cargo;
	public String password;
	public String email;
	public String oid;
	public String surname1;
	public String name;
	public String surname2;
	public List<String> allowedAdmins;
	public List<String> allowedActions;
	public String dni;
	public String telephone;

	/**
	 * Constructor por defecto
	 */
	public P12FUser() {
		// Runs on every construction, including the instances that XOManager creates, before any
		// field is set.
		ObjectUtils.initialize(this);
	}

	@GwtIncompatible
	public static P12FUser getObject(final String xml) throws XOMarshallerException {
		// The cast assumes the object map turns this XML into a P12FUser; anything else fails with
		// ClassCastException.
		return (P12FUser)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
