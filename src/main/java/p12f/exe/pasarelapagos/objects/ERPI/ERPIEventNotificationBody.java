package p12f.exe.pasarelapagos.objects.ERPI;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * Objeto que representa el cuerpo de un evento ERPI
 *
 */
public class ERPIEventNotificationBody 
     implements Serializable,
     			Initializable {

	/**
	 * Body of an ERPI event: a list of dynamic name/value properties plus a Base64 payload in
	 * xmlValue.
	 */
	private static final long serialVersionUID = -1503960791374224613L;

	// Propiedades adicionales  	
		public static final int PROPERTY_ID_ADMIN_ID = 0;
		public static final int PROPERTY_ID_FORMATO  = 1;
		public static final int PROPERTY_ID_SUFIJO   = 2;

		public static final String PROPERTY_NAME_ADMIN_ID = "EMISOR";
		public static final String PROPERTY_NAME_FORMATO  = "FORMATO";
		public static final String PROPERTY_NAME_SUFIJO   = "SUFIJO";
		
// Propiedades
    	
	  	public String                  ns;
	  	public List<ERPIEventProperty> ERPIProperties;
	  	public String                  xmlValue;

// Constructor

	  	public ERPIEventNotificationBody() {
    		ObjectUtils.initialize(this);

    		this.ns = XMLProperties.getProperty("p12ft",
    										    "configERPIEvents/xmlNamespace");
    	}

// getDynamicProperty
	  	public ERPIEventProperty getDynamicProperty(final int id) {
	  		// Lookup is by list position, not by name; an id outside 0..size-1 throws
	  		// IndexOutOfBoundsException.
	  		return this.ERPIProperties.get(id);
	  	}

// getXmlValue 	
	  	public String getXmlValue() {
	  		// '.' in the pattern matches any character, so '<![CDATA[' is removed. Only the first
	  		// prefix and the first ']]>' go, e.g. '<![CDATA[data]]>' -> 'data'. A null xmlValue
	  		// throws.
	  		return this.xmlValue.replaceFirst("<!.CDATA.","").replaceFirst("]]>","");
	  	}
// getXmlValueDecoded64 	
	  	public String getXmlValueDecoded64() {
	  		// Returns null if decoding fails. The decoded bytes become a String using the platform
	  		// default charset.
	  		final BASE64Decoder base64Decoder = new BASE64Decoder();
	  		String xml = null;

	  		try {	  			
	  		  xml = new String(base64Decoder.decodeBuffer(this.getXmlValue()));
	  		} catch(final IOException ioe) {
	  			ioe.printStackTrace();
	  		}
	  		return xml;
	  	}
  	
// toXML / getObject
    	
	  	public String toXML() throws XOMarshallerException {
	  		// Output omits the ERPIProperties wrapper; getObject restores it for input that lacks
	  		// it.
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
	  	public static ERPIEventNotificationBody getObject(final String xml) throws XOMarshallerException {
	  		String xmlERPI;
	  		
	  		// Si no viene, se introduce la cadena '<ERPIProperties>' y '</ERPIProperties>' envolviendo
	  		// la lista de propiedades para que se cargue en el campo ERPIProperties.
	  		if (xml.matches(".*<ERPIProperties>.*")) {
	  			xmlERPI = xml;
	  		} else {
	  			// Unlike ERPIEvent.getObject, the 'ns:' prefix is optional here, so both
	  			// <Property> and <ns:Property> lists get wrapped.
	  			xmlERPI = xml.replaceAll("(<(ns:)?Property>.*</(ns:)?Property>)+","<ERPIProperties>$1</ERPIProperties>");
	  		}

	  		return (ERPIEventNotificationBody)XOManager.getObject(XMLProperties.get("p12ft",
	  																	  	   	   "objectMapPath"),
	  														      xmlERPI);
	  	}
}
