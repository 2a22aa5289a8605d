/*
 * Wraps one untyped map of values as mobile setup input and converts it to and from XML through
 * XOManager. The mapping path comes from the "p12ft" properties key "objectMapPath" on every call,
 * so toXML and getObject stay symmetric only while that setting is unchanged.
 */
package p12f.exe.pasarelapagos.objects.mobile;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * With no explicit constructor, dataValue is null after plain construction until it is assigned or
 * filled by getObject.
 */
public class SetupMobileInputData
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -1756728627459020950L;

	// //////////////////////////////////////////////////////////////////////////////////
	// ATTRIBUTES
	// //////////////////////////////////////////////////////////////////////////////////
	// VO attributes
	public Map dataValue;

	// //////////////////////////////////////////////////////////////////////////////////
	// PUBLIC METHODS
	// //////////////////////////////////////////////////////////////////////////////////
	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * Get a SetupMobileInputData from XML
	 */
	public static SetupMobileInputData getObject(final String inputXML)
			throws XOMarshallerException {

		return (SetupMobileInputData) XOManager.getObject(XMLProperties.get(
				"p12ft", "objectMapPath"), inputXML);
	}

}
