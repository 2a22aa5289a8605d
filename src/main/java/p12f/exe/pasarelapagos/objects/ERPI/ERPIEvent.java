package p12f.exe.pasarelapagos.objects.ERPI;

import com.ejie.r01f.util.DateUtils;
import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto que representa un evento ERPI (contexto y cuerpo)
 *
 */
public class ERPIEvent 
     implements Serializable,
     			Initializable {

	/**
	 * Full ERPI event: context holds the header, notificationBody holds the dynamic properties and
	 * the Base64 payload.
	 */
	private static final long serialVersionUID = -3735465470391080127L;

// Propiedades
    	
	  	public ERPIEventContext context;
	  	public ERPIEventNotificationBody notificationBody;

// Constructor

	  	public ERPIEvent() {
    		ObjectUtils.initialize(this);
    	}
    	
// toXML / getObject
    	
	  	public String toXML() throws XOMarshallerException {
	  		// The wrapper tag is stripped after marshalling, so the output lists the Property
	  		// elements directly; getObject puts the wrapper back when it is absent.
	  		String xml;
	  		// Marshallado normal
	  		xml = XOManager.getXML(XMLProperties.get("p12ft",
	  											  	 "objectMapPath"),
	  							   this);

	  		// Se reemplazan las cadenas '<ERPIProperties>' y '</ERPIProperties>' por cadenas vacías
	  		// para que el String final quede sin la etiqueta envoltorio de la lista de propiedades
	  		xml = xml.replaceAll("</?ERPIProperties>","");
	  		 
	  		return xml;
	  	}	  	
	  	/**
	  	 * Both patterns run in DOTALL mode, so the XML may be spread over several lines.
	  	 */
	  	public static ERPIEvent getObject(final String xml) throws XOMarshallerException {
	  		String xmlERPI;
	  		
	  		// Si no viene, se introduce la cadena '<ERPIProperties>' y '</ERPIProperties>' envolviendo
	  		// la lista de propiedades, tal y como se espera en la clase ERPIEventNotificationBody.
	  		if (xml.matches("(?s).*<ERPIProperties>.*")) {
	  			xmlERPI = xml;
	  		} else {
	  			// Greedy .* wraps everything from the first <ns:Property> to the last
	  			// </ns:Property> in one wrapper, e.g.
	  			// '<ns:Property>a</ns:Property><ns:Property>b</ns:Property>' gets a single
	  			// '<ERPIProperties>' around both. Only the 'ns:' prefix is recognised here.
	  			xmlERPI = xml.replaceAll("(?s)(<ns:Property>.*</ns:Property>)+","<ERPIProperties>$1</ERPIProperties>");
	  		}

	  		return (ERPIEvent)XOManager.getObject(XMLProperties.get("p12ft",
															  	 	"objectMapPath"),
									  		   	  xmlERPI);
	  	}
	  	  	
	  	/**
	  	 * Strips the XML declaration before parsing the body. If parsing fails the error is only
	  	 * printed: context is already a fresh ERPIEventContext and notificationBody keeps its
	  	 * previous value.
	  	 */
	  	public void initializeFromXMLString(final String xml) {
	  		try {
		  		// context vacío
		  		this.context = new ERPIEventContext();	  		
		  		
		  		// notificationBody con lo recibido como parametro
		  		this.notificationBody = ERPIEventNotificationBody.getObject(xml.replaceFirst("<[?]{1}xml .*[?]{1}>",""));
	  		} catch(final XOMarshallerException xme) {
	  			xme.printStackTrace();
	  		}
	  	}
	  		
// traza
	  	
	  	public String traza() {
	  		String strTraza = null;
	  		String strNow   = DateUtils.getTimeStamp();
	  		
			// An XOMarshallerException from a property or body toXML() ends the trace early and
			// returns the text built so far; a null context or notificationBody is not caught.
			try {
				// Context
				strTraza = "\n" + strNow + "; ERPIEvent; Context ************************";
				strTraza += "\n** EventEntity        : " + this.context.eventEntity;
				strTraza += "\n** EventWho           : " + this.context.eventWho;
				strTraza += "\n** EventTipology      : " + this.context.eventTipology;
				strTraza += "\n** EventWhat          : " + this.context.eventWhat;
				strTraza += "\n** EventTimeStamp     : " + this.context.eventTimeStamp;
				strTraza += "\n** EventCorrelationId : " + this.context.eventCorrelationId;
				strTraza += "\n** TokenSesion        : " + this.context.tokenSesion;
				
				// Propiedades
				strTraza += "\n" + strNow + "; ERPIEvent; Propiedades dinamicas **********";
				for (int i=0; i < this.notificationBody.ERPIProperties.size(); i++) {
					ERPIEventProperty ep = this.notificationBody.getDynamicProperty(i);
					strTraza+= "\n** Property: " + ep.name + " = " + ep.value + ", XML: " + ep.toXML();
				}
				
				// xmlValue
				final String xmlGatewayEvent64 = this.notificationBody.getXmlValue();
				final String xmlGatewayEvent   = this.notificationBody.getXmlValueDecoded64();
				
				strTraza += "\n" + strNow + "; ERPIEvent; xmlValue ***********************";
				strTraza += "\n** XML encoded BASE64:" + "\n" + "   " + xmlGatewayEvent64;
				strTraza += "\n** XML decoded BASE64:" + "\n" + "   " + xmlGatewayEvent;			
				strTraza += "\n** XML notificationBody:" + "\n" + "   " + this.notificationBody.toXML();	
				strTraza += "\n";				

			} catch(final XOMarshallerException xme) {
				xme.printStackTrace();
			}
			return strTraza;
	  	}
}
