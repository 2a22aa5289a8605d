/*
 * Exercises DatosPago.validate, which returns null for valid payment data or a short error code
 * otherwise. It covers format 507 and 521 payments built by Payments, their control digits, and
 * the configuration switch that turns control-digit checking off.
 */
package p12f.exe.pasarelapagos.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import p12f.exe.pasarelapagos.Configuration;
import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.ControlCodeHelper;

public class DatosPagoValidationTest {

	/** The 521 reference digits: 99 less the first two decimals of (emitter*76 + ref*9 + (id+amount-1)*55) % 97 / 97. */
	static String referencia521() {
		// Worked through modulo 97: 123456*76 gives 40, the reference term gives 9, and
		// 1001271364*55 gives 75. Their sum, 124, leaves mod at 27. 2700/97 truncates to 27, and
		// 99-27 gives 72, so the reference is 000000000172.
		long mod = (123456L * 76 + 1L * 9 + (1001266365L + 5000 - 1) * 55) % 97;
		return String.format("0000000001%02d", 99 - mod * 100 / 97);
	}

	@Test
	public void paymentsWithTheirControlDigitsAreValid() {
		assertNull(Payments.peticion507().datosPago.validate());
		assertNull(Payments.peticion521(referencia521()).datosPago.validate());
		assertEquals(true, ControlCodeHelper.compruebaCC(Payments.peticion521(referencia521()).datosPago));
	}

	@Test
	public void wrongDataGivesItsCode() {
		// The two 507 references differ from the valid 13-digit one by one digit (control failure)
		// and by length (12 digits). The 521 case keeps a correct reference, so only its
		// five-digit emitter is wrong.
		assertEquals("referencia_control", Payments.peticion("507", "12345678-001", "0000000000118", "periodoNormal", "311226", 12345).datosPago.validate());
		assertEquals("referencia_longitud", Payments.peticion("507", "12345678-001", "000000000117", "periodoNormal", "311226", 12345).datosPago.validate());
		assertEquals("emisor_longitud", Payments.peticion("521", "12345", referencia521(), "periodoNormal", "1001266365", 5000).datosPago.validate());
		PeticionPago sinPeriodo = Payments.peticion("507", "12345678-001", "0000000000117", "periodoVoluntario", "311226", 12345);
		// NO_VALIDAR does not stop the period checks. The request built with a periodoVoluntario
		// period reports periodospago. Adding a periodoNormal whose identification has five digits
		// moves the error to identificacion_longitud.
		sinPeriodo.datosPago.validar = DatosPago.NO_VALIDAR;
		assertEquals("periodospago", sinPeriodo.datosPago.validate());
		sinPeriodo.datosPago.periodosPago.put("periodoNormal", Payments.periodo("periodoNormal", "31122", 12345, null));
		assertEquals("identificacion_longitud", sinPeriodo.datosPago.validate());
	}

	@Test
	public void controlDigitsAreNotCheckedWhenTheConfigurationSaysSo() throws Exception {
		// Configuration is opened as a resource for this block with codigoControl given as false
		// instead of true. The reference that fails with referencia_control above then validates.
		try (Configuration off = new Configuration("<codigoControl>true</codigoControl>", "<codigoControl>false</codigoControl>")) {
			assertNull(Payments.peticion("507", "12345678-001", "0000000000118", "periodoNormal", "311226", 12345).datosPago.validate());
		}
	}
}
