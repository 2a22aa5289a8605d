/*
 * Name, description and value triple that marshals itself to XML with the object map path
 * configured under p12ft.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * 
 * <p>
 * Class description holding additional data
 * </p>
 */
public class AditionalData implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = 3624400061972959983L;

	public String name;
	public String description;
	public String value;

	public AditionalData() {
	}

	/**
	 * Leaves description null; it is set only by assigning the public field.
	 */
	public AditionalData(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
}
