/*
 * One entry in a payment's history: the operation timestamp, both raw and formatted, the stage,
 * paymentMode and finantialOrgCode. It is marshalled to and from XML through the "objectMapPath"
 * class map.
 */
package p12f.exe.search;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

import p12f.exe.pasarelapagos.objects.Estado;

public class PaymentHistoricDataItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String operationDateTimestamp;
	public String operationDateTimestampFormatted;

	/**
	 * It is created when the item is built, so a new item never has a null stage.
	 */
	public Estado stage = new Estado();

	public String paymentMode;
	public String finantialOrgCode;

	@GwtIncompatible
    public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}

	@GwtIncompatible
    public static PaymentHistoricDataItem getObject(String xml) throws XOMarshallerException {
		return (PaymentHistoricDataItem) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
