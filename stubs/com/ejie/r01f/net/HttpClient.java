/* Stand-in for the r01f framework's HttpClient: a real HTTP GET, or a form-encoded POST of the
 * parameters, over java.net.HttpURLConnection. */
package com.ejie.r01f.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes the parameters as UTF-8 form data and sends them either in the URL's query for GET
 * (joined with "&" if the URL already has a "?") or as the POST body; a status of 400 or above
 * throws IOException, and the response body is read as UTF-8.
 */
public class HttpClient {

	private final String url;
	private final Map<String,String> params;

	public HttpClient(String url) {
		this(url, new HashMap<String,String>());
	}

	public HttpClient(String url, Map<String,String> params) {
		this.url = url;
		this.params = params;
	}

	/** GETs the url, the parameters in its query; returns the response body. */
	public String sendGetHttpCall() throws IOException {
		String query = _formEncoded();
		String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		conn.setRequestMethod("GET");
		return _response(conn);
	}

	/** POSTs the parameters form-encoded; returns the response body. */
	public String sendPostHttpCall() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(_formEncoded().getBytes(StandardCharsets.UTF_8));
		}
		return _response(conn);
	}

	private String _formEncoded() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String,String> p : params.entrySet()) {
			if (sb.length() > 0) sb.append('&');
			sb.append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=')
			  .append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
		}
		return sb.toString();
	}

	private static String _response(HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		if (status >= 400) throw new IOException("HTTP " + status + " from " + conn.getURL());
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString(StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}
}
