/*
 * Holds the header of an ERPI event (entity, sender system, typology, action, timestamp,
 * correlation id and session token) and converts it to and from XML through the XOManager object
 * map whose path is read from the "p12ft" configuration. The string constants are the names of JMS
 * message properties that ERPIEventJMSHelper reads to fill the matching fields. The constructor
 * also takes the XML namespace from configuration.
 */
package p12f.exe.pasarelapagos.objects.ERPI;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto que representa la cabecera de un evento ERPI
 *
 */
public class ERPIEventContext 
     implements Serializable,
     			Initializable {

	private static final long serialVersionUID = 4223969663828109319L;

// Constantes
	
		public static final String ENTIDAD = "EventEntity";
		public static final String SISTEMA = "EventWho";			
		public static final String TIPOLOGIA = "EventTipology";
		public static final String WHAT = "EventWhat";
		public static final String TIMESTAMP = "EventTimeStamp";
		public static final String CORRELATIONID = "EventCorrelationId";
		public static final String TOKEN_SESION = "TokenSesion";			

// Propiedades
    	
	  	public String ns;
	  	public String eventEntity;
	  	public String eventWho;
	  	public String eventTipology;
	  	public String eventWhat;
	  	/**
	  	 * A primitive long, so it cannot be null; the JMS helper stores 0 when the message carries
	  	 * no timestamp.
	  	 */
	  	public long   eventTimeStamp;
	  	public String eventCorrelationId;
	  	public String tokenSesion;

// Constructor

	  	public ERPIEventContext() {
    		ObjectUtils.initialize(this);

    		// The namespace comes from the "configERPIEvents/xmlNamespace" setting, not from any
    		// XML, and is read again on each construction.
    		this.ns = XMLProperties.getProperty("p12ft",
    										    "configERPIEvents/xmlNamespace");
    	}

// toXML / getObject
    	
	  	public String toXML() throws XOMarshallerException {
	  		return XOManager.getXML(XMLProperties.get("p12ft",
	  												  "objectMapPath"),
	  							    this);
	  	}	  	
	  	/**
	  	 * The cast fails with a ClassCastException if the XML maps to another class in the shared
	  	 * object map.
	  	 */
	  	public static ERPIEventContext getObject(final String xml) throws XOMarshallerException {
	  		return (ERPIEventContext)XOManager.getObject(XMLProperties.get("p12ft",
					"objectMapPath"),
	  											  	xml);
	  	}
}
