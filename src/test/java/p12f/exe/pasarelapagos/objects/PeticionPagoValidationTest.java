/*
 * Validates payment requests. ValidationHelper.validatePeticionPago returns the verdict and
 * records the code and Spanish message in peticion.validacion. PeticionPago.validate returns an
 * error code or null, including the backend keys concepts need when the informarSIPCA backend flag
 * is true.
 */
package p12f.exe.pasarelapagos.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.objects.validation.ValidationHelper;
import p12f.exe.pasarelapagos.paymentrequest.BackendData;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class PeticionPagoValidationTest {

	@Test
	public void anInvalidRequestGetsItsSpanishMessage() {
		// An 11-digit reference is too short for format 507, whose valid reference in these tests
		// has 13 digits.
		PeticionPago peticion = Payments.peticion("507", "12345678-001", "00000000001", "periodoNormal", "311226", 12345);
		assertFalse(ValidationHelper.validatePeticionPago(peticion));
		assertFalse(peticion.validacion.valido);
		assertEquals("referencia_longitud", peticion.validacion.codigoError);
		assertEquals("La longitud de la referencia no es la del formato del pago.", peticion.validacion.mensaje);
		assertTrue(ValidationHelper.validatePeticionPago(Payments.peticion507()));
	}

	@Test
	public void aRequestReportingToSIPCANeedsTheBackendKeysOfItsConcepts() {
		PeticionPago peticion = Payments.peticion507();
		// With informarSIPCA true, the concept first fails on a missing codigoIngreso entry. Once
		// noPresupuestario is false, it also needs aplicPresupuestaria.
		peticion.backend.put(new BackendData("informarSIPCA", "true"));
		ConceptoPeticion concepto = new ConceptoPeticion();
		concepto.numeroLinea = 1;
		concepto.importe = 12345;
		concepto.descripcion.put("es", "Tasa");
		concepto.backendDataMap.put("ejercicio", new BackendData("ejercicio", "2026"));
		peticion.conceptos.add(concepto);
		assertEquals("codigo_ingreso", peticion.validate());
		concepto.backendDataMap.put("codigoIngreso", new BackendData("codigoIngreso", "123"));
		concepto.noPresupuestario = Boolean.FALSE;
		assertEquals("aplicacion_presupuestaria", peticion.validate());
		concepto.backendDataMap.put("aplicPresupuestaria", new BackendData("aplicPresupuestaria", "01.02"));
		assertNull(peticion.validate());
		// Putting informarSIPCA again with false replaces the earlier entry, after which a concept
		// with no backend data passes.
		peticion.backend.put(new BackendData("informarSIPCA", "false"));
		concepto.backendDataMap.clear();
		assertNull(peticion.validate());
	}
}
