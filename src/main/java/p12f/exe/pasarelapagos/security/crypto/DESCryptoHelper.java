package p12f.exe.pasarelapagos.security.crypto;

import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.util.encoders.BASE64Encoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

/**
 * Cifrado DES con una clave derivada de una contraseña (PBEWithMD5AndDES); el resultado en BASE64
 */
public class DESCryptoHelper implements ICryptoHelper {

	private static final String ALGORITHM = "PBEWithMD5AndDES";
	private static final byte[] SALT = {(byte)0xA9, (byte)0x9B, (byte)0xC8, (byte)0x32, (byte)0x56, (byte)0x35, (byte)0xE3, (byte)0x03};
	private static final int ITERATIONS = 19;

	private final SecretKey key;

	private DESCryptoHelper(final String pwd) throws GeneralSecurityException {
		key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new PBEKeySpec(pwd.toCharArray()));
	}

	public static ICryptoHelper getInstance(final String pwd) {
		try {
			return new DESCryptoHelper(pwd);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(ALGORITHM + " no disponible", e);
		}
	}

	public String encrypt(final String str) throws CryptoHelperException {
		return new BASE64Encoder().encode(_doFinal(Cipher.ENCRYPT_MODE, str.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(final String str) throws CryptoHelperException {
		try {
			return new String(_doFinal(Cipher.DECRYPT_MODE, new BASE64Decoder().decodeBuffer(str)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new CryptoHelperException(e);
		}
	}

	private byte[] _doFinal(final int mode, final byte[] data) throws CryptoHelperException {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(mode, key, new PBEParameterSpec(SALT, ITERATIONS));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new CryptoHelperException(e);
		}
	}
}
