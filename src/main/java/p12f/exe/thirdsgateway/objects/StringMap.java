/*
 * Pairs an id with an untyped Map, the same shape as MapObject plus the id, and converts it to XML
 * and back through XOManager with the configured p12ft object map.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class StringMap 
	 implements Initializable,Serializable{
	private static final long serialVersionUID = -306705345727193382L;
	
    public String id;
    
    public Map object;
    
    public StringMap() {
    	ObjectUtils.initialize(this);
	}
    
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}
	
	/**
	 * Returns whatever XOManager builds, cast to StringMap; XML of another mapped class fails at
	 * the cast.
	 */
	public static StringMap getObject(final String xml) throws XOMarshallerException {
		return (StringMap)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
