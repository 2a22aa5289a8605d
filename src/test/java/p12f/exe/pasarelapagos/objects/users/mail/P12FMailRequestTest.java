/*
 * Fills an HTML template read from the test classpath by replacing $-delimited variables with
 * values from the parameters map.
 */
package p12f.exe.pasarelapagos.objects.users.mail;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class P12FMailRequestTest {

	@Test
	public void theBodyComesFromTheTemplateWithItsVariablesReplaced() throws Exception {
		P12FMailRequest request = new P12FMailRequest();
		// getMessageFromFile reads the path in mailTemplate, so the classpath resource is turned
		// into a file system path first.
		request.mailTemplate = new File(getClass().getResource("/mailTemplate.html").toURI()).getPath();
		request.parameters.put("nombre", "Ane");
		request.parameters.put("importe", "123,45");

		String body = request.replaceVariableValues(request.getMessageFromFile(), "$", request.parameters);

		assertEquals("<html><body><p>Estimado/a Ane:</p><p>Su pago de 123,45 euros se ha registrado.</p></body></html>", body);
		// A name missing from the map is replaced by the text null, while $$, with nothing between
		// the delimiters, is kept as written.
		assertEquals("a null b $$", request.replaceVariableValues("a $x$ b $$", "$", request.parameters));
	}
}
