/*
 * Describes an operation as a module, a function and a map of named Parameter objects, and
 * converts itself to and from XML through XOManager with the mapping file located by the p12ft
 * objectMapPath property.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class OperationData implements Serializable,Initializable {

	private static final long serialVersionUID = -2645710463801213500L;
	
	/********************** POJO Raiz**************************/
	
	public String module;
	
	public String function;
	
	public Map<String,Parameter> parameters;
	
	public OperationData(){
		// Field setup is handed to ObjectUtils.initialize, which receives this object as an
		// Initializable.
		ObjectUtils.initialize(this);
	}
	
	
	public String  toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static OperationData getObject(String xml) throws XOMarshallerException {
		return (OperationData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}

}
