package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Class description holding information about the application manager
 * </p>
 */
public class AppManager implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -4109445896948555215L;
	/** Manager's identifier. As DNI, NIF, NIE etc */
	public String dni;
	/** Manager's name */
	public String nombre;
	/** The street */
	public String calle;
	/** Municipality */
	public String municipio;
	/** Territory */
	public String territorio;
	/** Country */
	public String pais;
	/** Post code */
	public String codigoPostal;
	/** First family name */
	public String primerApellido;
	/** Second family name */
	public String segundoApellido;
	/** Manager's job title */
	public String cargo;
	/** Manager's mail */
	public String mail;
	/** Manager's phone */
	public String telefono;
	/** Geolocation */
	public String geoLocation;
	/** Adictional data */
	public List<DatoAdicional> datosAdicionales = new ArrayList<DatoAdicional>();

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	@GwtIncompatible
	public static AppManager getObject(String xml)
			throws XOMarshallerException {
		return (AppManager) XOManager
				.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
