/*
 * Collects SMSMessage objects in smsMessageList and converts them to and from XML with the p12ft
 * objectMapPath mapping. SMSRequest wraps one of these lists as its root.
 */
package p12f.exe.pasarelapagos.objects.sms;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class SMSMessageList
  implements Serializable {
	private static final long serialVersionUID = -8328777541718912592L;

	/**
	 * smsMessageList has no initializer, and within this class only this ObjectUtils.initialize
	 * call can set it before addMessage runs; if it is still null, add throws
	 * NullPointerException.
	 */
	public SMSMessageList() {
		ObjectUtils.initialize(this);
	}
	
	public List<SMSMessage>	smsMessageList;
	
	/**
	 * Always returns true, so the result carries no status.
	 */
	public	boolean addMessage(SMSMessage sms) {
		smsMessageList.add(sms);
		return true;
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SMSMessageList getObject(final String object) throws XOMarshallerException {
		return (SMSMessageList)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
