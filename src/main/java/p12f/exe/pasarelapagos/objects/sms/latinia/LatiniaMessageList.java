/*
 * Holds the LatiniaMessage objects of one request. LatiniaRequest wraps it as its root, and it
 * converts to and from XML with the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class LatiniaMessageList
  implements Serializable,Initializable {
	private static final long serialVersionUID = -3374991553019354485L;

	public LatiniaMessageList() {
		ObjectUtils.initialize(this);
	}
	
	public List<LatiniaMessage>	smsMessageList;
	
	/**
	 * Appends the message and always returns true. smsMessageList has no initializer, so this
	 * relies on the constructor's ObjectUtils.initialize having set it.
	 */
	public	boolean addMessage(LatiniaMessage sms) {
		smsMessageList.add(sms);
		return true;
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static LatiniaMessageList getObject(final String object) throws XOMarshallerException {
		return (LatiniaMessageList)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
