package p12f.exe.pasarelapagos.security.app.custom;

import java.util.HashMap;

import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.security.app.SecurityContextGeneratorInterface;
import p12f.exe.pasarelapagos.security.app.SecurityContextParam;
import p12f.exe.pasarelapagos.security.crypto.AESCryptoHelper;
import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

/**
 * Contexto de seguridad "custom": el id de la aplicación cliente, el servicio y el momento de
 * generación, con un token que los cifra con la clave de la aplicación (AESCryptoHelper), de modo
 * que solo quien conoce la clave puede generarlo.
 */
public class DefaultSecurityContextGenerator implements SecurityContextGeneratorInterface {

	public static final String APP_CLIENT_ID = "appClientID";
	public static final String APP_CLIENT_KEY = "appClientKey";
	public static final String SERVICE_NAME = "serviceName";

	public SecurityContext generateSecurityContext(final HashMap params) throws SecurityException {
		String key = _value(params, APP_CLIENT_KEY);
		SecurityContext ctx = new SecurityContext();
		ctx.type = SecurityContext.CUSTOM;
		ctx.appClientID = _value(params, APP_CLIENT_ID);
		ctx.serviceName = _value(params, SERVICE_NAME);
		ctx.timestamp = String.valueOf(System.currentTimeMillis());
		if (ctx.appClientID == null || key == null) throw new SecurityException("Faltan los parámetros " + APP_CLIENT_ID + " / " + APP_CLIENT_KEY);
		ctx.tokenData = new Base64Content();
		try {
			ctx.tokenData.content = AESCryptoHelper.getInstance(key).encrypt(getTokenText(ctx));
		} catch (CryptoHelperException e) {
			throw new SecurityException("No se ha podido cifrar el token del contexto de seguridad: " + e);
		}
		return ctx;
	}

	/**
	 * El texto que cifra el token: id de la aplicación, servicio y momento de generación
	 */
	public static String getTokenText(final SecurityContext ctx) {
		return ctx.appClientID + "|" + ctx.serviceName + "|" + ctx.timestamp;
	}

	private static String _value(final HashMap params, final String id) {
		SecurityContextParam param = (SecurityContextParam) params.get(id);
		return param == null ? null : param.getValue();
	}
}
