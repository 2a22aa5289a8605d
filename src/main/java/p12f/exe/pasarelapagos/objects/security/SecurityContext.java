package p12f.exe.pasarelapagos.objects.security;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

import p12f.exe.pasarelapagos.objects.Base64Content;

/**
 * Security Context.
 */
public class SecurityContext
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * CUSTOM and XLNETS are the values the type field documents. Nothing here checks that type
	 * holds one of them.
	 */
	public static final String CUSTOM = "custom";
	public static final String XLNETS = "xlnets";
	/**
	 * This is a constant name only. No code in this class reads it.
	 */
	public static final String CTX_TYPE = "ctxType";
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ATTRIBUTES
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Specifies the type of security context Followed types have been
	 * described for this property:
	 * 
	 * SecurityContext.CUSTOM = Custom xml context
	 * SecurityContext.XLNETS = Xlnets security context.
	 * 
	 */
	public String type;

	/**
	 * Id of the client application (Allows to identify a client application
	 * uniquely)
	 */
	public String appClientID;

	/**
	 * Id of the client application session (Allows to identify a client
	 * application session uniquely)
	 */
	public String appClientSessionID;

	/**
	 * Context generation timestamp
	 */
	public String timestamp;

	/**
	 * Service name requested
	 */
	public String serviceName;

	/**
	 * Token data used in Base64
	 */
	public Base64Content tokenData;

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// SET/GET METHODS
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getAppClientID() {
		return appClientID;
	}

	/**
	 * All setters store the value as given, null included, without validation.
	 */
	public void setAppClientID(final String appID) {
		appClientID = appID;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(final String serviceName) {
		this.serviceName = serviceName;
	}

	public String getAppClientSessionID() {
		return appClientSessionID;
	}

	public void setAppClientSessionID(final String appSessionID) {
		appClientSessionID = appSessionID;
	}

	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * The timestamp is kept as a String, so this class enforces no particular format.
	 */
	public void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Returns the stored reference itself, so changes made through it affect this context.
	 */
	public Base64Content getTokenData() {
		return tokenData;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Keeps the caller's Base64Content reference as it is, without copying it.
	 */
	public void setTokenData(final Base64Content tokenData) {
		this.tokenData = tokenData;
	}

	// //////////////////////////////////////////////////////////////////////////////////
	// XML Representation
	// //////////////////////////////////////////////////////////////////////////////////
	/**
	 * Get XML Representation of current object
	 */
	public String toXML() throws XOMarshallerException {
		// Marshals the fields listed in the shared mapping file, which may include tokenData.
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a SecurityContext object from XML
	 */
	public static SecurityContext getObject(final String inputXML)
			throws XOMarshallerException {

		// Fields absent from the XML stay null, because this class declares no constructor or
		// initialization.
		return (SecurityContext) XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"), inputXML);
	}

}
