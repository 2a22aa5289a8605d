/*
 * Carries one signatory's id, name, role, value, signature and signature hash as plain public
 * strings, converted to and from XML with XOManager using the object map configured under
 * p12ft/objectMapPath.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class Signatory implements Serializable{
	private static final long serialVersionUID = -667221003353147966L;
	
	public String id;
    public String name;
    public String rol;
    public String value;
    public String sign;
    public String hashSign;

    /**
     * No ObjectUtils.initialize call here, so every field starts null.
     */
    public Signatory() {
	}
    
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}
	
	public static Signatory getObject(final String xml) throws XOMarshallerException {
		return (Signatory)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
	
}
