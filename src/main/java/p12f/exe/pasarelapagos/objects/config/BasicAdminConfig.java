package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;

/**
 * Admin configuration with keys and additional fields. It is read from and written to XML through
 * the mapping file named by the p12ft objectMapPath property.
 */
public class BasicAdminConfig extends BaseConfigObject {
	// [serialVersionUID]
	private static final long serialVersionUID = 1L;	
	
	/**
	 * 	id
	 */
	public String oid;
	
	/**
	 * CLAVES
	 */
	public Map<String,String> claves;
	
	/**
	 * 	CAMPOS ADICIONALES
	 */
	public Map<String,DatoAdicional> datosAdicionales;
	 
	/**
	 * CONSTRUCTOR. Por defecto, se inicializan los elementos no inicializados
	 */
	public BasicAdminConfig() {
		ObjectUtils.initialize(this);		
	}
	 
	/**
	 * Crea un objeto a partir de su XML
	 * @param pXml
	 * @return
	 * @throws XOMarshallerException 
	 */
	public static BasicAdminConfig getObject(final String pXml) throws XOMarshallerException {
		// The cast throws ClassCastException if the XML maps to a different class.
		return (BasicAdminConfig)
					XOManager.getObject(XMLProperties.get("p12ft",
														  "objectMapPath"),
										pXml);
	}
	/**
	 * 	Devuelve el objeto serializado en XML
	 * @return
	 * @throws XOMarshallerException 
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
										      	  "objectMapPath"),
						  		this);
	}
}
