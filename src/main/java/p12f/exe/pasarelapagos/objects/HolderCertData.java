/*
 * Describes one item to certify for a holder: its type, account number format, encoding type,
 * citizen id, itemToCertNumber, request ids and additional data keyed by name. It is marshalled to
 * and from XML through XOManager with the object map at p12ft/objectMapPath. The constructor runs
 * ObjectUtils.initialize.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class HolderCertData implements Serializable,Initializable{

	private static final long serialVersionUID = 8292086630568212506L;

	/**
	 * Values for type: an account number or credit card data.
	 */
	public static final String TYPE_ACCOUNTNUMBER = "accountNumber";
	public static final String TYPE_CREDITCARDATA = "creditCardData";

	public static final String ACCOUNT_NUMBER_FORMAT_IBAN = "iban";
	public static final String ACCOUNT_NUMBER_FORMAT_CC = "cc";

	/**
	 * Account number lengths per format are 24 for iban and 20 for cc, and this class does not
	 * check them against any field.
	 */
	public static final int ACCOUNT_NUMBER_LENGTH_IBAN = 24;
	public static final int ACCOUNT_NUMBER_LENGTH_CC = 20;

	/**
	 * Values for encType: hex, base64 or none.
	 */
	public static final String ENC_TYPE_HEX = "hex";
	public static final String ENC_TYPE_BASE64 = "base64";
	public static final String ENC_TYPE_NONE = "none";

	public String type;
	public String accountNumberFormat;
	public String encType;
	public String citizenId;
	public String itemToCertNumber;
	public String requestID;
	public String requestAdminID;

	public Map<String,AditionalData> aditionalDataList;

	public HolderCertData() {
		ObjectUtils.initialize(this);
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}

	public static HolderCertData getObject(String xml )
	throws XOMarshallerException {
		return (HolderCertData) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
}
