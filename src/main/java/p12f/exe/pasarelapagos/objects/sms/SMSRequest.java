/*
 * Request envelope whose root is an SMSMessageList. Messages are added through it, and the whole
 * request is marshalled to or from XML with the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class SMSRequest
  implements Serializable {
	private static final long serialVersionUID = 5008275145093599813L;
	
	public SMSRequest() {
		ObjectUtils.initialize(this);
	}

	public SMSMessageList		smsRequestMessageList;	//Elemento raiz
	
	/**
	 * Delegates to SMSMessageList.addMessage, so it needs smsRequestMessageList to be non-null and
	 * that object's own list to exist as well. It always returns true.
	 */
	public boolean addMessageToRequestMessageList(SMSMessage sms) {
		this.smsRequestMessageList.addMessage(sms);
		return true;
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SMSRequest getObject(final String object) throws XOMarshallerException {
		return (SMSRequest)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
	

}
