/*
 * Describes the holder of a resolution (id, third-party type, name, account number and an optional
 * Backend) and converts it to and from XML through XOManager. The mapping location is taken from
 * the p12ft properties on each call.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

import p12f.exe.pasarelapagos.paymentrequest.Backend;

/**
 * Objeto con datos del titular de la resolucion
 */
public class ResolutionHolder implements Serializable, Initializable {

	private static final long serialVersionUID = 2976048980581592195L;
	/**
	 * Identificador
	 */
	public String id;
	/**
	 * Tipo de tercero
	 */
	public String tipoTercero; 
	/**
	 * Nombre del titular de la resolucion
	 */
	public String resolutionHoldername;
	/**
	 * Numero de cuenta del titular de la resolucion
	 */
	public String resolutionHolderAccountNumber;
	/**
	 * Starts null from its initializer; the constructor's ObjectUtils.initialize call runs
	 * afterwards and may assign it, so callers should expect either.
	 */
	public Backend backend = null;

	
	public ResolutionHolder() {
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static ResolutionHolder getObject(final String xml) throws XOMarshallerException {
		return (ResolutionHolder)XOManager.getObject(XMLProperties.get("p12ft",
		                                                               "objectMapPath"),
		                                             xml);
	}	
}
