/*
 * Runs BatchUrlCaller.main against a local HTTP server that records each request as its method
 * plus either the query string or the body. A fresh server on a free port starts before each test
 * and stops after it.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class BatchUrlCallerTest {

	private HttpServer server;
	private final List<String> received = new ArrayList<String>();
	private String url;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/batch", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			String query = exchange.getRequestURI().getRawQuery();
			// A GET with no query records its empty body, giving "GET " with a trailing space.
			received.add(exchange.getRequestMethod() + " " + (query != null ? query : body.toString(StandardCharsets.UTF_8)));
			// Length -1 sends the 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/batch";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getsAndPostsTheUrl() throws Exception {
		BatchUrlCaller.main(new String[] {url});
		BatchUrlCaller.main(new String[] {url, "post", "a=1", "b=2"});
		assertEquals("GET ", received.get(0));
		// Splitting on a space or & separates the method from each parameter; they are sorted
		// because the test does not fix the order the caller sends them in.
		String[] post = received.get(1).split("[ &]");
		assertEquals("POST", post[0]);
		assertEquals(List.of("a=1", "b=2"), List.of(post[1], post[2]).stream().sorted().toList());
	}
}
