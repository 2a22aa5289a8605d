/*
 * Encrypts and decrypts account numbers with two configured keys, through AccountDataUtil for a
 * financial organization and through PayOnAccountDataUtil for an administration. Each check
 * requires that the encrypted value differs from the plain number and that decrypting gives it
 * back. The bank case also captures System.out to require that the plain number is never printed,
 * and reads the bank code from an IBAN and from a domestic account number.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.AccountData;
import p12f.exe.pasarelapagos.objects.EncData;
import p12f.exe.pasarelapagos.objects.config.BasicAdminConfig;
import p12f.exe.pasarelapagos.objects.config.FinantialOrgConfig;

public class AccountEncryptionTest {

	static final String KEY1 = "0123456789ABCDEFFEDCBA98765432100123456789ABCDEF";
	static final String KEY2 = "111111111111111122222222222222223333333333333333";

	/**
	 * The number goes in as encData.value; encType names its encoding, hex or base64 here, or none
	 * where nothing is encrypted.
	 */
	static AccountData account(String format, String number, String encType) {
		AccountData account = new AccountData();
		account.accountNumberFormat = format;
		account.encData = new EncData();
		account.encData.encType = encType;
		account.encData.value = number;
		return account;
	}

	@Test
	public void aBankEncryptsAndDecryptsAnAccountInHexAndBase64() throws Exception {
		FinantialOrgConfig bank = new FinantialOrgConfig();
		bank.claves.put("accountPaymentKey1", KEY1);
		bank.claves.put("accountPaymentKey2", KEY2);
		// System.out is swapped for a buffer and restored in finally, so later tests print
		// normally even if an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			for (String encType : new String[] {"hex", "base64"}) {
				AccountData encrypted = AccountDataUtil.encrypt(account("iban", "ES7620770024003102575766", encType), bank);
				assertNotEquals("ES7620770024003102575766", encrypted.encData.value);
				// The bank side returns the plain number in itemToCertNumber, while the
				// administration side returns it in encData.value.
				assertEquals("ES7620770024003102575766", AccountDataUtil.decrypt(encrypted, bank).itemToCertNumber);
			}
		} finally {
			System.setOut(out);
		}
		assertFalse(printed.toString().contains("ES7620770024003102575766"));
		// The bank code follows the country and check digits in an IBAN and opens the 20-digit
		// account, 2077 in both.
		assertEquals("2077", AccountDataUtil.getFinantialOrgCode(account("iban", "ES7620770024003102575766", "none")));
		assertEquals("2077", AccountDataUtil.getFinantialOrgCode(account("cc", "20770024003102575766", "none")));
	}

	@Test
	public void anAdministrationEncryptsAndDecryptsAnAccount() throws Exception {
		BasicAdminConfig admin = new BasicAdminConfig();
		admin.claves.put("accountPaymentKey1", KEY1);
		admin.claves.put("accountPaymentKey2", KEY2);
		AccountData encrypted = PayOnAccountDataUtil.encrypt(account("cc", "20770024003102575766", "base64"), admin);
		assertNotEquals("20770024003102575766", encrypted.encData.value);
		assertEquals("20770024003102575766", PayOnAccountDataUtil.decrypt(encrypted, admin).encData.value);
	}
}
