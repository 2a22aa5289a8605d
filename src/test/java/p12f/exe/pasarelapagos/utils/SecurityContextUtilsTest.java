/*
 * Checks creation and validation of security contexts for the p12ft application. refused requires
 * that checkSecurityContext throws a SecurityException naming the application. Contexts are
 * refused for a wrong key, for another service, when the service is changed after the context is
 * built, when too old, and when null. A service with no client definition gives no context at all,
 * and the XLNETS generator builds its context from a session document named by a system property.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.security.app.SecurityContextGeneratorFactory;
import p12f.exe.pasarelapagos.security.app.SecurityContextParam;
import p12f.exe.pasarelapagos.security.app.custom.DefaultSecurityContextGenerator;
import p12f.exe.pasarelapagos.security.crypto.AESCryptoHelper;

public class SecurityContextUtilsTest {

	private static void refused(SecurityContext ctx) {
		try {
			SecurityContextUtils.checkSecurityContext("p12ft", ctx);
			throw new AssertionError("the context was accepted");
		} catch (SecurityException e) {
			assertTrue(e.getMessage().startsWith("Security Context No Valido : p12ft"));
		}
	}

	@Test
	public void aContextFromTheConfigurationIsAccepted() {
		SecurityContext ctx = SecurityContextUtils.getSecurityContext("p12ft", SecurityContextUtils.SERVICE_FILE);
		assertEquals(SecurityContext.CUSTOM, ctx.type);
		assertEquals("p12f", ctx.appClientID);
		assertTrue(SecurityContextUtils.checkSecurityContext("p12ft", ctx));
		// The one-argument form must give a context that passes the same check.
		assertTrue(SecurityContextUtils.checkSecurityContext("p12ft", SecurityContextUtils.getSecurityContext("p12ft")));
	}

	@Test
	public void aWrongKeyAnotherServiceOrAnOldContextIsRefused() throws Exception {
		refused(SecurityContextUtils.getSecurityContext("p12f", "otra-clave", SecurityContextUtils.SERVICE_CONFIG));
		refused(SecurityContextUtils.getSecurityContext("p12f", "clave-p12f", SecurityContextUtils.SERVICE_SMS));
		SecurityContext moved = SecurityContextUtils.getSecurityContext("p12ft", SecurityContextUtils.SERVICE_CONFIG);
		// Changing the service after the context is built leaves its token describing the old
		// service.
		moved.serviceName = SecurityContextUtils.SERVICE_FILE;
		refused(moved);
		SecurityContext old = SecurityContextUtils.getSecurityContext("p12ft", SecurityContextUtils.SERVICE_CONFIG);
		// The timestamp is set ten minutes back (600000 ms) and the token encrypted again from the
		// changed fields, so age is the only thing left to refuse.
		old.timestamp = String.valueOf(System.currentTimeMillis() - 600000);
		old.tokenData.content = AESCryptoHelper.getInstance("clave-p12f").encrypt(DefaultSecurityContextGenerator.getTokenText(old));
		refused(old);
		// A null context is refused with the same SecurityException, not a NullPointerException.
		refused(null);
		try {
			SecurityContextUtils.getSecurityContext("p12ft", "noService");
			throw new AssertionError("a service with no client definition gave a context");
		} catch (SecurityException e) {
			assertTrue(e.getMessage().contains("APP_CLIENT_ID"));
		}
	}

	@Test
	public void theXLNetsGeneratorGivesAnXLNetsContext() {
		// Points the generator at a test session document; cleared in finally so no later test
		// sees it.
		System.setProperty("n38.sessionDocument", "xlnets/session.xml");
		try {
			HashMap<String,SecurityContextParam> params = new HashMap<String,SecurityContextParam>();
			params.put("serviceName", new SecurityContextParam("serviceName", SecurityContextUtils.SERVICE_DATA));
			SecurityContext ctx = SecurityContextGeneratorFactory.getInstance("XLNETS").generateSecurityContext(params);
			assertEquals(SecurityContext.XLNETS, ctx.type);
			// Client and session ids come from that session document.
			assertEquals("PUESTO-0001", ctx.appClientID);
			assertEquals("SESION-0001", ctx.appClientSessionID);
			assertEquals(SecurityContextUtils.SERVICE_DATA, ctx.serviceName);
		} finally {
			System.clearProperty("n38.sessionDocument");
		}
	}
}
