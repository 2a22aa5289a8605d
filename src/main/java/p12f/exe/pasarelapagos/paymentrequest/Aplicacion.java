/*
 * Describes an application: its code, names keyed by String, owner, image, internal flag, manager,
 * event listener settings and additional data keyed by name. The constructor builds every nested
 * object, so a new instance has no null collections or sub-objects apart from isInternal. XML
 * conversion uses XOManager with the p12ft object map path.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.AppManager;
import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.config.BackendEventListenerConfig;
import p12f.exe.pasarelapagos.objects.config.EventListenerConfig;

/**
 * 
 * Clase que identifica una aplicación
 */
public class Aplicacion implements Serializable {
	private static final long serialVersionUID = 1L;

	public String codigo;
	
	public Map<String,String> nombre;
	
	public String responsable;
	
	public Imagen imagen;
	
	/**
	 * Boxed so it can hold three states; null means the value was never set, which differs from
	 * false.
	 */
	public Boolean isInternal = null;

	public AppManager appManger = null;
	
	public EventListenerConfig eventListenerConfig;
	public BackendEventListenerConfig backendEventListenerConfig;
	
	public Map<String,DatoAdicional> datosAdicionales;

	/**
	 * Constructor por defecto
	 */
	public Aplicacion() {
		// Everything is created empty here, so code that reads these fields need not check them
		// for null unless XML loading sets them to null.
		this.nombre=new HashMap<String,String>();
		this.imagen = new Imagen();
		this.eventListenerConfig = new EventListenerConfig();
		this.backendEventListenerConfig=new BackendEventListenerConfig();
		this.datosAdicionales=new HashMap<String,DatoAdicional>();
		this.appManger = new AppManager();
	}

	/**
	 * Casts to Aplicacion, which throws ClassCastException if the XML maps to another class.
	 */
	@GwtIncompatible
	public static Aplicacion getObject(final String xml) throws XOMarshallerException {
		return (Aplicacion)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
