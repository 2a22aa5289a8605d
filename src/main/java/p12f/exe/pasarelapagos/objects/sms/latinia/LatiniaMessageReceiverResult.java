/*
 * Result for one receiver as five string fields. As getDataFromSimpleResult in LatiniaResult reads
 * them, each holds a raw XML fragment such as a whole RESULTADO element rather than a bare value.
 * No constructor calls ObjectUtils.initialize.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class LatiniaMessageReceiverResult
  implements Serializable,Initializable {
	private static final long serialVersionUID = -8962180673929470659L;
	
	public		String						receiverNumber;		//Elemento raiz
	public		String						result;
	public		String						messageId;
	public		String						errorCode;
	public		String						errorMessage;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static LatiniaMessageReceiverResult getObject(final String object) throws XOMarshallerException {
		return (LatiniaMessageReceiverResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}

}
