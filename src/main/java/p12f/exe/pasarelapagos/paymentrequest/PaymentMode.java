/*
 * Represents one payment mode as an oid and a display text, and defines codes for mode classes.
 * The codes are two-digit strings with a leading zero, so they must be compared as text, not as
 * numbers. XML conversion uses XOManager with the "p12ft"/"objectMapPath" mapping, and both
 * methods are marked GwtIncompatible.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

public class PaymentMode 
		 implements Serializable{ 

	private static final long serialVersionUID = 7960190366184625580L;
	
	// Clases de modos de pago //
	public static final String LIQUIDACION = "01";
	public static final String BANCA_ONLINE = "02";
	public static final String BANCA_ONLINE_VENTANILLA = "03";
	public static final String MOVIL = "05";
	
	public static final String PAGO_DIRECTO_CUENTA = "07"; 
	public static final String BANCA_ONLINE_MOVILIZADA = "08";
	
	public String oid;
	public String text;
	
	@GwtIncompatible
	public static PaymentMode getObject(String xml) throws XOMarshallerException{
		return (PaymentMode)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
}
