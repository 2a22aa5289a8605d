/*
 * Holds the same five string fields as SMSMessage, with acuse as the root element, and converts to
 * and from XML through XOManager using the mapping path from the p12ft property objectMapPath. It
 * declares no constructor, so no ObjectUtils.initialize call is made and every field starts as
 * null.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class LatiniaMessage
  implements Serializable,Initializable {
	private static final long serialVersionUID = 3707683691743824854L;
	
	public		String						acuse;				//Elemento raiz
	public		String						timeStamp;
	public		String						expireTime;
	public		String						messageContent;
	public		String						receiverNumber;
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static LatiniaMessage getObject(final String object) throws XOMarshallerException {
		return (LatiniaMessage)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
