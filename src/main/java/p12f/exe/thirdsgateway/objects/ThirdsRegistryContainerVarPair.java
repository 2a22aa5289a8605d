/*
 * Names a variable together with the container that holds it, as two plain strings with no
 * constructor logic, and converts to XML and back through XOManager with the configured object
 * map.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class ThirdsRegistryContainerVarPair
	 implements Serializable{

	private static final long serialVersionUID = 2645455860680192317L;
	
	public String container;
	public String variable;
	
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

	public static ThirdsRegistryContainerVarPair getObject(final String xml) throws XOMarshallerException {
		return (ThirdsRegistryContainerVarPair)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
