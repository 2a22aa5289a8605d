/*
 * Holds a query's result count and an untyped results map, and converts the object to and from XML
 * with XOManager. Both directions read the mapping path from the "p12ft" properties key
 * "objectMapPath", so XML written by toXML is read back by getObject only while that setting is
 * unchanged.
 */
package p12f.exe.pasarelapagos.objects.config.query;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Result object to filter
 */
public class BaseConfigQueryResult
	implements Serializable, Initializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 4778693639798433764L;

	/**
	 * Number of results
	 */
	public int numResult;

	/**
	 * Results from the query
	 */
	public Map results;

	/**
	 * Constructor
	 */
	public BaseConfigQueryResult() {
		// Every new instance goes through ObjectUtils.initialize before the caller gets it.
		ObjectUtils.initialize(this);
	}

	/**
	 * Get a BaseConfigQueryResult from XML
	 */
	public static BaseConfigQueryResult getObject(final String inputXML)
			throws XOMarshallerException {

		// The cast throws ClassCastException if the mapped XML yields an object of another class.
		return (BaseConfigQueryResult) XOManager.getObject(XMLProperties
				.get("p12ft", "objectMapPath"), inputXML);
	}

	/**
	 * Get XML Representation
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
}
