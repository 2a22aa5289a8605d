/*
 * Carries account data, namely a time stamp, encrypted data, additional data keyed by name, the
 * number format and the holder. It converts to and from XML through the object map path configured
 * under p12ft, and it also offers a static XOR of two hex keys.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

/**
 * <p>
 * Class description holding information about account data
 * </p>
 */
public class AccountData implements Serializable, Initializable {
	/** Id to serialize */
	private static final long serialVersionUID = 1911028308564510581L;

	public static final String ACCOUNT_NUMBER_FORMAT_IBAN = "iban";
	public static final String ACCOUNT_NUMBER_FORMAT_CC = "cc";

	public String timeStamp;
	public EncData encData;
	// Datos adicionales

	public Map<String, AditionalData> aditionalDataList;
	// Formato de los cuentas(Iban, cc)
	public String accountNumberFormat;

	// Titular
	public HolderData holderData;

	/**
	 * Constructor
	 */
	public AccountData() {
		// Initialises the fields first, then sets holderData to null and encData to a fresh
		// EncData, overriding whatever initialize set for those two.
		ObjectUtils.initialize(this);
		holderData = null;
		encData = new EncData();
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	public static AccountData getObject(String xml)
			throws XOMarshallerException {
		return (AccountData) XOManager.getObject(
				XMLProperties.get("p12ft", "objectMapPath"), xml);
	}

	/**
	 * Compares the string lengths before decoding, so equal-length hex gives byte arrays of equal
	 * length. Each byte is then XORed with the byte at the same position; for example "0F" and
	 * "F0" give the single byte 0xFF.
	 */
	public static byte[] doXOR(String clave1, String clave2) throws Exception {
		if (clave1.length() != clave2.length()) {
			throw new Exception("Las dos cadenas deben tener la misma longitud.");
		}
		byte[] keyBytes1 = Hex.decode(clave1);
		byte[] keyBytes2 = Hex.decode(clave2);

		byte[] keyBytesXOR = new byte[keyBytes1.length];

		for (int i = 0; i < keyBytesXOR.length; i++) {
			keyBytesXOR[i] = (byte) (keyBytes1[i] ^ keyBytes2[i]);
		}

		return keyBytesXOR;
	}

}
