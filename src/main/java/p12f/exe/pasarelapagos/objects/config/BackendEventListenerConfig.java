/*
 * Settings for backend event listeners: a map of listener implementation configurations by key,
 * plus free-form string properties. Both maps are created empty at declaration, so a new instance
 * has no null collections. The class converts to and from XML with the XOManager object map named
 * by "objectMapPath" in the "p12ft" configuration.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BackendEventListenerConfig 
	 implements Serializable {

	private static final long serialVersionUID = 6430906052417371019L;
	
// Propiedades	  	
	  	public Map<String,BackendEventListenerImplConfig> eventListenerImplementations =	new HashMap<String,BackendEventListenerImplConfig>();
	  	public Map<String,String> properties = new HashMap<String,String>();
	  	
// getObject	
		@GwtIncompatible 
		public static BackendEventListenerConfig getObject(final String xml) throws XOMarshallerException {
			// Throws a ClassCastException if the XML maps to a different class in the shared
			// object map.
			return (BackendEventListenerConfig)XOManager.getObject(XMLProperties.get("p12ft",
          																			 "objectMapPath"), 
																				   xml);
		}			  	
// toXML		
		@GwtIncompatible 
	  	public String toXML() throws XOMarshallerException {
	  		// Marshals both maps with the same object map that getObject reads.
	  		return XOManager.getXML(XMLProperties.get("p12ft",
	  												  "objectMapPath"),
	  							    this);
	  	}
}
