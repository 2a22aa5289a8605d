/*
 * Receiver results for one message. Unmarshalling adds a RESULTADO_SMS_TELEFONOS wrapper inside
 * each MENSAJE element, and marshalling strips it again. toXML and getObject route through these
 * W91D variants, so a round trip returns the unwrapped form.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class LatiniaMessageAllReceiversResult
  implements Serializable,Initializable {
	private static final long serialVersionUID = 1063124023475245100L;

	public LatiniaMessageAllReceiversResult() {
		ObjectUtils.initialize(this);
	}
	
	public		String							messageResultId;
	public List<LatiniaMessageReceiverResult>		smsMessageReceiverResultList;
	
	public	boolean addMessageReceiverResult(LatiniaMessageReceiverResult receiverResult) {
		smsMessageReceiverResultList.add(receiverResult);
		return true;
	}
	
	/**
	 * Removes every opening and closing RESULTADO_SMS_TELEFONOS tag from the marshalled text and
	 * keeps their content in place.
	 */
	public String toXMLW91D() throws XOMarshallerException {
		String xmlSMS =  XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
		return xmlSMS.replaceAll("</?RESULTADO_SMS_TELEFONOS>","");
	}
	/**
	 * Example: <MENSAJE NUM='7'>X</MENSAJE> becomes <MENSAJE
	 * NUM='7'><RESULTADO_SMS_TELEFONOS>X</RESULTADO_SMS_TELEFONOS></MENSAJE>, and NUM must be one
	 * to four digits in single quotes. Wrapping is skipped when the tag is already present, but
	 * matches must cover the whole string and '.' does not cross line breaks. The greedy (.*)
	 * spans from the first MENSAJE to the last on a line.
	 */
	public static LatiniaMessageAllReceiversResult getObjectW91D(final String xml) throws XOMarshallerException {
        // si viene contenido en la etiqueta RESULTADO_SMS_TELEFONOS
        // lo ponemos en el objeto, en caso contrario, hay que ponerlo
        String xmlSMSResult = xml.matches(".*</?RESULTADO_SMS_TELEFONOS>.*")? xml 
        : xml.replaceAll("<MENSAJE NUM='([0-9]{1,4})'>(.*)</MENSAJE>", "<MENSAJE NUM='$1'><RESULTADO_SMS_TELEFONOS>$2</RESULTADO_SMS_TELEFONOS></MENSAJE>");
		return (LatiniaMessageAllReceiversResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xmlSMSResult);
	}
	
	public String toXML() throws XOMarshallerException {
        return this.toXMLW91D();
    }
	
    public static LatiniaMessageAllReceiversResult getObject(final String xml) throws XOMarshallerException {
        return LatiniaMessageAllReceiversResult.getObjectW91D(xml);              
    }

}
