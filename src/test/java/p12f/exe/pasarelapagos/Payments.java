/*
 * Builds payment requests for tests from a few values. peticion507 and peticion521 pass fixed
 * emitter, reference and identification values into peticion, which wraps them in a single payment
 * period.
 */
package p12f.exe.pasarelapagos;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

/** Payment requests for the tests: a 507 and a 521 whose control digits were worked out by hand. */
public class Payments {

	/** 507: (12345678 + 1 + 1 + 311226 + 12345) % 97 = 81, 81 * 100 / 97 = 83, 100 - 83 = 17. */
	public static PeticionPago peticion507() {
		return peticion("507", "12345678-001", "0000000000117", "periodoNormal", "311226", 12345);
	}

	/** 521: emitter digit (1*6 + 2*5 + 3*4 + 4*3 + 5*2) % 11 = 6; reference digits in the test. */
	public static PeticionPago peticion521(String referencia) {
		return peticion("521", "123456", referencia, "periodoNormal", "1001266365", 5000);
	}

	/**
	 * Validation is normal and the type is 001. The single period is stored under its own id, with
	 * no end date.
	 */
	public static PeticionPago peticion(String formato, String emisor, String referencia, String periodo, String identificacion, long importe) {
		PeticionPago peticion = new PeticionPago();
		peticion.datosPago.formato = formato;
		peticion.datosPago.validar = DatosPago.VALIDACION_NORMAL;
		peticion.datosPago.emisor = emisor;
		peticion.datosPago.tipo = "001";
		peticion.datosPago.referencia = referencia;
		peticion.datosPago.periodosPago.put(periodo, periodo(periodo, identificacion, importe, null));
		return peticion;
	}

	/**
	 * Returns a period with only these four fields set; fechaFin may be null, as peticion passes
	 * it.
	 */
	public static PeriodoPago periodo(String id, String identificacion, long importe, String fechaFin) {
		PeriodoPago periodo = new PeriodoPago();
		periodo.id = id;
		periodo.identificacion = identificacion;
		periodo.importe = importe;
		periodo.fechaFin = fechaFin;
		return periodo;
	}
}
