/*
 * Reports an operation's outcome as an ok flag, a return value, a numeric return code and messages
 * keyed by language. It converts to and from XML through XOManager, with getObject casting the
 * parsed result back to Resultado.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Objeto de resultado
 */
public class Resultado implements Serializable, Initializable {

	private static final long serialVersionUID = -907065388433433235L;
	/**
	 * Indica si el resultado es correcto
	 */
	public boolean resultadoOK;
	/**
	 * Valor de retorno
	 */
	public String returnValue;
	/**
	 * Codigo de retorno
	 */
	public int returnCode;
	/**
	 * Los mensajes en multiidioma
	 */
	public Map<String,Mensaje> mensajes;
	
	public Resultado() {
		// Setting up the fields, including the message map, is left to ObjectUtils.initialize;
		// before this call resultadoOK is false and returnCode is 0.
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static Resultado getObject(final String xml) throws XOMarshallerException {
		return (Resultado)XOManager.getObject(XMLProperties.get("p12ft",
		                                                        "objectMapPath"),
		                                      xml);
	}	
}
