/*
 * Holds one idValue/value pair and marshals it to and from XML through XOManager's object map at
 * p12ft/objectMapPath. The class implements Initializable but declares no constructor calling
 * ObjectUtils.initialize, so both fields start null.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class MetadataItem implements Serializable,Initializable{
    
	private static final long serialVersionUID = 5869338929121411231L;
	public String idValue;
	public String value;
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}

	public static MetadataItem getObject(String xml )
	throws XOMarshallerException {
		return (MetadataItem) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
	
}
