/*
 * Decides whether a "custom" security context is allowed for one application's configuration. It
 * first looks up the securityContextConfig entry that matches the client and the service. It then
 * decrypts the token with that entry's key and compares it with the text rebuilt from the context.
 * Finally it checks the token's age against the entry's expiration.
 */
package p12f.exe.pasarelapagos.security.app.manager.custom;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.objects.security.SecurityContextConfig;
import p12f.exe.pasarelapagos.security.XLNetsPrintWritter;
import p12f.exe.pasarelapagos.security.app.custom.DefaultSecurityContextGenerator;
import p12f.exe.pasarelapagos.security.crypto.AESCryptoHelper;
import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

/**
 * Comprueba los contextos de seguridad "custom" contra los SecurityContextConfig de la aplicación
 * (securityContextConfigs/securityContextConfig de su configuración): el cliente y el servicio deben
 * estar configurados, el token debe descifrarse con su clave y el contexto no debe haber expirado.
 */
public class DefaultSecurityManager {

	/**
	 * The application code under which XMLProperties looks up the securityContextConfigs.
	 */
	private final String codAplic;

	public DefaultSecurityManager(final String codAplic) {
		this.codAplic = codAplic;
	}

	public boolean hasPermission(final SecurityContext ctx) {
		// A context with no token content is refused before any configuration lookup.
		if (ctx == null || ctx.tokenData == null || ctx.tokenData.content == null) return false;
		try {
			SecurityContextConfig config = _getConfig(ctx.appClientID, ctx.serviceName);
			if (config == null) return false;
			// A wrong key or an altered token makes AES/GCM decryption fail, and the catch below
			// returns false.
			String token = AESCryptoHelper.getInstance(config.key).decrypt(ctx.tokenData.content);
			long age = System.currentTimeMillis() - Long.parseLong(ctx.timestamp);
			// Editing appClientID, serviceName or timestamp changes the rebuilt text, so the
			// comparison fails. Math.abs also accepts timestamps in the future. Example: with
			// expirationMillis "60000", a token 90000 ms old is refused.
			return token.equals(DefaultSecurityContextGenerator.getTokenText(ctx)) && Math.abs(age) <= Long.parseLong(config.expirationMillis);
		} catch (CryptoHelperException e) {
			return false;
		} catch (XOMarshallerException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private SecurityContextConfig _getConfig(final String appClientID, final String serviceName) throws XOMarshallerException {
		// The nodes are tried in document order, and the first client/service match wins.
		NodeIterator it = XMLProperties.getPropertyNodeIterator(codAplic, "securityContextConfigs/securityContextConfig");
		for (Node node = it.nextNode(); node != null; node = it.nextNode()) {
			SecurityContextConfig config = SecurityContextConfig.getObject(XLNetsPrintWritter.print(node));
			if (config.appClientID != null && config.appClientID.equals(appClientID)
			 && config.serviceName != null && config.serviceName.equals(serviceName)) return config;
		}
		return null;
	}
}
