/*
 * Wraps an ordered list of ConstraintItem objects and converts the whole list to and from XML with
 * XOManager. It uses the same "p12ft" / "objectMapPath" mapping as the item class.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

public class ConstraintList extends BaseConfigObject {
	private static final long serialVersionUID = 2830217582775797265L;
	public List<ConstraintItem> constraintList;
	
	public ConstraintList() {
		// An empty list from construction, so callers can add items without a null check.
		constraintList = new ArrayList<ConstraintItem>();
	}

	@GwtIncompatible
	public static ConstraintList getObject(String xml) throws XOMarshallerException {
		return (ConstraintList) XOManager.getObject(
				XMLProperties.get("p12ft", "objectMapPath"), xml);
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}

}
