/*
 * Checks the date rules of payment requests: whether a limit date still holds, how a limit date is
 * read from a payment id, which period of a request is active, and how PaymentRequestData drops
 * expired requests and totals the rest. Dates are built relative to today with day, so the tests
 * hold on any run day; fechaFin strings use the ddMMyy format.
 */
package p12f.exe.pasarelapagos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.exceptions.LimitDateException;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class PaymentPeriodsTest {

	/**
	 * Today moved by offset days, as ddMMyy; Calendar carries over month and year ends.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("ddMMyy").format(c.getTime());
	}

	/**
	 * A 522 request with a voluntary period of 5000 and a surcharge period of 5500, each ending on
	 * the given day.
	 */
	private static PeticionPago voluntaryAndSurcharge(String finVoluntario, String finRecargo) {
		PeticionPago peticion = Payments.peticion("522", "123456", "00000000011234", "periodoVoluntario", "1001261231", 5000);
		peticion.datosPago.periodosPago.get("periodoVoluntario").fechaFin = finVoluntario;
		peticion.datosPago.periodosPago.put("periodoConRecargo", Payments.periodo("periodoConRecargo", "2001260131", 5500, finRecargo));
		return peticion;
	}

	@Test
	public void aLimitDateHoldsUntilItsDayEnds() {
		// Yesterday has passed, while today still counts until the day ends.
		assertFalse(LimitDateHelper.comprobarFecha(day(-1)));
		assertTrue(LimitDateHelper.comprobarFecha(day(0)));
		assertFalse(LimitDateHelper.comprobarFecha("310299"));
	}

	@Test
	public void theLimitDateIsReadFromThePaymentId() {
		String format = "ddMMyy";
		// With type 501 the date is read from the id; the same id with type 001 gives null.
		Date d507 = LimitDateHelper.obtenerFechaLimiteDePagoID("90507" + "12345678" + "501" + "0000000000117" + "311226" + "00000123450");
		assertEquals("311226", new SimpleDateFormat(format).format(d507));
		assertNull(LimitDateHelper.obtenerFechaLimiteDePagoID("90507" + "12345678" + "001" + "0000000000117" + "311226" + "00000123450"));
		// For 521 the date comes from the identification, and this one must give the same day,
		// 311226.
		Date d521 = LimitDateHelper.obtenerFechaLimiteDePagoID("90521" + "123456" + "000000000123" + "1001266365" + "00005000" + "0");
		assertEquals("311226", new SimpleDateFormat(format).format(d521));
	}

	@Test
	public void theActivePeriodIsChosenByItsDates() throws Exception {
		PeticionPago normal = Payments.peticion507();
		normal.datosPago.periodosPago.get("periodoNormal").fechaFin = day(1);
		normal.comprobarPeriodos();
		assertTrue(normal.datosPago.periodosPago.get("periodoNormal").activo);

		// Voluntary ended yesterday and surcharge ends tomorrow, so the surcharge period becomes
		// active and its 5500 is the amount.
		PeticionPago recargo = voluntaryAndSurcharge(day(-1), day(1));
		recargo.comprobarPeriodos();
		assertFalse(recargo.datosPago.periodosPago.get("periodoVoluntario").activo);
		assertTrue(recargo.datosPago.periodosPago.get("periodoConRecargo").activo);
		assertEquals(5500, recargo.getImporte());

		try {
			// With every period over, comprobarPeriodos throws LimitDateException.
			voluntaryAndSurcharge(day(-2), day(-1)).comprobarPeriodos();
			throw new AssertionError("a request past every period was accepted");
		} catch (LimitDateException e) {
			// expected
		}
	}

	@Test
	public void expiredRequestsAreDroppedAndTheRestAddedUp() {
		PeticionPago vigente = Payments.peticion507();
		vigente.id = "vigente";
		PeticionPago caducada = Payments.peticion507();
		caducada.id = "caducada";
		caducada.datosPago.periodosPago.get("periodoNormal").fechaFin = day(-1);
		PeticionPago otra = voluntaryAndSurcharge(day(1), day(2));
		otra.id = "otra";
		PaymentRequestData data = new PaymentRequestData();
		data.peticionesPago.put(vigente.id, vigente);
		data.peticionesPago.put(caducada.id, caducada);
		data.peticionesPago.put(otra.id, otra);

		// Removes the expired request from the map in place and keeps the other two.
		data.comprobarPeriodos();

		assertEquals(2, data.peticionesPago.size());
		assertFalse(data.peticionesPago.containsKey("caducada"));
		// 12345 from the 507 request plus 5000 from the active voluntary period, shown in units
		// with a decimal comma as 173,45.
		assertEquals(12345 + 5000, data.getImporteTotal());
		assertEquals("173,45", data.showImporteTotal());
	}
}
