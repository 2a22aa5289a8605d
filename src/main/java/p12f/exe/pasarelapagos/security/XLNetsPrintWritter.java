/*
 * Serializes any DOM node to a string with the DOM Load and Save serializer of its document's
 * implementation, leaving out the XML declaration.
 */
package p12f.exe.pasarelapagos.security;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/**
 * Escribe un documento (o nodo) XML como texto, sin declaración XML
 */
public class XLNetsPrintWritter {

	public static String print(final Node node) {
		// getOwnerDocument returns null for a Document, so a Document is used as it is.
		Document doc = node instanceof Document ? (Document) node : node.getOwnerDocument();
		LSSerializer serializer = ((DOMImplementationLS) doc.getImplementation()).createLSSerializer();
		serializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);
		return serializer.writeToString(node);
	}
}
