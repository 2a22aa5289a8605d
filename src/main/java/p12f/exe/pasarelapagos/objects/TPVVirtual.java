/*
 * Wraps a single merchant code and converts it to and from XML through XOManager. Both conversion
 * methods are marked @GwtIncompatible, so GWT client builds see only the field.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * Objeto de datos de un tpv virtual.
 */
public class TPVVirtual implements Serializable {

	private static final long serialVersionUID = -5384363359507453490L;

	/**
	 * El codigo de comercio
	 */
	public String codigoComercio;
	
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	@GwtIncompatible
	public static TPVVirtual getObject(final String xml) throws XOMarshallerException {
		// The cast expects the mapping to yield a TPVVirtual for the given XML; any other result
		// type raises ClassCastException.
		return (TPVVirtual)XOManager.getObject(XMLProperties.get("p12ft",
		                                                         "objectMapPath"),
		                                       xml);
	}
}
