/*
 * Groups the three parts of a gateway request: payment request data, protocol data and
 * presentation data. Each reference is declared null before the constructor passes the instance to
 * ObjectUtils.initialize. getObject and toXML convert the whole bundle with XOManager, using the
 * mapping path read from XMLProperties under "p12ft"/"objectMapPath".
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

import p12f.exe.pasarelapagos.objects.ProtocolData;

public class PaymentGatewayData 
	 	 implements Serializable, Initializable{
		
	private static final long serialVersionUID = 1825565424887267312L;
	public PaymentRequestData paymentRequestData = null;
	public ProtocolData protocolData = null;
	public PresentationRequestData presentationData = null;
	
	public PaymentGatewayData(){
		ObjectUtils.initialize(this);
	}
	
	public static PaymentGatewayData getObject(String xml) throws XOMarshallerException{
		return (PaymentGatewayData)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
}
