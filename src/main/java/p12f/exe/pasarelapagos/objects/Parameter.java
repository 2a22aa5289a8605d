/*
 * A name and value pair, used as the values of OperationData's parameter map.
 * ObjectUtils.initialize runs on construction, and the object converts to and from XML through
 * XOManager with the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class Parameter implements Serializable,Initializable {

	private static final long serialVersionUID = -878345187012221349L;
	
	public String name;
	
	public String value;
	
	public Parameter(){
		ObjectUtils.initialize(this);
	}

	public String  toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static Parameter getObject(String xml) throws XOMarshallerException {
		return (Parameter)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}

}
