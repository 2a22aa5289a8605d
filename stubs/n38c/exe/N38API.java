/* Plain stand-in for the XLNets sign-on client (n38); the sign-on service is not rebuilt. It answers
 * from an XLNets session document, the file or classpath resource that the system property
 * n38.sessionDocument names:
 *   <n38>
 *     <elemento tipo="n38sesion"><parametro id="n38uidsesion"><valor>…</valor></parametro>…</elemento>
 *     <elemento subtipo="n38persona"><parametro id="n38puestouid"><valor>…</valor></parametro>
 *                                    <parametro id="cn"><valor>…</valor></parametro></elemento>
 *     <elemento subtipo="n38funcion" uid="…"/>   (a function the session may use)
 *   </n38> */
package n38c.exe;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jakarta.servlet.http.HttpServletRequest;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import n38i.exe.N38Excepcion;
import n38i.exe.N38ParameterException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class N38API {

	private final HttpServletRequest request;

	public N38API(HttpServletRequest request) {
		this.request = request;
	}

	/** The whole session document. */
	public Document n38ItemSesion() throws N38Excepcion {
		return _session();
	}

	/** The values of one item of the session. */
	public String[] n38ItemSesion(String item) throws N38ParameterException, N38Excepcion {
		if (item == null || item.isEmpty()) throw new N38ParameterException("No session item named");
		List<String> values = new ArrayList<String>();
		NodeList nodes = _select(_session(), "/n38/elemento[@tipo='n38sesion']/parametro[@id='" + item + "']/valor");
		for (int i = 0; i < nodes.getLength(); i++) values.add(nodes.item(i).getTextContent());
		return values.toArray(new String[values.size()]);
	}

	/** The persons whose parameter matches a filter of the form name=value. */
	public Document n38ItemObtenerPersonas(String filter) throws N38ParameterException, N38Excepcion {
		String[] nameValue = filter == null ? new String[0] : filter.split("=", 2);
		if (nameValue.length != 2) throw new N38ParameterException("Not a name=value filter: " + filter);
		return _answer(_select(_session(), "/n38/elemento[@subtipo='n38persona'][parametro[translate(@id,'ABCDEFGHIJKLMNOPQRSTUVWXYZ','abcdefghijklmnopqrstuvwxyz')='"
			+ nameValue[0].toLowerCase() + "']/valor='" + nameValue[1] + "']"), null);
	}

	/** The security item of a function: an elementos node where the session may use it. */
	public Document n38ItemSeguridad(String uidFuncion) throws N38ParameterException, N38Excepcion {
		if (uidFuncion == null) throw new N38ParameterException("No function named");
		NodeList function = _select(_session(), "/n38/elemento[@subtipo='n38funcion'][@uid='" + uidFuncion + "']");
		return _answer(function, function.getLength() == 0 ? null : "elementos");
	}

	private Document _session() throws N38Excepcion {
		String location = System.getProperty("n38.sessionDocument");
		if (location == null) throw new N38Excepcion("No XLNets session (n38.sessionDocument is not set)");
		try {
			File file = new File(location);
			URL url = file.isFile() ? file.toURI().toURL() : N38API.class.getClassLoader().getResource(location);
			if (url == null) throw new N38Excepcion("No XLNets session document at " + location);
			try (InputStream in = url.openStream()) {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
		} catch (N38Excepcion e) {
			throw e;
		} catch (Exception e) {
			throw new N38Excepcion("Unreadable XLNets session document: " + e);
		}
	}

	private static NodeList _select(Document doc, String xpath) throws N38Excepcion {
		try {
			return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.NODESET);
		} catch (Exception e) {
			throw new N38Excepcion("Bad XLNets query: " + e);
		}
	}

	/** A document <n38> holding the nodes, inside a wrapper element where one is named. */
	private static Document _answer(NodeList nodes, String wrapper) throws N38Excepcion {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element parent = doc.createElement("n38");
			doc.appendChild(parent);
			if (wrapper != null) parent = (Element) parent.appendChild(doc.createElement(wrapper));
			for (int i = 0; i < nodes.getLength(); i++) {
				Node copy = doc.importNode(nodes.item(i), true);
				parent.appendChild(copy);
			}
			return doc;
		} catch (Exception e) {
			throw new N38Excepcion("Cannot build the XLNets answer: " + e);
		}
	}
}
