/* Stand-in for the r01f framework's XMLParserHelper: a DOM parse over the JDK's parser. */
package com.ejie.r01f.xml.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XMLParserHelper {

	public static Document parseXML(InputStream is, boolean validate) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(validate);
		return factory.newDocumentBuilder().parse(is);
	}
}
