/*
 * Carries the outcome of initializing a payment: a success flag, the payment data, modified and
 * cancelled flags, and messages keyed by string. It converts to and from XML with XOManager, using
 * the mapping path stored under "p12ft"/"objectMapPath" in XMLProperties, so both directions
 * depend on that property being set.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.Mensaje;

public class InitializeCSBPaymentResult 
	 	 implements Serializable, Initializable{
		
	private static final long serialVersionUID = 2027541542158924901L;
	
	/* Datos generales */
	public boolean resultadoOK;
	public DatosPago datosPago = null;
	public boolean modificado = false;
	public boolean cancelado = false;
	public Map<String,Mensaje> mensajes;
	
	/**
	 * Field initializers run first, so datosPago, modificado and cancelado already hold their
	 * declared values when the instance is passed to ObjectUtils.initialize.
	 */
	public InitializeCSBPaymentResult(){
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	public static InitializeCSBPaymentResult getObject(String xml) throws XOMarshallerException{
		return (InitializeCSBPaymentResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

	
}
