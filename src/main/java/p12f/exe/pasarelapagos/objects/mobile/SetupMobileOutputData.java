/*
 * Carries one untyped map of values as mobile setup output, marshalled by XOManager with the
 * mapping path read from the "p12ft" properties key "objectMapPath" at each call. Both directions
 * share that path, so output written by toXML is read back by getObject only while the setting
 * stays the same.
 */
package p12f.exe.pasarelapagos.objects.mobile;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class SetupMobileOutputData
	implements Serializable, Initializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4324617429996287007L;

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
	 * Get a SetupMobileOutputData from XML
	 */
	public static SetupMobileOutputData getObject(final String inputXML)
			throws XOMarshallerException {

		// The cast throws ClassCastException when the XML maps to another class.
		return (SetupMobileOutputData) XOManager.getObject(XMLProperties.get(
				"p12ft", "objectMapPath"), inputXML);
	}

}
