/*
 * Holds, for a user, three sets of allowed types: liquidation payments, holder certificate types
 * and follow-up payment types. The object converts to and from XML through XOManager, using the
 * object map whose path is read from the p12ft property objectMapPath. The XML methods are
 * excluded from GWT client compilation, while the data fields stay shareable.
 */
package p12f.exe.pasarelapagos.objects.users;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * Tipos permitidos: liquidaciones, certificados de titular y tipos de seguimiento
 */
public class P12FAllowedTypes implements Serializable {

	private static final long serialVersionUID = -6818238971771759613L;

	public P12FAllowedLiquidationPayments p12UAllowedLiquidationPayments;
	public P12FAllowedHolderCertTypes p12UAllowedHolderCertTypes;
	public P12FAllowedSgtoTypesPayments p12UAllowedSgtoTypesPayments;
	
	/**
	 * Constructor por defecto
	 */
	public P12FAllowedTypes() {
		// All three holders are created up front, so the fields are non-null after construction
		// even when nothing has been filled in.
		p12UAllowedHolderCertTypes=new P12FAllowedHolderCertTypes();
		p12UAllowedLiquidationPayments=new P12FAllowedLiquidationPayments();
		p12UAllowedSgtoTypesPayments=new P12FAllowedSgtoTypesPayments();
	}
	
	/**
	 * The cast succeeds only if the XML maps to a P12FAllowedTypes; any other mapped type raises
	 * ClassCastException.
	 */
	@GwtIncompatible
	public static P12FAllowedTypes getObject(final String xml) throws XOMarshallerException {
		return (P12FAllowedTypes)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}

}
