/*
 * Holds a validation outcome: valido, which starts true, an error code and a message.
 * ResolutionRequestData.validate fills valido and mensaje. getObject and toXML convert it with
 * XOManager using the "p12ft"/"objectMapPath" mapping, and both are kept out of GWT client code.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

public class Validacion
	 	 implements Serializable{

	private static final long serialVersionUID = 2936921252590060107L;

	/* Validacion */
	public boolean valido = true;
	public String codigoError;
	public String mensaje;
    
    @GwtIncompatible
	public static Validacion getObject( String xml ) throws XOMarshallerException{
		return (Validacion) XOManager.getObject( XMLProperties.get( "p12ft" , "objectMapPath" ) , xml );
	}
	
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML( XMLProperties.get( "p12ft" , "objectMapPath" ) , this );
	}
}
