/* Stand-in for the r01f framework's XMLProperties: one XML file per application code, read from the
 * classpath as <app>/<app>.properties.xml (or from the file that the system property
 * r01f.properties.<app> names), each path evaluated as XPath from the file's root element.
 * A missing value gives null (getPropertyList: an empty list). */
package com.ejie.r01f.xmlproperties;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class XMLProperties {

	private static final Map<String,Document> DOCUMENTS = new ConcurrentHashMap<String,Document>();

	public static String get(String app, String path) {
		Node node = getPropertyNode(app, path);
		return node == null ? null : node.getTextContent().trim();
	}

	public static String getProperty(String app, String path) {
		return get(app, path);
	}

	public static Node getPropertyNode(String app, String path) {
		NodeList nodes = _select(app, path);
		return nodes.getLength() == 0 ? null : nodes.item(0);
	}

	public static List<String> getPropertyList(String app, String path) {
		NodeList nodes = _select(app, path);
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < nodes.getLength(); i++) values.add(nodes.item(i).getTextContent().trim());
		return values;
	}

	public static NodeIterator getPropertyNodeIterator(String app, String path) {
		final NodeList nodes = _select(app, path);
		return new NodeIterator() {
			private int next = 0;
			public Node nextNode() { return next < nodes.getLength() ? nodes.item(next++) : null; }
			public Node previousNode() { return next > 0 ? nodes.item(--next) : null; }
			public Node getRoot() { return null; }
			public int getWhatToShow() { return NodeFilter.SHOW_ALL; }
			public NodeFilter getFilter() { return null; }
			public boolean getExpandEntityReferences() { return false; }
			public void detach() { }
		};
	}

	/** The nodes that the path selects in the application's file; none where the file or the path is missing. */
	static NodeList _select(String app, String path) {
		return select(loadDocument(System.getProperty("r01f.properties." + app, app + "/" + app + ".properties.xml")), path);
	}

	/** The nodes that the XPath selects from the document's root element; none where there is no document. */
	static NodeList select(Document doc, String path) {
		try {
			if (doc != null) return (NodeList) XPathFactory.newInstance().newXPath().evaluate(path, doc.getDocumentElement(), XPathConstants.NODESET);
		} catch (Exception e) {
			// an unusable path gives no value
		}
		return _EMPTY;
	}

	private static final NodeList _EMPTY = new NodeList() {
		public Node item(int index) { return null; }
		public int getLength() { return 0; }
	};

	/** The document at a file path or a classpath resource, parsed once; null where there is none. */
	static Document loadDocument(String location) {
		Document doc = DOCUMENTS.get(location);
		if (doc != null) return doc;
		try {
			File file = new File(location);
			URL url = file.isFile() ? file.toURI().toURL() : XMLProperties.class.getClassLoader().getResource(location);
			if (url == null) return null;
			try (InputStream in = url.openStream()) {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			DOCUMENTS.put(location, doc);
			return doc;
		} catch (Exception e) {
			return null;
		}
	}
}
