/*
 * String encryption contract; decrypt must reverse encrypt, and failures are reported as
 * CryptoHelperException.
 */
package p12f.exe.pasarelapagos.security.crypto;

import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;

/**
 * Cifrado y descifrado de cadenas
 */
public interface ICryptoHelper {

	String encrypt(String str) throws CryptoHelperException;

	String decrypt(String str) throws CryptoHelperException;
}
