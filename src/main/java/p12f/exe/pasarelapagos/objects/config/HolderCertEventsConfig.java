package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Map;

/**
 * Objeto de configuración para los eventos de la clase HolderCert<p>
 *  
 * Bean de configuración de un objeto de eventos asociados a una instancia de objetos de configuración de certificados<p>
 */
public class HolderCertEventsConfig
	 extends BaseConfigObject
{
	private static final long serialVersionUID = -733263653927909016L;
	/*
	 * Constantes
	 */
    public static final String DEFAULT  = "default";
    public static final String SIMPLE   = "simple";
	public static final String MULTIPLE = "multiple";
	public static final String BATCH    = "batch";
	/*
	 * Atributos
	 */
    public String eventListenerMethodBitMap = null;																					//Mapa de bits de los métodos de los listeners
    public Map<String,HolderCertEventListenerConfig> eventListenerConfigMap = null;													//Mapa de configuración de los listeners de eventos 
    /**
     * Defaults when the XML leaves these flags out: requests are sent compressed, with no extra
     * holder data and no account constraints.
     */
    public boolean sendEventsZipped = true;																							//Flag que indica si se envía la petición de forma comprimida
    public boolean sendAditionalHolderData = false;																					//Flag para indicar si se deben enviar datos del titular en la petición
    public boolean sendAccountConstraintList = false;																				//Flag para indicar si se deben enviar los restricciones de cuenta en la petición
    //--------------------------------------------------------------------------------------------------------------------------------
    //	constructor
    //--------------------------------------------------------------------------------------------------------------------------------
    /**
     * Constructor: inicializa el mapa de configuración de los listeners
     */
    public HolderCertEventsConfig() {
    	// Built here so a new instance can take listener configs without a null check.
    	this.eventListenerConfigMap 					  = new HashMap<String, HolderCertEventListenerConfig>();
    }
    //--------------------------------------------------------------------------------------------------------------------------------
    //	to/from xml
    //--------------------------------------------------------------------------------------------------------------------------------
    /**
     * Método para parsear un objeto HolderCertEventsConfig en xml
     * @return	xml del objeto
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    @GwtIncompatible
	public String toXML ()
    		throws XOMarshallerException {
   		// @GwtIncompatible keeps this out of GWT client code, because marshalling and property
   		// lookup run only on the server. The mapping file path comes from property "objectMapPath"
   		// of "p12ft".
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
    /**
     * Método para parsear el objeto xml correspondiente a HolderCertEventsConfig
     * @param pXML parámetro xml 
     * @return	objeto de la clase de configuración de eventos de certificados 
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    @GwtIncompatible
    public static HolderCertEventsConfig getObject (final String pXML)
								throws XOMarshallerException {
    	// The cast assumes the mapping turns this XML into a HolderCertEventsConfig. XML that maps
    	// to another class fails here with ClassCastException.
    	return (HolderCertEventsConfig)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), pXML);
    }
}
