/*
 * Wraps a single untyped Map so it can be turned into XML and back with the r01f XOManager, using
 * the object map whose path is read from the p12ft property objectMapPath.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class MapObject
	 implements Initializable,Serializable{

	private static final long serialVersionUID = 7456409852797595834L;

	public Map object;
	
    public MapObject() {
    	ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

	/**
	 * The cast fails if the XML describes a different mapped class.
	 */
	public static MapObject getObject(final String xml) throws XOMarshallerException {
		return (MapObject)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
