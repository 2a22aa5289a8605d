/*
 * Builds one format 507 payment request with a single period, keyed by that period's id, and
 * derives its CSB code with PaymentDataHelper. It stores that code as the request id and prints
 * it. It then prints the validation result and the request's XML.
 */
import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.objects.validation.ValidationHelper;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.PaymentDataHelper;

/** Builds a 507 payment request with a normal period, prints its CSB code, validates it and prints its XML. */
public class PaymentRequest507 {

	public static void main(String[] args) throws Exception {
		PeticionPago peticion = new PeticionPago();
		peticion.datosPago.formato = "507";
		peticion.datosPago.validar = DatosPago.VALIDACION_NORMAL;
		peticion.datosPago.emisor = "12345678-001";
		peticion.datosPago.tipo = "001";
		peticion.datosPago.referencia = "0000000000117";
		PeriodoPago periodo = new PeriodoPago();
		periodo.id = "periodoNormal";
		periodo.identificacion = "311226";
		// ObjectTransformer treats period amounts as cents, so 12345 here is 123.45 in the v1
		// model.
		periodo.importe = 12345;
		peticion.datosPago.periodosPago.put(periodo.id, periodo);

		// The id is assigned before validating and printing, so the printed XML and the validation
		// result include it.
		peticion.id = PaymentDataHelper.getCSBCode(peticion);
		System.out.println(peticion.id);
		System.out.println("valid: " + ValidationHelper.validatePeticionPago(peticion));
		System.out.println(peticion.toXML());
	}
}
