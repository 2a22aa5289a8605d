/*
 * Holds one registry variable: its id, its value and a validations string, converted to XML and
 * back with XOManager.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class Variable
	 implements Initializable,Serializable{

	private static final long serialVersionUID = -1976980483967348407L;
	
    public String id;
    public String value;
    public String validations;
    
    public Variable() {
    	ObjectUtils.initialize(this);
    	// Runs after initialize, so a new variable always starts with an empty value whatever
    	// initialize left there; entries built by RegistryItem.getObject therefore start blank.
    	value = "";
	}
	
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

	public static Variable getObject(final String xml) throws XOMarshallerException {
		return (Variable)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
