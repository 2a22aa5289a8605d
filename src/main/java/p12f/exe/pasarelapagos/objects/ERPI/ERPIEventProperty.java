/*
 * One name/value pair from an ERPI event's dynamic property list. It converts to and from XML
 * through the XOManager object map named by "objectMapPath" in the "p12ft" configuration.
 */
package p12f.exe.pasarelapagos.objects.ERPI;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto que representa una propiedad dinamica de un evento ERPI
 *
 */
public class ERPIEventProperty 
     implements Serializable,
     			Initializable {

	private static final long serialVersionUID = -6086763124370388187L;
	
// Propiedades
    	
	  	public String name;
	  	public String value;

// Constructor

	  	public ERPIEventProperty() {
    		ObjectUtils.initialize(this);
    	}

	  	/**
	  	 * The name and value are assigned after ObjectUtils.initialize runs, so these are the
	  	 * final writes to both fields during construction.
	  	 */
	  	public ERPIEventProperty(final String name, final String value) {
    		ObjectUtils.initialize(this);
	  		
    		this.name  = name;
    		this.value = value;
    	}
	  	
// toXML / getObject
    	
	  	public String toXML() throws XOMarshallerException {
	  		// ERPIEvent.traza calls this for each property when building its trace text.
	  		return XOManager.getXML(XMLProperties.get("p12ft",
	  											  	 "objectMapPath"),
	  							   this);
	  	}	  	
	  	/**
	  	 * Throws a ClassCastException if the XML maps to a different class.
	  	 */
	  	public static ERPIEventProperty getObject(final String xml) throws XOMarshallerException {
	  		return (ERPIEventProperty)XOManager.getObject(XMLProperties.get("p12ft",
                                                              "objectMapPath"),
											  		    xml);
	  	}
}
