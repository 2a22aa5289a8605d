package p12f.exe.pasarelapagos.objects.mail;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Has all the information to objetize an XML Message
 */
public class MailMessage
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * From
	 */
	public String from;

	/**
	 * Receiver
	 */
	public List<String> to;

	/**
	 * Carbon copy receiver
	 */
	public List<String> toCC;

	/**
	 * Hidden carbon copy receiver
	 */
	public List<String> toCCO;

	/**
	 * Subject
	 */
	public String subject;

	/**
	 * The mail type (text/html, text/plain...)
	 */
	public String messageContentType;

	/**
	 * Message text
	 */
	public String messageText;

	/**
	 * List of attachments
	 */
	public List<String> attachListFileNames;

	/**
	 * If the file must be deleted after sendnig mail
	 */
	public Boolean deleteAttachFiles;

	/**
	 * Constructor
	 */
	public MailMessage() {
		// Every mail field is public, so callers may still overwrite anything set here, including
		// setting it to null.
		ObjectUtils.initialize(this);
	}

	/**
	 * Get XML Representation of current object
	 */
	public String toXML() throws XOMarshallerException {
		// The property is looked up again on each call, so changing the mapping path takes effect
		// without recreating the object.
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a MailMessage from XML
	 */
	public static MailMessage getObject(final String inputXML)
			throws XOMarshallerException {

		// The result is only as complete as the XML. Elements that are absent keep whatever the
		// constructor left in those fields.
		return (MailMessage) XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"), inputXML);
	}

}
