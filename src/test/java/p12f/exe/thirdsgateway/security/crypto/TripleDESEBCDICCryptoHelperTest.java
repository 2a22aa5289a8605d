/*
 * Checks TripleDESEBCDICCryptoHelper against a result worked out with plain JCE. The reference
 * builds the key by XOR of two half keys given in hex, converts the text to CP500 bytes and
 * encrypts with DESede in CBC mode with an all-zero 8-byte IV and no padding. The output is Base64
 * or uppercase hex. Decryption must give back the text, and bad key lengths must raise
 * CryptoHelperException.
 */
package p12f.exe.thirdsgateway.security.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class TripleDESEBCDICCryptoHelperTest {

	static final String KEY1 = "0123456789ABCDEFFEDCBA98765432100123456789ABCDEF";
	/**
	 * Longer than 48 hex digits. K2 cuts it to 48 to match K1, and the full value is used at 576
	 * to force a length mismatch.
	 */
	static final String KEY2 = "1111111111111111222222222222222233333333333333333";

	private static final String K1 = KEY1;
	private static final String K2 = KEY2.substring(0, 48);

	@Test
	public void twoHalfKeysEncryptAndDecryptInBase64AndHex() throws Exception {
		String base64 = TripleDESEBCDICCryptoHelper.encrypt(K1, K2, TripleDESEBCDICCryptoHelper.ENC_TYPE_BASE64, "ES7620770024003102575766");
		String hex = TripleDESEBCDICCryptoHelper.encrypt(K1, K2, TripleDESEBCDICCryptoHelper.ENC_TYPE_HEX, "ES7620770024003102575766");

		byte[] key = HexFormat.of().parseHex(K1);
		byte[] half2 = HexFormat.of().parseHex(K2);
		for (int i = 0; i < key.length; i++) key[i] ^= half2[i];
		Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(new byte[8]));
		// The 24 characters become 24 CP500 bytes, exactly three 8-byte blocks, which is why
		// NoPadding needs no padding here.
		byte[] expected = cipher.doFinal("ES7620770024003102575766".getBytes("CP500"));
		assertEquals(Base64.getEncoder().encodeToString(expected), base64);
		assertEquals(HexFormat.of().withUpperCase().formatHex(expected), hex);

		assertEquals("ES7620770024003102575766", TripleDESEBCDICCryptoHelper.decrypt(K1, K2, TripleDESEBCDICCryptoHelper.ENC_TYPE_BASE64, base64));
		assertEquals("ES7620770024003102575766", TripleDESEBCDICCryptoHelper.decryptHEX(K1, K2, hex));
		String padded = TripleDESEBCDICCryptoHelper.encrypt(K1, K2, TripleDESEBCDICCryptoHelper.ENC_TYPE_BASE64, "DESede/CBC/SpacePadding", "abc");
		// SpacePadding fills "abc" to one 8-byte block with five spaces, and decryption returns
		// them.
		assertEquals("abc     ", TripleDESEBCDICCryptoHelper.decrypt(K1, K2, TripleDESEBCDICCryptoHelper.ENC_TYPE_BASE64, "DESede/CBC/SpacePadding", padded));
		// Changing only the second half changes the result.
		assertNotEquals(base64, TripleDESEBCDICCryptoHelper.encrypt(K1, K1, TripleDESEBCDICCryptoHelper.ENC_TYPE_BASE64, "ES7620770024003102575766"));
	}

	@Test(expected = CryptoHelperException.class)
	public void halfKeysOfDifferentLengthsAreRefused() throws Exception {
		TripleDESEBCDICCryptoHelper.encryptBASE64(K1, KEY2, "ES7620770024003102575766");
	}

	@Test(expected = CryptoHelperException.class)
	public void aKeyShorterThanTripleDESIsRefused() throws Exception {
		// 32 hex digits give a 16-byte key, shorter than the 24 bytes of K1.
		TripleDESEBCDICCryptoHelper.encrypt(K1.substring(0, 32), "ES7620770024003102575766");
	}
}
