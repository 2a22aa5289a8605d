package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

/**
 * Objeto para el almacenamiento de la configuración una instancia de pasarela de pagos<p>
 *  
 * Bean que encapsula la configuración de una instancia de Pasarela de Pagos<p>
 */
public class InstanceConfig
	 extends BaseConfigObject 
{
	private static final long serialVersionUID = 5469175576209922347L;
	/*
	 * Atributos
	 */
	public   String      oid;
	public   boolean     activa 					= true;		
	/**
	 * Defaults: active, and not the default instance.
	 */
	public   boolean     esInstanciaPorDefecto      = false;
	/**
	 * These maps are raw types, so their entry types depend on the XML mapping and reading them
	 * needs casts.
	 */
	public   Map         descripcion;
	public   String      idioma;
	public   Map	     imagenes;
	public   String 	 tipoLetra;
	public   Map	     colores; 	
	public   Map	     urls; 	
	public   Map	     headerPath; 	
	public   Map	     footerPath; 	
	public	 Map		 finantialOrgs;
	public	 Map		 paymentModes; 	 
	public   Map	     admins;
	
    public InstanceConfig() {
    	ObjectUtils.initialize (this);
    }
    /**
     * Obtiene el objeto InstanceConfig a partir de su xml   
     * @param pXML parámetro xml 
     * @return	objeto InstanceConfig con todos sus elementos
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    public static InstanceConfig getObject (final String pXML)
								throws XOMarshallerException {
    	// Fails with ClassCastException if the XML maps to a class other than InstanceConfig.
    	return (InstanceConfig)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), pXML);
    }
    
    /**
     * Convierte el objeto InstanceConfig en xml   
     * @return	xml del objeto InstanceConfig con todos sus elementos  
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
}
