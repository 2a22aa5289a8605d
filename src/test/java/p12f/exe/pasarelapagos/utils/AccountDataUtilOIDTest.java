/*
 * Recomputes the check digits and date suffix of AccountDataUtil.generateOID for today and
 * compares.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class AccountDataUtilOIDTest {

	@Test
	public void aPaymentOnAccountIdEndsWithTodayAfterItsCheckDigits() {
		String today = new SimpleDateFormat("ddMMyy").format(new Date());
		// Integer division: a remainder of 50 gives 100 - 5000/97 = 49; a remainder of 0 gives 00.
		long mod = (1 + 1 + 123 + Long.parseLong(today)) % 97;
		String dc = mod == 0 ? "00" : String.format("%02d", 100 - mod * 100 / 97);

		String oid = AccountDataUtil.generateOID("0001", "001", "0123");

		// 4 + 3 + 4 digits, 2 check digits and 6 date digits.
		assertEquals(19, oid.length());
		assertEquals("0001" + "001" + "0123" + dc + today, oid);
		// A two-digit first part is left-padded with zeros to four.
		assertEquals("00" + "01" + "001" + "0123" + dc + today, AccountDataUtil.generateOID("01", "001", "0123"));
	}
}
