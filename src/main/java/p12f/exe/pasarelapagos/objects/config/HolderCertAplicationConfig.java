/*
 * A plain data holder with public fields; its only behaviour is conversion to and from XML with
 * XOManager, using the mapping path stored under "p12ft" / "objectMapPath".
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.Imagen;

/**
 * Configuración de una aplicación: nombre, responsable, imagen, eventos y datos adicionales.
 */
public class HolderCertAplicationConfig 
	implements Serializable {
	
	private static final long serialVersionUID = -5508713111128184879L;

	public String codigo; 
	public Map<String,String> nombre;
	public String responsable;
	public Imagen imagen;
	
	public HolderCertEventsConfig eventListenerConfig;
	public Map<String,DatoAdicional> datosAdicionales;
	
	/**
	 * The maps start empty, and imagen and eventListenerConfig start as new objects; codigo and
	 * responsable stay null until set or read from XML.
	 */
	public HolderCertAplicationConfig() {
		
		//Colocamos ciertos atributos por defecto
		nombre = new HashMap<String,String>();
		imagen = new Imagen();
		eventListenerConfig = new HolderCertEventsConfig();
		datosAdicionales = new HashMap<String,DatoAdicional>();
	}
		
	
	@GwtIncompatible
	public static HolderCertAplicationConfig getObject(String xml) 
	throws XOMarshallerException {
		// The cast assumes the XML maps to this class; XML of another mapped type fails here with
		// a ClassCastException.
		return (HolderCertAplicationConfig)XOManager.getObject(XMLProperties.get("p12ft",
			"objectMapPath"),xml);
	}

	@GwtIncompatible
	public String toXML() 
	throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
			"objectMapPath"),this);
	}
}
