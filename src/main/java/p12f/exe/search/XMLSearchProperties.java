/*
 * Supplies one lazily created instance of the external search properties. Its storage pattern is
 * read from the "searchConfig/@storage" node of "p12ft" on the first call.
 */
package p12f.exe.search;

import com.ejie.r01f.xmlproperties.XMLExternalProperties;
import com.ejie.r01f.xmlproperties.XMLProperties;

public class XMLSearchProperties extends XMLExternalProperties {
	public XMLSearchProperties(String pattern) {
		super(pattern);
	}
	
//***************************************************
// Singleton Pattern 
//***************************************************	
	private static XMLSearchProperties _xmlSearchInstance = null;
	public static XMLSearchProperties getInstance(){
		if (_xmlSearchInstance != null)
			return _xmlSearchInstance;
		String pattern = XMLProperties.getPropertyNode("p12ft", "searchConfig/@storage").getNodeValue();
		// Later calls return this cached instance, so the storage setting is not read again for
		// the life of the class.
		_xmlSearchInstance = new XMLSearchProperties(pattern);
		return _xmlSearchInstance;
	}
}
