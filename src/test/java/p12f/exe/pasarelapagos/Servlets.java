package p12f.exe.pasarelapagos;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/** Minimal servlet request and response for the tests: parameters in, errors and redirects recorded. */
public class Servlets {

	public static HttpServletRequest request(Map<String,String> parameters) {
		return (HttpServletRequest) Proxy.newProxyInstance(Servlets.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
			(proxy, method, args) -> "getParameter".equals(method.getName()) ? parameters.get(args[0]) : null);
	}

	/** A response that adds "error CODE" or "redirect URL" to the list for each call. */
	public static HttpServletResponse response(List<String> calls) {
		return (HttpServletResponse) Proxy.newProxyInstance(Servlets.class.getClassLoader(), new Class<?>[] {HttpServletResponse.class},
			(proxy, method, args) -> {
				if ("sendError".equals(method.getName())) calls.add("error " + args[0]);
				if ("sendRedirect".equals(method.getName())) calls.add("redirect " + args[0]);
				return null;
			});
	}
}
