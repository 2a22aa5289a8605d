/*
 * Id and value pair with an optional map of additional data keyed by name, marshalled to XML
 * through the object map path configured under p12ft.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * <p>
 * Class description holding an additional holder data item
 * </p>
 */
public class AditionalHolderDataItem implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -5026172026327492453L;

	/** Id */
	public String id;
	public String value;
	public Map<String, AditionalData> aditionalDataList;

	public AditionalHolderDataItem() {

	}

	/**
	 * The additional data map stays null unless it is assigned directly.
	 */
	public AditionalHolderDataItem(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
}
