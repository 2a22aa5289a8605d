package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;

/**
 * Financial organisation configuration with keys and additional fields. It is read from and
 * written to XML through the mapping file named by the p12ft objectMapPath property.
 */
public class BasicFinantialOrgConfig extends BaseConfigObject {

	// [serialVersionUID]
	private static final long serialVersionUID = 5709203528279816639L;
	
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
	public BasicFinantialOrgConfig() {
		ObjectUtils.initialize(this);		
	}
	 
	/**
	 * Crea un objeto a partir de su XML
	 * @param xml
	 * @return
	 * @throws XOMarshallerException 
	 */
	public static BasicFinantialOrgConfig getObject(final String xml) throws XOMarshallerException {
		// The cast throws ClassCastException if the XML maps to a different class.
		return (BasicFinantialOrgConfig)
					XOManager.getObject(XMLProperties.get("p12ft",
														  "objectMapPath"),
										xml);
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
