package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto que asocia un uso a una administración, tipo y formato de pago<p>
 */
public class PaymentUse 
	 implements Serializable,Initializable
{
	private static final long serialVersionUID = -982668654556129068L;
	
	/*
	 * Atributos
	 */
    public String  admin;
    /**
     * All four fields are plain strings. Nothing here checks them against existing
     * administrations, types or formats.
     */
    public String  tipo;
    public String  format;
    public String  use;
    /*
     * Constructor
     */
    public PaymentUse() {
    	ObjectUtils.initialize (this);
    }
    /**
     * Obtiene el objeto PaymentUse a partir de su xml   
     * @param pXML parámetro xml 
     * @return	objeto PaymentUse con todos sus elementos
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    public static PaymentUse getObject (final String pXML)
								throws XOMarshallerException {
    	// Unlike the BaseConfigObject beans, this class implements Serializable and Initializable
    	// itself. The cast fails with ClassCastException if the XML maps to another class.
    	return (PaymentUse)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), pXML);
    }
    /**
     * Convierte el objeto PaymentUse en xml   
     * @return	xml del objeto PaymentUse con todos sus elementos  
     * @throws XOMarshallerException Gestión de Excepciones 
     */
    public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
}
