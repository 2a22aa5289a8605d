/*
 * Builds an "xlnets" security context from the user's XLNets session. The client id is the first
 * value of the session's "n38puestouid" item, and the session id is the first value of its
 * "n38uidsesion" item. The token is the whole session XML in BASE64.
 */
package p12f.exe.pasarelapagos.security.app.xlnets;

import com.ejie.r01f.util.encoders.BASE64Encoder;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import n38c.exe.N38API;

import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.security.XLNetsPrintWritter;
import p12f.exe.pasarelapagos.security.app.SecurityContextGeneratorInterface;
import p12f.exe.pasarelapagos.security.app.SecurityContextParam;

/**
 * Contexto de seguridad "xlnets": el puesto y la sesión XLNets del usuario, con la sesión en BASE64
 * como token. La request (parámetro "request") es la del usuario.
 */
public class XLNETSSecurityContextGenerator implements SecurityContextGeneratorInterface {

	public static final String REQUEST = "request";
	public static final String SERVICE_NAME = "serviceName";

	public SecurityContext generateSecurityContext(final HashMap params) throws SecurityException {
		try {
			Object request = params.get(REQUEST);
			// A missing "request" parameter, or one that is not an HttpServletRequest, gives
			// N38API a null request.
			N38API n38API = new N38API(request instanceof HttpServletRequest ? (HttpServletRequest) request : null);
			SecurityContext ctx = new SecurityContext();
			ctx.type = SecurityContext.XLNETS;
			ctx.appClientID = n38API.n38ItemSesion("n38puestouid")[0];
			ctx.appClientSessionID = n38API.n38ItemSesion("n38uidsesion")[0];
			SecurityContextParam serviceName = (SecurityContextParam) params.get(SERVICE_NAME);
			ctx.serviceName = serviceName == null ? null : serviceName.getValue();
			ctx.timestamp = String.valueOf(System.currentTimeMillis());
			ctx.tokenData = new Base64Content();
			// The session is serialized without an XML declaration and encoded as UTF-8 before
			// BASE64.
			ctx.tokenData.content = new BASE64Encoder().encode(XLNetsPrintWritter.print(n38API.n38ItemSesion()).getBytes(StandardCharsets.UTF_8));
			return ctx;
		} catch (Exception e) {
			throw new SecurityException("No se ha podido obtener la sesión XLNets: " + e);
		}
	}
}
