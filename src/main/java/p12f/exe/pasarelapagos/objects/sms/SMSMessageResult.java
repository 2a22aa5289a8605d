/*
 * Groups the per-receiver SMSMessageReceiverResult entries of one message under messageResultId.
 * SMSResult holds a list of these, and all three classes convert to XML with the same p12ft
 * objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class SMSMessageResult
  implements Serializable {
	private static final long serialVersionUID = -215975695978778554L;

	public SMSMessageResult() {
		ObjectUtils.initialize(this);
	}
	
	public		String							messageResultId;
	public List<SMSMessageReceiverResult>		smsMessageReceiverResultList;
	
	/**
	 * Appends without any checks and always returns true. If smsMessageReceiverResultList is still
	 * null after initialization or unmarshalling, this throws NullPointerException.
	 */
	public	boolean addMessageReceiverResult(SMSMessageReceiverResult receiverResult) {
		smsMessageReceiverResultList.add(receiverResult);
		return true;
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SMSMessageResult getObject(final String object) throws XOMarshallerException {
		return (SMSMessageResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}

}
