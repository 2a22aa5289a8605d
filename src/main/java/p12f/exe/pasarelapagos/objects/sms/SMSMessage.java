/*
 * One SMS as five string fields, converted to and from XML by XOManager with the object map whose
 * path comes from the p12ft property objectMapPath. getObject casts the unmarshalled result, so
 * XML mapped to another type fails with ClassCastException.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class SMSMessage
  implements Serializable {
	private static final long serialVersionUID = 3707683691743824854L;

	public SMSMessage() {
		ObjectUtils.initialize(this);
	}
	
	public		String						acuse;				//Elemento raiz
	public		String						timeStamp;
	public		String						expireTime;
	public		String						messageContent;
	public		String						receiverNumber;
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SMSMessage getObject(final String object) throws XOMarshallerException {
		return (SMSMessage)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}

}
