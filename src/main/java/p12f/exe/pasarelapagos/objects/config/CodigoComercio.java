package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * 	Datos identificativos de un comercio asociado a una entidad financiera
 */
public class CodigoComercio implements Serializable {
	// [serialVersionUID]
	private static final long serialVersionUID = -6104024334654909621L;
	
	/**
	 *  referencia a la entidad responsable del comercio
	 */
	public String entidad;

	/**
	 *  identificador del comercio
	 */
	public String comercio;	
	
	 
	/**
	 * Crea un nuevo objeto a partir de los datos XML
	 * @param xml
	 * @return
	 * @throws XOMarshallerException 
	 */
	@GwtIncompatible
	public static CodigoComercio getObject(final String xml) throws XOMarshallerException {
		// The mapping path is read from the p12ft properties on each call. The cast throws
		// ClassCastException if the XML maps to another class. With no constructor, both fields
		// stay null until they are set or unmarshalled.
		return (CodigoComercio)
					XOManager.getObject(XMLProperties.get("p12ft",
														  "objectMapPath"),
										xml);
	}
	/**
	 * Devuelve en serializado XML un objeto
	 * @return
	 * @throws XOMarshallerException 
	 */
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		// Uses the same mapping path as getObject.
		return XOManager.getXML(XMLProperties.get("p12ft",
										      	  "objectMapPath"),
						  		this);
	}

 
}
