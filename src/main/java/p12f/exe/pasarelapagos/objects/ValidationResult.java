/*
 * Carries the outcome of a validation (a boolean result, the Pago concerned, messages keyed by
 * language and an optional signed-authorisation result) and converts it to and from XML through
 * XOManager.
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
 * Objeto con el resultado de una validación
 *
 */
public class ValidationResult implements Serializable, Initializable {

	private static final long serialVersionUID = -9089172921130030317L;
	public ValidationResultSignedAuth validationResultSignedAuth;
	public boolean resultado;
	public Pago pago;
	public Map<String,Mensaje> mensajes;
	
	public ValidationResult() {
		this.validationResultSignedAuth = null;
		// The explicit null assignment comes first, so the signed-auth result stays null unless
		// ObjectUtils.initialize assigns it.
		ObjectUtils.initialize(this);
 	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static ValidationResult getObject(final String xml) throws XOMarshallerException {
		return (ValidationResult)XOManager.getObject(XMLProperties.get("p12ft",
		                                                               "objectMapPath"),
		                                             xml);
	}
}
