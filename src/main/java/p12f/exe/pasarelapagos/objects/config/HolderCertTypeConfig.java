package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.Mensaje;

/**
 * Objeto de configuración de un tipo de certificado<p>
 *  
 * Bean de configuración de un tipo de certificado, para la parte de certificados.<p>
 */
public class HolderCertTypeConfig
	 extends BaseConfigObject
  implements Comparable<HolderCertTypeConfig>
{
	private static final long serialVersionUID = 8766685611335517498L;
	/*
	 * Atributos 
	 */
    public  String                        oid;
    /**
     * New types start active. The collections below start empty, not null, so callers can add to
     * them directly.
     */
    public  boolean                       activa             = true;	
    public  String                        emisor;           //Codigo de los emisores
    public  String                        tipo;             //Tipo de certificados asociado al emisor   
    public  Map<String,String>            descripcion        = new HashMap<String,String>();
    public  Map<String,Mensaje>           mensajes           = new HashMap<String,Mensaje>();
    public  HolderCertAplicationConfig    aplicacion	         = new HolderCertAplicationConfig();
    public  List<DatoAdicional>           datosAdicionales   = new ArrayList<DatoAdicional>();

    //--------------------------------------------------------------------------------------------------------------------------------
    //	to/from xml
    //--------------------------------------------------------------------------------------------------------------------------------
    /**
     * Método para parsear un objeto HolderCertTypeConfig en xml
     * @return	xml del objeto
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    @GwtIncompatible
	public String toXML ()
    		throws XOMarshallerException {
   		// Uses the same "p12ft"/"objectMapPath" mapping file as the other config beans, so it must
   		// describe this class too.
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
    
    /**
     * Método para parsear el objeto xml correspondiente a HolderCertTypeConfig
     * @param pXML parámetro xml 
     * @return	objeto de la clase de configuración de tipos de certificados 
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    @GwtIncompatible
    public static HolderCertTypeConfig getObject (final String pXML)
								throws XOMarshallerException {
    	// Fails with ClassCastException if the XML maps to a class other than
    	// HolderCertTypeConfig.
    	return (HolderCertTypeConfig)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), pXML);
    }
    //--------------------------------------------------------------------------------------------------------------------------------
    //  sorting criteria
    //--------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int compareTo(final HolderCertTypeConfig data) { 			
	        // Orders by oid alone, so two configs with the same oid compare as equal. Both oids
	        // must be non-null, or this throws NullPointerException.
	        return this.oid.compareTo(data.oid);
	}
}
