/*
 * Holds a listener class name, a bitmap string of listener methods and free-form properties. It
 * converts them to and from XML with XOManager under the "p12ft" / "objectMapPath" mapping.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Clase con la info de configuración necesaria para crear listeners p12f 
 */
public class EventListenerConfig 
	implements Serializable {
	
	private static final long serialVersionUID = 8979097090299134595L;
	
	/**
	 * Kept as an unparsed string; nothing here checks its length or characters.
	 */
	public String eventListenerMethodBitMap;
	public String eventListenerClass;
	public Map<String,String> properties;
	
	public EventListenerConfig() {
		properties = new HashMap<String,String>();
	}

	@GwtIncompatible
	public static EventListenerConfig getObject(String xml) 
	throws XOMarshallerException {
		return (EventListenerConfig)XOManager.getObject(XMLProperties.get("p12ft",
			"objectMapPath"),xml);
	}

	@GwtIncompatible
	public String toXML() 
	throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
			"objectMapPath"),this);
	}

}
