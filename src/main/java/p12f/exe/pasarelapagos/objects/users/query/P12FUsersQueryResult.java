/*
 * Carries the outcome of a user query: a count and a map of users keyed by String. The class is
 * Initializable, and its constructor passes setup to ObjectUtils.initialize. XML conversion goes
 * through XOManager using the object map path from the p12ft property objectMapPath, in the same
 * way for reading and writing.
 */
package p12f.exe.pasarelapagos.objects.users.query;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.users.P12FUser;

/**
 * Resultado de la query de Usuarios
 */
public class P12FUsersQueryResult  implements Serializable, Initializable {
/////////////////////////////////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////////////////////////////////
	// Serial Id
	private static final long serialVersionUID = 2733969167982295734L;
	/**
	 * This count is set separately from results; nothing in this class keeps it equal to the map
	 * size.
	 */
	public int numResult;
	public Map<String,P12FUser> results;
/////////////////////////////////////////////////////////////////////////////////////////
//	CONSTRUCTOR
/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Constructor por defecto
	 */
	public P12FUsersQueryResult() {
		ObjectUtils.initialize(this);
	}
/////////////////////////////////////////////////////////////////////////////////////////
//	OBJECT MODEL IO
/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Lee un objeto a partir del XML
	 * @param xml
	 * @return
	 * @throws XOMarshallerException 
	 */
	public static P12FUsersQueryResult getObject(final String xml) throws XOMarshallerException {
		// The cast raises ClassCastException if the XML describes some other mapped class.
		return (P12FUsersQueryResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
