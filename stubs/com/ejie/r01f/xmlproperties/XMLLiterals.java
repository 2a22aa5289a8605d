/* Stand-in for the r01f framework's XMLLiterals: the localised texts of an application, read from
 * the classpath as <app>/<app>.literals.<lang>.xml, each key evaluated as XPath from its root
 * element. Loaded on first use; a missing text gives null. */
package com.ejie.r01f.xmlproperties;

import org.w3c.dom.NodeList;

public class XMLLiterals {

	private final String location;

	public XMLLiterals(String app, String lang) {
		this.location = app + "/" + app + ".literals." + lang + ".xml";
	}

	public String get(String key) {
		NodeList nodes = XMLProperties.select(XMLProperties.loadDocument(location), key);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
