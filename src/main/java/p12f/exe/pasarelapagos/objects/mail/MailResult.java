package p12f.exe.pasarelapagos.objects.mail;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Mail result operation
 */
public class MailResult
	implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6126177897517912483L;

	/**
	 * Receiver result list
	 */
	public List<MailReceiverResult> mailReciverResultList;

	/**
	 * Create a new instance of mail result
	 */
	public MailResult() {
		// Calls initialize even though this class does not implement Initializable, unlike the
		// other mail objects.
		ObjectUtils.initialize(this);
	}

	/**
	 * Add a single mail result
	 */
	public boolean addMessageResult(final MailReceiverResult messageResult) {
		// Appends without a null check, so the list must already exist. The return value is always
		// true.
		mailReciverResultList.add(messageResult);
		return true;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Marchalling
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * Get a object from xml representation
	 */
	public static MailResult getObject(final String inputXML)
			throws XOMarshallerException {

		// Uses the same mapping property as the request classes, so a request and its result share
		// one map file.
		return (MailResult) XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"), inputXML);
	}

	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
}
