/* Stand-in for the r01f framework's RPC client: posts the call's XML as the form field xmlRPC over
 * HTTP, optionally through a proxy, and returns the reply body. */
package com.ejie.r01f.rpcdispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RPCClient {

	private final String url;
	private Proxy proxy = Proxy.NO_PROXY;
	private String proxyAuthorization;

	public RPCClient(String url) {
		this.url = url;
	}

	public RPCClient(String url, String proxyHost, String proxyPort) {
		this(url);
		this.proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort.trim())));
	}

	public void setProxyAuthorization(String usr, String pwd) {
		this.proxyAuthorization = "Basic " + Base64.getEncoder().encodeToString((usr + ":" + pwd).getBytes(StandardCharsets.UTF_8));
	}

	public InputStream sendRPCCall(RPCCall call) throws IOException {
		String body;
		try {
			body = "xmlRPC=" + URLEncoder.encode(call.toXML(), StandardCharsets.UTF_8);
		} catch (RPCException e) {
			throw new IOException(e.getDetailedMessage(), e);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		if (proxyAuthorization != null) conn.setRequestProperty("Proxy-Authorization", proxyAuthorization);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
		return conn.getInputStream();
	}
}
