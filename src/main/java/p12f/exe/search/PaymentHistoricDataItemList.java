/*
 * Wraps a list of PaymentHistoricDataItem entries so that a whole history can be marshalled as one
 * XML document through the "objectMapPath" class map. PaymentSearchResult.historicData holds one
 * of these lists.
 */
package p12f.exe.search;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PaymentHistoricDataItemList implements Serializable {

	//---PROPERTIES-----------------------------------------------------------------------------------------
	public List<PaymentHistoricDataItem> historicDataList = new ArrayList<PaymentHistoricDataItem>();
	private static final long serialVersionUID = 1L;

	@GwtIncompatible
    public String toXML() throws XOMarshallerException {
		// Writes the class map path to standard output on every call, before marshalling.
		System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}

	@GwtIncompatible
    public static PaymentHistoricDataItemList getObject(String xml) throws XOMarshallerException {
		// The cast assumes the XML maps to this class; any other root type raises
		// ClassCastException.
		return (PaymentHistoricDataItemList) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}

}
