/* Stand-in for the v1 payment gateway, another system that cannot be had here: a small HTTP server
 * on 127.0.0.1 that takes the RPC calls that RPCClient posts (form field xmlRPC), registers the
 * payment requests of ia/newPeticionPago (keeping their parameters) and answers each call with a
 * ResultadoOperacion: OK with the request's pagoID, or ERROR for any other call.
 * Run it with: java -cp target/classes v1gateway.V1GatewayServer PORT */
package v1gateway;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class V1GatewayServer {

	private final HttpServer server;
	private final List<Map<String,String>> registered = Collections.synchronizedList(new ArrayList<Map<String,String>>());

	private V1GatewayServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::_handle);
		server.start();
	}

	/** Starts the gateway on the port (0: any free port). */
	public static V1GatewayServer start(int port) throws IOException {
		return new V1GatewayServer(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The parameters of each registered payment request, in order of arrival. */
	public List<Map<String,String>> getRegistered() {
		return registered;
	}

	public void stop() {
		server.stop(0);
	}

	private void _handle(HttpExchange exchange) throws IOException {
		String answer;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String xmlRPC = null;
			for (String pair : body.split("&")) {
				if (pair.startsWith("xmlRPC=")) xmlRPC = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
			}
			Element call = _parse(xmlRPC).getDocumentElement();
			Element function = (Element) call.getElementsByTagName("function").item(0);
			Map<String,String> params = new HashMap<String,String>();
			NodeList nodes = function.getElementsByTagName("param");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element param = (Element) nodes.item(i);
				params.put(param.getAttribute("name"), param.getTextContent());
			}
			if ("ia".equals(call.getAttribute("module")) && "newPeticionPago".equals(function.getAttribute("name"))) {
				NodeList pagoID = _parse(params.get("peticionPagoXML")).getElementsByTagName("pagoID");
				registered.add(params);
				answer = _resultado("OK", "Peticion de pago registrada", pagoID.getLength() > 0 ? pagoID.item(0).getTextContent() : "");
			} else {
				answer = _resultado("ERROR", "Funcion desconocida: " + call.getAttribute("module") + "." + function.getAttribute("name"), "");
			}
		} catch (Exception e) {
			answer = _resultado("ERROR", "Llamada no valida: " + e.getMessage(), "");
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Document _parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private static String _resultado(String codigo, String mensaje, String pagoID) {
		return "<resultadoOperacion><codigo>" + codigo + "</codigo><mensaje>" + _escape(mensaje) + "</mensaje><pagoID>" + _escape(pagoID) + "</pagoID></resultadoOperacion>";
	}

	private static String _escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		V1GatewayServer gateway = start(Integer.parseInt(args[0]));
		System.out.println("v1 gateway stand-in on http://127.0.0.1:" + gateway.getPort() + "/");
	}
}
