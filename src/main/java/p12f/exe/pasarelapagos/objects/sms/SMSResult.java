/*
 * Top of the result tree: a list of SMSMessageResult, each of which holds SMSMessageReceiverResult
 * entries. getObject and toXML convert it with the mapping path read from the p12ft property
 * objectMapPath.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class SMSResult 
  implements Serializable {
	private static final long serialVersionUID = -6126177897517912483L;

	public SMSResult() {
		ObjectUtils.initialize(this);
	}
	
    public List<SMSMessageResult>	smsMessageResultList;
	
	/**
	 * Adds nulls and duplicates as given and always returns true. It depends on
	 * smsMessageResultList already existing.
	 */
	public	boolean addMessageResult(SMSMessageResult smsResult) {
		smsMessageResultList.add(smsResult);
		return true;
	}
	
	public static SMSResult getObject(final String object) throws XOMarshallerException {
		return (SMSResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}	

}
