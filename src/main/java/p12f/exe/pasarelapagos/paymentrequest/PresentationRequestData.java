/*
 * Carries presentation settings: a language code and maps of images, messages, payment modes and
 * financial organisations, all keyed by string. The fields have no declared values, and the
 * constructor passes the instance to ObjectUtils.initialize. XML conversion in both directions
 * uses XOManager with the mapping path from XMLProperties under "p12ft"/"objectMapPath".
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;

public class PresentationRequestData
		 implements Serializable, Initializable{ 

	private static final long serialVersionUID = 1354618184509192067L;
	
	public String idioma;
	public Map<String,Imagen> imagenes;
	public Map<String,Mensaje> mensajes;
	public Map<String,PaymentMode> paymentModes;
	public Map<String,FinantialOrg> finantialOrgs;
	
	public PresentationRequestData(){
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	public static PresentationRequestData getObject(String xml) throws XOMarshallerException{
		return (PresentationRequestData)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
}
