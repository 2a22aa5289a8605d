/* Stand-in for the r01f framework's XMLExternalProperties: a properties XML file that another
 * setting names (a file path or a classpath resource), loaded when the object is built. */
package com.ejie.r01f.xmlproperties;

import org.w3c.dom.Document;

public class XMLExternalProperties {

	protected final Document document;

	public XMLExternalProperties(String pattern) {
		this.document = XMLProperties.loadDocument(pattern);
		if (this.document == null) throw new IllegalArgumentException("No properties file at " + pattern);
	}
}
