/*
 * Outcome of a send to one receiver number: the result, message id, error code and error text, all
 * as strings. It is converted to and from XML through XOManager with the mapping path read from
 * the p12ft property objectMapPath.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class SMSMessageReceiverResult
  implements Serializable {
	private static final long serialVersionUID = 2888027333434071015L;

	public SMSMessageReceiverResult() {
		ObjectUtils.initialize(this);
	}
	
	public		String						receiverNumber;		//Elemento raiz
	public		String						result;
	public		String						messageId;
	public		String						errorCode;
	public		String						errorMessage;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	/**
	 * The unmarshalled object is cast, so XML describing another mapped type raises
	 * ClassCastException rather than XOMarshallerException.
	 */
	public static SMSMessageReceiverResult getObject(final String object) throws XOMarshallerException {
		return (SMSMessageReceiverResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}

}
