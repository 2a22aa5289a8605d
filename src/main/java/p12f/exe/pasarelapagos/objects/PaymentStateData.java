/*
 * Pairs a payment id with its DatosPago and Estado. It is the value type of PaymentResult's map
 * and converts to and from XML through XOManager with the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PaymentStateData implements Serializable,Initializable {

	private static final long serialVersionUID = -2797859829978423487L;
	
	public String id;
	
	public DatosPago datosPago;
	
	public Estado estado;
	
	public PaymentStateData(){
		ObjectUtils.initialize(this);
	}
	
	public String  toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentStateData getObject(String xml) throws XOMarshallerException{
		return (PaymentStateData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
		
	}

}
