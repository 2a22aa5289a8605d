/*
 * Serializable holder of one constraint id that can marshal itself to XML.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * 
 * <p>
 * Class description holding an account constraint
 * </p>
 */
public class AccountConstraint implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -5026172026327492453L;
	/** Id */
	public String id;

	public AccountConstraint() {

	}

	public AccountConstraint(String id) {
		this.id = id;
	}

	/**
	 * Marshals this object with XOManager, using the object map path read from the p12ft
	 * properties. GwtIncompatible leaves the method out of GWT client code.
	 */
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
}
