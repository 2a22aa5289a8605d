package p12f.exe.pasarelapagos.objects.mail;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Has the result information to objetize an XML Message
 */
public class MailReceiverResult
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2888027333434071015L;

	/**
	 * Receiver id
	 */
	public List<String> receiverID;

	/**
	 * Send message result
	 */
	public Boolean result;

	/**
	 * Error message if any
	 */
	public String errorMessage;

	/**
	 * Constructor
	 */
	public MailReceiverResult() {
		// Same initialization as the other mail objects. receiverID is a list because one result
		// may cover several recipients.
		ObjectUtils.initialize(this);
	}

	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		// Same shared mapping file as MailMessage, so both classes must stay consistent with the
		// one map.
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a MailReceiverResult from XML
	 */
	public static MailReceiverResult getObject(final String inputXML)
			throws XOMarshallerException {

		// Throws XOMarshallerException on malformed input and ClassCastException if the root
		// element maps to another class.
		return (MailReceiverResult) XOManager.getObject(XMLProperties.get(
				"p12ft", "objectMapPath"), inputXML);
	}

}
