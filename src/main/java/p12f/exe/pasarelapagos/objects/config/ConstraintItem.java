/*
 * Holds one constraint as an id, a value and descriptions keyed by string. It converts to and from
 * XML with XOManager, using the mapping path stored under "p12ft" / "objectMapPath".
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Map;

public class ConstraintItem extends BaseConfigObject {
	private static final long serialVersionUID = 627267510242887888L;
	public String id;
	public Map<String,String> descripcion;
	public String value;
	
	public ConstraintItem() {
		// Starts as an empty map rather than null, so entries can be added at once.
		descripcion = new HashMap<String,String>();
	}
	
	@GwtIncompatible
	public static ConstraintItem getObject(String xml)
			throws XOMarshallerException {
		return (ConstraintItem) XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"), xml);
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

}
