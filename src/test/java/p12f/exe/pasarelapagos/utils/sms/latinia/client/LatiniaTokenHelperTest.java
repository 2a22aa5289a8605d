/*
 * Checks the Latinia login token, an XML document whose elements carry credentials from
 * configuration, and the reading of a per-phone SMS result. A failed result yields its code and
 * message, and the missing identifier comes back as an empty string.
 */
package p12f.exe.pasarelapagos.utils.sms.latinia.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;

import p12f.exe.pasarelapagos.objects.sms.latinia.LatiniaResult;

public class LatiniaTokenHelperTest {

	@Test
	public void theLoginTokenHoldsTheConfiguredCredentials() {
		// The expected element values come from the configuration on the test classpath.
		Document token = new LatiniaTokenHelper().getToken();
		assertEquals("authenticationLatinia", token.getDocumentElement().getNodeName());
		assertEquals("usuario", token.getElementsByTagName("userLatinia").item(0).getTextContent());
		assertEquals("empresa", token.getElementsByTagName("loginEnterprise").item(0).getTextContent());
		assertEquals("contrato", token.getElementsByTagName("idContract").item(0).getTextContent());
		assertEquals(true, new LatiniaTokenHelper().latiniaTokenToString().contains("<refProduct>producto</refProduct>"));
	}

	@Test
	public void aFailedSimpleResultGivesItsErrorAndNoIdentifier() throws Exception {
		LatiniaResult result = LatiniaResult.getObject("<PETICION><MENSAJE NUM='1'><TELEFONO NUM='600000001'><RESULTADO>KO</RESULTADO>"
			+ "<CODIGO_ERROR>E12</CODIGO_ERROR><MENSAJE_ERROR>Numero no valido</MENSAJE_ERROR></TELEFONO></MENSAJE></PETICION>");
		// The lowercase key still finds RESULTADO, and TELEFONO gives the NUM attribute rather
		// than the element text.
		assertEquals("KO", result.getDataFromSimpleResult("resultado"));
		assertEquals("600000001", result.getDataFromSimpleResult("TELEFONO"));
		assertEquals("E12", result.getDataFromSimpleResult("CODIGO_ERROR"));
		assertEquals("Numero no valido", result.getDataFromSimpleResult("MENSAJE_ERROR"));
		// A tag that is absent gives "", not null.
		assertEquals("", result.getDataFromSimpleResult("IDENTIFICADOR"));
	}
}
