/*
 * A plain holder with public fields whose only behaviour is XML conversion with XOManager under
 * the "p12ft" / "objectMapPath" mapping.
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
 * Clase con la info de configuración necesaria para crear listeners p12ft 
 */
public class HolderCertEventListenerConfig 
	implements Serializable {
	
	private static final long serialVersionUID = 4025535306108830663L;
	
	public String id;
	public String url;
	/**
	 * A Boolean rather than boolean, so an unset value stays null instead of reading as false.
	 */
	public Boolean isInternal;
	public String eventListenerClass;
	public Map<String,String> properties;
	
	public HolderCertEventListenerConfig() {
		// properties starts as an empty map; id, url, isInternal and eventListenerClass stay null
		// until set.
		properties = new HashMap<String,String>();
	}

	@GwtIncompatible
	public static HolderCertEventListenerConfig getObject(String xml) 
	throws XOMarshallerException {
		return (HolderCertEventListenerConfig)XOManager.getObject(XMLProperties.get("p12ft",
			"objectMapPath"),xml);
	}

	@GwtIncompatible
	public String toXML() 
	throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
			"objectMapPath"),this);
	}

}
