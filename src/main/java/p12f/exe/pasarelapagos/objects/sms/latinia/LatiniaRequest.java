/*
 * Request envelope whose root is a LatiniaMessageList. Messages go in through
 * addMessageToRequestMessageList, and the request converts to and from XML with the mapping path
 * from the p12ft property objectMapPath.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class LatiniaRequest
  implements Serializable,Initializable {
	private static final long serialVersionUID = 440481772940293703L;
	
	public LatiniaRequest() {
		ObjectUtils.initialize(this);
	}

	public LatiniaMessageList		smsRequestMessageList;	//Elemento raiz
	
	/**
	 * Within this class only the constructor's ObjectUtils.initialize can make
	 * smsRequestMessageList non-null, and this call needs it to be. It always returns true.
	 */
	public boolean addMessageToRequestMessageList(LatiniaMessage sms) {
		this.smsRequestMessageList.addMessage(sms);
		return true;
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static LatiniaRequest getObject(final String object) throws XOMarshallerException {
		return (LatiniaRequest)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
