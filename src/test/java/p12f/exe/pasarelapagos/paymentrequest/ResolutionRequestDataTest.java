/*
 * Validates refund requests. ResolutionRequestData.validate fills validacion with a verdict and a
 * message, judged from the payment id, the payment data, the backend entries and the refund
 * reason.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p12f.exe.pasarelapagos.Configuration;
import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.objects.DatosResolucion;

public class ResolutionRequestDataTest {

	/**
	 * Every refund built here has valid 507 payment data, an ejercicioContable backend entry and
	 * the duplicated-charge reason, so the cases differ mainly in the payment id.
	 */
	private static ResolutionRequestData refund(String pagoID) {
		ResolutionRequestData refund = new ResolutionRequestData();
		refund.pagoID = pagoID;
		refund.datosPago = Payments.peticion507().datosPago;
		refund.backend = new Backend();
		BackendData ejercicio = new BackendData("ejercicioContable", "2026");
		refund.backend.put(ejercicio);
		refund.datosResolucion = new DatosResolucion();
		refund.datosResolucion.motivo = ResolutionRequestData.MOTIVO_DEVOLUCION_COBRO_DUPLICADO;
		return refund;
	}

	@Test
	public void aCompleteRefundIsValid() {
		// The 46-character id joins 90507, an 8-digit emitter, a 3-character part and a 13-digit
		// reference. Then come a 6-digit identification (which the badDate case below breaks), a
		// 10-digit amount and one final digit.
		ResolutionRequestData refund = refund("90507" + "12345678" + "501" + "0000000000117" + "311226" + "0000012345" + "0");
		refund.validate();
		assertTrue(refund.validacion.valido);
	}

	@Test
	public void aMalformedPaymentIdGivesItsMessage() {
		ResolutionRequestData refund = refund("90507123");
		refund.validate();
		assertFalse(refund.validacion.valido);
		// The message must include the rejected id.
		assertTrue(refund.validacion.mensaje.contains("90507123"));

		ResolutionRequestData badDate = refund("90507" + "12345678" + "501" + "0000000000117" + "311326" + "0000012345" + "0");
		badDate.validate();
		assertFalse(badDate.validacion.valido);
		ResolutionRequestData noReason = refund("90507" + "12345678" + "001" + "0000000000117" + "311226" + "0000012345" + "0");
		// An empty reason yields this exact Spanish message.
		noReason.datosResolucion.motivo = "";
		noReason.validate();
		assertEquals("No hay MOTIVO DEVOLUCION", noReason.validacion.mensaje);
	}

	@Test
	public void anUnexpectedErrorIsInvalidEvenWhenTheRequestCannotBeWritten() throws Exception {
		// The object map setting is pointed at p12ft/sinMapa.xml and the id carries a letter.
		// Whatever fails inside, validate must end with valido false instead of throwing.
		try (Configuration noMap = new Configuration("p12ft/p12ftObjectMap.xml", "p12ft/sinMapa.xml")) {
			ResolutionRequestData refund = refund("90507" + "12345678" + "5A1" + "0000000000117" + "311226" + "0000012345" + "0");
			refund.validate();
			assertFalse(refund.validacion.valido);
		}
	}
}
