/*
 * A concept of a payment request that adds a map of backend data keyed by id and a tri-state
 * non-budget flag. It converts to XML through XOManager with the p12ft object map, and its XML
 * methods are excluded from GWT client compilation.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.Concepto;

public class ConceptoPeticion extends Concepto implements Serializable{


	private static final long serialVersionUID = -1410078985632471305L;

	public Map<String,BackendData> backendDataMap;
	/**
	 * null means the flag is unset, as distinct from false.
	 */
	public Boolean noPresupuestario = null;
	
	/**
	 * Constructor por defecto
	 */
	public ConceptoPeticion() {
		// Only the map is created here; fields inherited from Concepto are left to its
		// constructor.
		backendDataMap=new HashMap<String,BackendData>(); 
	}
	
	/**
	 * Returns the declared type Concepto although the object is a ConceptoPeticion, so callers
	 * that need backendDataMap must cast.
	 */
	@GwtIncompatible
	public static Concepto getObject(final String xml) throws XOMarshallerException {
		return (ConceptoPeticion) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@Override
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
