/*
 * Holds a person's identity, postal address, contact details and cargo as public fields, together
 * with extra DatoAdicional items and a nested list of representantes of the same type. The object
 * converts to and from XML through XOManager, using the mapping file named by the objectMapPath
 * entry of the p12ft properties, and it can copy itself field by field.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ORGManager implements Serializable {

	private static final long serialVersionUID = 2422148923729705137L;

	/*POJO Raíz*/
	public String dni;
	
	public String nombre;

	public String calle;

	public String municipio;

	public String territorio;

	public String pais;
	
	public String codigoPostal; 

	public String primerApellido;

	public String segundoApellido;

	public String cargo;
	
	public String mail;
	
	public String telefono;
	
	public String geoLocation;
	
	public List<DatoAdicional> datosAdicionales = new ArrayList<DatoAdicional>();
	
	public List<ORGManager> representantes = new ArrayList<ORGManager>();
	
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	@GwtIncompatible
	public static ORGManager getObject(String xml) throws XOMarshallerException{
		return (ORGManager)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}
	
	
	@Override
	public ORGManager clone() {
		
		ORGManager clon = new ORGManager();
		
		clon.dni = this.dni;
		clon.nombre = this.nombre;
		clon.primerApellido = this.primerApellido;
		clon.segundoApellido = this.segundoApellido;
		clon.telefono = this.telefono;
		clon.mail = this.mail;
		clon.cargo = this.cargo;
		clon.calle = this.calle;
		clon.territorio = this.territorio;
		clon.municipio = this.municipio;
		clon.codigoPostal = this.codigoPostal;
		// The clone gets this object's own representantes list, so adding or removing entries
		// through either object shows in both; pais, geoLocation and datosAdicionales keep the new
		// object's defaults.
		clon.representantes = this.representantes;
				
		return clon;
	}

}
