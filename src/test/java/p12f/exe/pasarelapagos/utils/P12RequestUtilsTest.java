/*
 * Checks how P12RequestUtils vets request parameters: a name may have a regular expression its
 * value must match, or a validator given as a class name and a static method name that is called
 * by reflection. A refused value raises P12RequestException with a generic message, and when a
 * response is passed it also gets a 403. The oid method here serves as that validator.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import jakarta.servlet.http.HttpServletRequest;
import p12f.exe.pasarelapagos.Servlets;
import p12f.exe.pasarelapagos.exceptions.P12RequestException;

public class P12RequestUtilsTest {

	/** A validator by class and method: refuses oids that do not start with 90. */
	public static void oid(String value) throws P12RequestException {
		// A null value is refused too, so an absent oid fails the check.
		if (value == null || !value.startsWith("90")) throw new P12RequestException("oid");
	}

	/**
	 * idioma must match es|eu, and oid is checked by calling this class's static oid method.
	 */
	private final P12RequestUtils utils = new P12RequestUtils(true, Map.of("idioma", "es|eu"),
		Map.of("oid", new String[] {P12RequestUtilsTest.class.getName(), "oid"}));

	@Test
	public void parametersAreCheckedByRegexAndByValidator() throws Exception {
		HttpServletRequest request = Servlets.request(Map.of("idioma", "eu", "oid", "90507", "malo", "x", "otroOid", "12"));
		List<String> calls = new ArrayList<String>();
		assertEquals("eu", utils.getRequestParam(request, Servlets.response(calls), "idioma"));
		assertEquals("90507", utils.getRequestParam(request, "oid"));
		// An absent parameter returns the given default.
		assertEquals("es", utils.getRequestParam(request, "falta", "es"));
		// The pattern comes with the call here rather than from the map.
		assertEquals("x", utils.getRequestParamWithValidation(request, "malo", "[a-z]"));
		// With both flags true, a value the validator refuses gives the default 90000 instead of
		// an exception.
		assertEquals("90000", utils.getRequestParam(Servlets.request(Map.of("oid", "12")), "oid", "90000", true, true));
		try {
			// otroOid has no rule of its own and is checked with the oid validator, which refuses
			// 12.
			utils.getRequestParamWithOtherParamValidation(request, "otroOid", "oid");
			throw new AssertionError("a value the validator refuses was accepted");
		} catch (P12RequestException e) {
			assertEquals("Requested url is not accessible", e.getMessage());
		}
	}

	@Test
	public void aValueThatDoesNotMatchIsAnsweredWith403() throws Exception {
		List<String> calls = new ArrayList<String>();
		try {
			utils.getRequestParam(Servlets.request(Map.of("idioma", "fr")), Servlets.response(calls), "idioma");
			throw new AssertionError("a value outside the regex was accepted");
		} catch (P12RequestException e) {
			// The response built by Servlets.response records the error it was sent, and exactly
			// one 403 is expected.
			assertEquals(List.of("error 403"), calls);
		}
	}

	@Test
	public void aValidatorThatCannotRunRefusesTheValue() throws Exception {
		// One validator names a class that does not exist, the other a real method that throws on
		// 90x; both must count as refusals.
		P12RequestUtils broken = new P12RequestUtils(true, Map.of(), Map.of(
			"oid", new String[] {P12RequestUtilsTest.class.getName() + "Typo", "oid"},
			"num", new String[] {Integer.class.getName(), "parseInt"}));
		for (String param : new String[] {"oid", "num"}) {
			try {
				broken.getRequestParam(Servlets.request(Map.of(param, "90x")), param);
				throw new AssertionError("a value that was not validated was accepted: " + param);
			} catch (P12RequestException e) {
				assertEquals("Requested url is not accessible", e.getMessage());
			}
		}
	}
}
