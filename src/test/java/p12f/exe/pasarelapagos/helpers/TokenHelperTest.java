/*
 * Checks that a token encrypted by TokenHelper with one password decrypts back through a helper
 * built with the same password, and that decrypting with another password throws
 * CryptoHelperException.
 */
package p12f.exe.pasarelapagos.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

public class TokenHelperTest {

	@Test
	public void aTokenIsEncryptedAndDecryptedWithItsPassword() throws Exception {
		// A fresh helper is built for each step, so decryption needs nothing from the encrypting
		// instance except the shared password.
		String encrypted = new TokenHelper("clave").getEncryptedToken("usuario;1766000000000");
		assertNotEquals("usuario;1766000000000", encrypted);
		assertEquals("usuario;1766000000000", new TokenHelper("clave").getDesencryptedToken(encrypted));
		// Encrypting the same text twice must give different output, so ciphertexts cannot be
		// compared for equality.
		assertNotEquals(encrypted, new TokenHelper("clave").getEncryptedToken("usuario;1766000000000"));
	}

	@Test(expected = CryptoHelperException.class)
	public void anotherPasswordFails() throws Exception {
		String encrypted = new TokenHelper("clave").getEncryptedToken("usuario;1766000000000");
		new TokenHelper("otra").getDesencryptedToken(encrypted);
	}
}
