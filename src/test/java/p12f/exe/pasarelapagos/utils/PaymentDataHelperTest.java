/*
 * Checks PaymentDataHelper's payment codes for formats 502, 507, 508, 521 and 522, and the
 * decoding of a stored code back into administration, type and format. Each expected code is
 * written as its fields joined in order, with amounts zero-padded. getPaymentTypeConfigAttributes
 * reads datosPago.codigo, so the tests store a code there first. A code that does not fit the
 * request's format is refused with a CSBFormatException as the cause.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.exceptions.CSBFormatException;
import p12f.exe.pasarelapagos.utils.exceptions.PaymentDataHelpperException;

public class PaymentDataHelperTest {

	@Test
	public void eachFormatGivesItsCode() throws Exception {
		// 507: the emitter loses its hyphen, the amount 12345 is padded to ten digits and a final
		// 0 follows, 46 digits in all.
		assertEquals("90507" + "12345678001" + "0000000000117" + "311226" + "0000012345" + "0", PaymentDataHelper.getCSBCode(Payments.peticion507()));
		// 502 has a six-digit emitter, a seven-digit identification and an eight-digit amount, 38
		// digits in all.
		assertEquals("90502" + "123456" + "000000000123" + "0012601" + "00005000",
			PaymentDataHelper.getCSBCode(Payments.peticion("502", "123456", "000000000123", "periodoNormal", "0012601", 5000)));
		PeticionPago p508 = Payments.peticion("508", "123456", "000000000123", "periodoNormal", "0012601", 5000);
		// 508 also puts the treasury entity and the normal period's end date right after the
		// prefix; the surcharge period added next does not appear in the code.
		p508.emisor.entidadTesorera = "2095";
		p508.datosPago.periodosPago.get("periodoNormal").fechaFin = "311226";
		p508.datosPago.periodosPago.put("periodoConRecargo", Payments.periodo("periodoConRecargo", "0022701", 5500, "310127"));
		assertEquals("90508" + "2095" + "311226" + "123456" + "000000000123" + "0012601" + "00005000", PaymentDataHelper.getCSBCode(p508));
		// 521: the identification is copied whole, then the amount and a final 0.
		assertEquals("90521" + "123456" + "000000000123" + "1001266365" + "00005000" + "0", PaymentDataHelper.getCSBCode(Payments.peticion521("000000000123")));
		PeticionPago p522 = Payments.peticion("522", "123456", "00000000011234", "periodoVoluntario", "1001261231", 5000);
		p522.datosPago.periodosPago.put("periodoConRecargo", Payments.periodo("periodoConRecargo", "2001260131", 5500, null));
		// 522 keeps the voluntary identification without its first digit, as 001, 26 and 1231,
		// then its amount, and from the surcharge period only the last four identification digits
		// and its amount.
		assertEquals("90522" + "123456" + "00000000011234" + "001" + "26" + "1231" + "00005000" + "0131" + "00005500", PaymentDataHelper.getCSBCode(p522));
	}

	@Test
	public void adminTypeAndFormatAreReadBackFromACode() throws Exception {
		PeticionPago p507 = Payments.peticion507();
		// For 507 the stored code is the oid, and the emitter 12345678-001 splits into
		// administration 12345678 and type 001.
		p507.datosPago.codigo = PaymentDataHelper.getOID(p507);
		Map<String,String> attributes = PaymentDataHelper.getPaymentTypeConfigAttributes(p507);
		assertEquals("12345678", attributes.get(PaymentDataHelper.PAYMENTTYPE_ADMIN));
		assertEquals("001", attributes.get(PaymentDataHelper.PAYMENTTYPE_TYPE));
		assertEquals("507", attributes.get(PaymentDataHelper.PAYMENTTYPE_FORMAT));

		PeticionPago p521 = Payments.peticion521("000000000123");
		p521.datosPago.codigo = PaymentDataHelper.getCSBCode(p521);
		attributes = PaymentDataHelper.getPaymentTypeConfigAttributes(p521);
		assertEquals("123456", attributes.get(PaymentDataHelper.PAYMENTTYPE_ADMIN));
		assertEquals("001", attributes.get(PaymentDataHelper.PAYMENTTYPE_TYPE));
	}

	@Test
	public void aMalformedCodeIsRefused() throws Exception {
		PeticionPago p507 = Payments.peticion507();
		// Dropping the first character leaves a code too short for the format.
		p507.datosPago.codigo = PaymentDataHelper.getCSBCode(p507).substring(1);
		try {
			PaymentDataHelper.getPaymentTypeConfigAttributes(p507);
			throw new AssertionError("a short code was decoded");
		} catch (PaymentDataHelpperException e) {
			assertTrue(e.getCause() instanceof CSBFormatException);
		}
		PeticionPago p502 = Payments.peticion("502", "123456", "000000000123", "periodoNormal", "0012601", 5000);
		// Cut to 38 characters, the 502 length, a 521 code still fails, and the error names 502,
		// the format being checked.
		p502.datosPago.codigo = PaymentDataHelper.getCSBCode(Payments.peticion521("000000000123")).substring(0, 38);
		try {
			PaymentDataHelper.getPaymentTypeConfigAttributes(p502);
			throw new AssertionError("a 521 code was decoded as 502");
		} catch (PaymentDataHelpperException e) {
			assertTrue(((CSBFormatException) e.getCause()).getRawMessage().contains("502"));
		}
	}
}
