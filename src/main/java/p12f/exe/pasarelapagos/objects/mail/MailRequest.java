package p12f.exe.pasarelapagos.objects.mail;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Objetize an xml request to build a mail.
 */
public class MailRequest
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 5008275145093599813L;

	/**
	 * List of mail messages.
	 */
	public List<MailMessage> mailMessageList;

	/**
	 * Constructor
	 */
	public MailRequest() {
		// addMessageToRequestList has no null check and depends on this call having already filled
		// in mailMessageList.
		ObjectUtils.initialize(this);
	}

	/**
	 * Add a message to request list
	 */
	public boolean addMessageToRequestList(final MailMessage msg) {
		// Accepts null and duplicates without complaint. The return value is always true and
		// carries no information.
		mailMessageList.add(msg);
		return true;
	}

	// Marshalling methods

	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a MailRequest from XML
	 */
	public static MailRequest getObject(final String inputXML)
			throws XOMarshallerException {

		return (MailRequest) XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"), inputXML);
	}
}
