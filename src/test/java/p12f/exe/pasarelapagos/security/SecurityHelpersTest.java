/*
 * Checks the two security helpers. SecurityHelperXLNets reads profiles and person data from the
 * session document named by the n38.sessionDocument system property. SecurityHelperDefault takes
 * them from the test user in the configuration. Both answer permission checks and return a
 * SecurityObject for a granted permission.
 */
package p12f.exe.pasarelapagos.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import p12f.exe.pasarelapagos.Servlets;

public class SecurityHelpersTest {

	@Test
	public void theXLNetsHelperReadsTheSession() throws Exception {
		// The property is set before init and cleared in finally, so no other test sees this
		// session document.
		System.setProperty("n38.sessionDocument", "xlnets/session.xml");
		try {
			List<String> calls = new ArrayList<String>();
			SecurityHelperXLNets helper = new SecurityHelperXLNets();
			// Servlets.response records each call into the given list, which lets the redirect be
			// checked below as a redirect line with its URL.
			assertTrue(helper.init(Servlets.request(new HashMap<String,String>()), Servlets.response(calls)));
			assertArrayEquals(new String[] {"P12FADMIN", "P01SUPERUSUARIO"}, helper.getPerfiles());
			assertEquals("PUESTO-0001", helper.getPersonaUID());
			assertEquals("00000000T", helper.getPersonaDNI());
			assertEquals("Ane Garcia", helper.getPersonaNombre());
			assertTrue(helper.hasPermission("P12FALTA"));
			assertFalse(helper.hasPermission("P12FBAJA"));
			SecurityObject user = helper.getSecurityObject("P12FALTA");
			assertEquals("Ane Garcia", user.getPersona());
			assertTrue(user.hasPermission(new HashMap<String,String>()));
			// A permission the session lacks gives null instead of a SecurityObject.
			assertNull(helper.getSecurityObject("P12FBAJA"));
			helper.redirectToLogin("http://127.0.0.1/login");
			assertEquals(List.of("redirect http://127.0.0.1/login"), calls);
		} finally {
			System.clearProperty("n38.sessionDocument");
		}
		// With the property cleared, init returns false.
		assertFalse(new SecurityHelperXLNets().init(Servlets.request(new HashMap<String,String>()), Servlets.response(new ArrayList<String>())));
	}

	@Test
	public void theDefaultHelperUsesTheTestUserOfTheConfiguration() throws Exception {
		SecurityHelperDefault helper = new SecurityHelperDefault();
		assertArrayEquals(new String[] {"P12FADMIN", "P12FCONSULTA"}, helper.getPerfiles());
		assertTrue(helper.hasPermission("P12FALTA"));
		assertFalse(helper.hasPermission("P12FBAJA"));
		SecurityObject user = helper.getSecurityObject("P12FCONSULTA");
		assertEquals("usuario.prueba", user.getPuesto());
		// With an empty parameter map, the default user's SecurityObject grants nothing, unlike
		// the session user above.
		assertFalse(user.hasPermission(new HashMap<String,String>()));
		// isExcluded is expected true for P85INVITADO and false for P12FADMIN, one of the user's
		// own profiles.
		assertTrue(user.isExcluded("P85INVITADO"));
		assertFalse(user.isExcluded("P12FADMIN"));
	}
}
