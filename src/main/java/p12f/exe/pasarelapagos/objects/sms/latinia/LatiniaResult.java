/*
 * Top-level result, a list of LatiniaMessageAllReceiversResult, whose plain XML is rewritten to a
 * form with RESULTADO_PETICION, RESULTADO_MENSAJES and RESULTADO_SMS_TELEFONOS wrappers before
 * XOManager maps it. getObject adds the wrappers and calls getObjectW91D, while toXML calls
 * toXMLW91D, which strips them. getDataFromSimpleResult reads single fields from the first
 * receiver.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class LatiniaResult 
  implements Serializable,Initializable {
	private static final long serialVersionUID = 6044778635247835451L;

	public LatiniaResult() {
		ObjectUtils.initialize(this);
	}
	
    public List<LatiniaMessageAllReceiversResult>	smsMessageResultList;
	
	public	boolean addMessageResult(LatiniaMessageAllReceiversResult smsResult) {
		smsMessageResultList.add(smsResult);
		return true;
	}
	
	/**
	 * The receiver and message wrappers are removed entirely. RESULTADO_PETICION is then renamed
	 * to PETICION in both opening and closing tags, because the pattern matches the name after
	 * either "<" or "</".
	 */
	public String toXMLW91D() throws XOMarshallerException {
		String xmlSMS =  XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
        xmlSMS = xmlSMS.replaceAll("</?RESULTADO_SMS_TELEFONOS>",""); 
        xmlSMS = xmlSMS.replaceAll("</?RESULTADO_MENSAJES>","");
        xmlSMS = xmlSMS.replaceAll("RESULTADO_PETICION>","PETICION>");
        
        return xmlSMS;
	}
	public String toXML() throws XOMarshallerException {
		return this.toXMLW91D();
    }
	
	/**
	 * Uses the same conditional wrapping as LatiniaMessageAllReceiversResult, but the lazy (.*?)
	 * wraps each MENSAJE on a line separately. Text that has already passed through getObject
	 * contains the tag, so nothing is wrapped twice.
	 */
	public static LatiniaResult getObjectW91D(final String xml) throws XOMarshallerException {
        System.out.println("TRAZA(LatiniaResult.getObjectW91D): " + xml);
        // si viene contenido en la etiqueta RESULTADO_SMS_TELEFONOS
        // lo ponemos en el objeto, en caso contrario, hay que ponerlo
        String xmlSMSResult = xml.matches(".*</?RESULTADO_SMS_TELEFONOS>.*")? xml 
            : xml.replaceAll("<MENSAJE NUM='([0-9]{1,4})'>(.*?)</MENSAJE>", "<MENSAJE NUM='$1'><RESULTADO_SMS_TELEFONOS>$2</RESULTADO_SMS_TELEFONOS></MENSAJE>");

        return (LatiniaResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xmlSMSResult);
    }
	/**
	 * Example: <PETICION><MENSAJE NUM='1'>A</MENSAJE></PETICION> becomes
	 * <RESULTADO_PETICION><RESULTADO_MENSAJES><MENSAJE
	 * NUM='1'><RESULTADO_SMS_TELEFONOS>A</RESULTADO_SMS_TELEFONOS></MENSAJE></RESULTADO_MENSAJES></RESULTADO_PETICION>.
	 * The greedy PETICION pattern reaches from the first PETICION on a line to the last. Both
	 * trace lines print the text to standard output.
	 */
	public static LatiniaResult getObject(final String xml) throws XOMarshallerException {
        System.out.println("TRAZA(LatiniaResult.getObject): " + xml);
        // Se envuelven la peticion y los mensajes en las etiquetas RESULTADO_* del formato W91D
        String xmlW91D = xml.replaceAll("PETICION>(.*)</PETICION","RESULTADO_PETICION><RESULTADO_MENSAJES>$1</RESULTADO_MENSAJES></RESULTADO_PETICION");
        xmlW91D = xmlW91D.replaceAll("<MENSAJE NUM='([0-9]{1,4})'>(.*?)</MENSAJE>", "<MENSAJE NUM='$1'><RESULTADO_SMS_TELEFONOS>$2</RESULTADO_SMS_TELEFONOS></MENSAJE>");
        System.out.println("TRAZA(LatiniaResult.getObject): " + xmlW91D);
        return LatiniaResult.getObjectW91D(xmlW91D);
    }
	/**
	 * 
	 * @param fieldName Los posibles pueden ser: TELEFONO, RESULTADO, CODIGO_ERROR, MENSAJE_ERROR, IDENTIFICADOR 
	 * @return String devuelve el valor del campo solicitado, contenido en la respuesta, o cadena vacia si no aplica.
	 */
	public String getDataFromSimpleResult(String fieldName){
	    // Reads only the first message and its first receiver. An empty list at either level makes
	    // next() throw NoSuchElementException, and a null field makes the replaceFirst that reads
	    // it throw NullPointerException.
	    Iterator<LatiniaMessageAllReceiversResult> ir = this.smsMessageResultList.iterator();
	    
	    LatiniaMessageAllReceiversResult smsResult = ir.next();
	    
	    Iterator<LatiniaMessageReceiverResult> it  = smsResult.smsMessageReceiverResultList.iterator();
        
	    LatiniaMessageReceiverResult receiverResult = it.next();          
        
        // replaceFirst keeps only the captured group and returns the fragment unchanged when the
        // pattern does not match. TELEFONO takes the NUM attribute in double quotes: <TELEFONO
        // NUM="600">x</TELEFONO> gives 600.
        if(fieldName.equalsIgnoreCase("TELEFONO")){
            return receiverResult.receiverNumber.replaceFirst(".*<TELEFONO NUM=\"(.*)\">.*</TELEFONO>.*", "$1");                      
        } else if (fieldName.equalsIgnoreCase("RESULTADO")){
            return receiverResult.result.replaceFirst(".*<RESULTADO>(.*)</RESULTADO>.*", "$1");                      
        }
        
        // OK is compared ignoring case. When RESULTADO is KO, a request for IDENTIFICADOR returns
        // an empty string; when it is OK, requests for CODIGO_ERROR and MENSAJE_ERROR return an
        // empty string.
        String result = receiverResult.result.replaceFirst(".*<RESULTADO>(.*)</RESULTADO>.*", "$1");
        
        if (result.equalsIgnoreCase("OK")){
            if(fieldName.equalsIgnoreCase("IDENTIFICADOR")){
                return receiverResult.messageId.replaceFirst(".*<IDENTIFICADOR>(.*)</IDENTIFICADOR>.*", "$1");
            }
        } else {
            if(fieldName.equalsIgnoreCase("CODIGO_ERROR")){
                return receiverResult.errorCode.replaceFirst(".*<CODIGO_ERROR>(.*)</CODIGO_ERROR>.*", "$1");
            } else if (fieldName.equalsIgnoreCase("MENSAJE_ERROR")){
                return receiverResult.errorMessage.replaceFirst(".*<MENSAJE_ERROR>(.*)</MENSAJE_ERROR>.*", "$1");
            }
        }                       
        
        // Reached for unknown field names and for fields that do not apply to the current result.
        return "";
    }
}
