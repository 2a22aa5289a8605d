/*
 * Encrypts strings with AES/GCM under a key derived from the password. Each output is BASE64 of
 * salt (16 bytes), then IV (12 bytes), then ciphertext with its 16-byte GCM tag. Encrypting "abc"
 * therefore gives 16 + 12 + 3 + 16 = 47 bytes before BASE64. decrypt reads the salt and IV back
 * from the input to derive the same key.
 */
package p12f.exe.pasarelapagos.security.crypto;

import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.util.encoders.BASE64Encoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

/**
 * Cifrado AES/GCM con una clave derivada de una contraseña (PBKDF2WithHmacSHA256) con una sal y un IV
 * aleatorios en cada cifrado; el resultado (sal, IV y texto cifrado) en BASE64
 */
public class AESCryptoHelper implements ICryptoHelper {

	private static final String KEY_ALGORITHM = "PBKDF2WithHmacSHA256";
	private static final String CIPHER = "AES/GCM/NoPadding";
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 12;
	private static final int ITERATIONS = 65536;
	/**
	 * One shared generator supplies every salt and IV.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	private final char[] pwd;

	private AESCryptoHelper(final String pwd) {
		this.pwd = pwd.toCharArray();
	}

	public static ICryptoHelper getInstance(final String pwd) {
		return new AESCryptoHelper(pwd);
	}

	public String encrypt(final String str) throws CryptoHelperException {
		byte[] saltAndIV = new byte[SALT_LENGTH + IV_LENGTH];
		// A fresh salt and IV on every call means encrypting the same text twice gives different
		// outputs.
		RANDOM.nextBytes(saltAndIV);
		byte[] enc = _doFinal(Cipher.ENCRYPT_MODE, saltAndIV, str.getBytes(StandardCharsets.UTF_8));
		byte[] out = Arrays.copyOf(saltAndIV, saltAndIV.length + enc.length);
		System.arraycopy(enc, 0, out, saltAndIV.length, enc.length);
		return new BASE64Encoder().encode(out);
	}

	public String decrypt(final String str) throws CryptoHelperException {
		try {
			byte[] data = new BASE64Decoder().decodeBuffer(str);
			// Input shorter than 28 bytes cannot hold a salt and an IV, so it is rejected before
			// slicing.
			if (data.length < SALT_LENGTH + IV_LENGTH) {
				throw new CryptoHelperException("Texto cifrado incompleto");
			}
			// A wrong password or altered data makes the GCM tag check fail with a
			// GeneralSecurityException, which _doFinal wraps as CryptoHelperException.
			return new String(_doFinal(Cipher.DECRYPT_MODE, Arrays.copyOf(data, SALT_LENGTH + IV_LENGTH),
					Arrays.copyOfRange(data, SALT_LENGTH + IV_LENGTH, data.length)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new CryptoHelperException(e);
		}
	}

	private byte[] _doFinal(final int mode, final byte[] saltAndIV, final byte[] data) throws CryptoHelperException {
		try {
			byte[] salt = Arrays.copyOf(saltAndIV, SALT_LENGTH);
			// The key is derived again on every call, with 65536 iterations and 256 bits, so each
			// encrypt or decrypt pays that cost.
			byte[] key = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(new PBEKeySpec(pwd, salt, ITERATIONS, 256)).getEncoded();
			Cipher cipher = Cipher.getInstance(CIPHER);
			// The IV is read from offset 16, length 12, of the combined array, with a 128-bit tag.
			cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, saltAndIV, SALT_LENGTH, IV_LENGTH));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new CryptoHelperException(e);
		}
	}
}
