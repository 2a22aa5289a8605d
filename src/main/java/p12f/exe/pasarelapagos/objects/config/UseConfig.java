package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

/**
 * Objeto para contener los usos de un tipo de pago concreto<p>
 * 
 * Bean que encapsula la configuración de un uso de un tipo de pago<p>
 */
public class UseConfig
	 extends BaseConfigObject
{
	private static final long serialVersionUID = 557209361978635312L;
	
	/**
	 * A two-character code compared as text, so "00" and "0" are different values.
	 */
	public static final String USO_TASA = "00";
	/*
	 * Atributos
	 */
	public String oid;
	public Map<String,String> descripcion;
	/*
	 * Constructor
	 */
    public UseConfig() {
    	ObjectUtils.initialize (this);
    }
	/**
     * Obtiene el objeto UseConfig a partir de su xml   
     * @param pXML parámetro xml 
     * @return	objeto UseConfig con todos sus elementos
     * @throws XOMarshallerException Gestión de Excepciones 
     */
	public static UseConfig getObject (final String pXML)
							throws XOMarshallerException {
		// Fails with ClassCastException if the XML maps to a class other than UseConfig. It uses
		// the shared "p12ft"/"objectMapPath" mapping file.
		return (UseConfig)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), pXML);
	}
    /**
     * Convierte el objeto UseConfig en xml   
     * @return	xml del objeto UseConfig con todos sus elementos  
     * @throws XOMarshallerException Gestión de Excepciones 
     */
	public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
}
