/*
 * Encrypts and decrypts token strings with an AES helper obtained for the password given at
 * construction. Both methods delegate to that one helper and pass on its CryptoHelperException.
 */
package p12f.exe.pasarelapagos.helpers;

import p12f.exe.thirdsgateway.security.crypto.CryptoHelperException;
import p12f.exe.pasarelapagos.security.crypto.AESCryptoHelper;
import p12f.exe.pasarelapagos.security.crypto.ICryptoHelper;

public class TokenHelper {
	private ICryptoHelper _cryptoHelper = null;

	public TokenHelper(String pwd) {
		_cryptoHelper = AESCryptoHelper.getInstance(pwd);
	}

	public String getEncryptedToken(String token) throws CryptoHelperException {
		return _cryptoHelper.encrypt(token);

	}

	public String getDesencryptedToken(String token)
			throws CryptoHelperException {
		return _cryptoHelper.decrypt(token);
	}
}
