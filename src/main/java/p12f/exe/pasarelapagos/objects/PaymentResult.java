/*
 * Maps string keys to PaymentStateData entries, each with an id, datosPago and estado. The object
 * converts to and from XML with XOManager and the p12ft objectMapPath mapping, and calls
 * ObjectUtils.initialize on construction.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Resultado de la consulta
 *
 */
public class PaymentResult implements Serializable, Initializable {

	private static final long serialVersionUID = -9151909676401123056L;
	
	public Map<String,PaymentStateData> paymentStateDatas;
	
	public PaymentResult(){
		ObjectUtils.initialize(this);
	}
	
	public String  toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentResult getObject(String xml) throws XOMarshallerException{
		return (PaymentResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
		
	}

}
