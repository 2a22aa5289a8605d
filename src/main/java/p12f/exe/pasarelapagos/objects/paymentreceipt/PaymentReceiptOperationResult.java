package p12f.exe.pasarelapagos.objects.paymentreceipt;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the result at the payment receipt operation
 */
public class PaymentReceiptOperationResult {

	/** Attributes */
	
	/** Operation OID */
	public String paymentReceiptOperationOid;

	/** Operation result code */
	public int operationResult;
	
	/** Operation result OK */
	public boolean operationResultOK;

	/** Payment OIDs associated to the operation */
	public List<String> operationResultOIDs;

	/** Additional info related to the operation result */
	public String operationResultAditionalInfo;

	/** Operation timestamp */
	public long operationResultTimestamp;

	/** Payment receipt generated in Base 64 */
	public String base64PaymentReceipt;

	/**
	 * Add a payment OID, creating the list if needed
	 */
	public void addPaymentOid(final String oid) {
		// The list is created lazily, so operationResultOIDs stays null until the first OID is
		// added. Readers must handle a null list.
		if (operationResultOIDs == null) {
			operationResultOIDs = new ArrayList<String>();
		}
		// Accepts duplicates and null entries.
		operationResultOIDs.add(oid);
	}

	/**
	 * Set the operation timestamp to the current time
	 */
	public void setTimestamp() {
		// Stores epoch milliseconds, for example 1000 for one second after the epoch. It
		// overwrites any earlier value.
		operationResultTimestamp = System.currentTimeMillis();
	}

	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		// This class has neither a constructor nor initialization. Unset fields marshal as their
		// defaults: null, 0 or false.
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a PaymentReceiptOperationResult from XML
	 */
	public static PaymentReceiptOperationResult getObject(final String inputXML)
			throws XOMarshallerException {

		return (PaymentReceiptOperationResult) XOManager.getObject(
				XMLProperties.get("p12ft", "objectMapPath"), inputXML);
	}

}
