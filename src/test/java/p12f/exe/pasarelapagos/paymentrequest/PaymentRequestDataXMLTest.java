/*
 * Builds a PaymentRequestData holding one PeticionPago, writes it to XML and reads it back. The
 * request has a period, a concept with backend data, an image, a message and request-level backend
 * data. The checks confirm that each checked keyed map is rebuilt under its id, that text with
 * markup characters survives, and that writing the result again gives identical XML.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.Concepto;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;
import p12f.exe.pasarelapagos.objects.PeriodoPago;

public class PaymentRequestDataXMLTest {

	@Test
	public void aRequestWithConceptsPeriodsImagesMessagesAndBackendDataRoundTrips() throws Exception {
		PeticionPago peticion = new PeticionPago();
		peticion.id = "90507123456780010000000000010000120";
		peticion.datosPago.formato = "507";
		peticion.datosPago.emisor = "12345678-001";
		PeriodoPago periodo = new PeriodoPago();
		periodo.id = "periodoNormal";
		periodo.importe = 12345;
		periodo.fechaFin = "31/12/2099";
		// The description mixes <, >, & and quotes, so the round trip also checks escaping.
		periodo.descripcion.put("es", "Plazo <único> & \"final\"");
		peticion.datosPago.periodosPago.put(periodo.id, periodo);
		ConceptoPeticion concepto = new ConceptoPeticion();
		concepto.numeroLinea = 1;
		concepto.importe = 12345;
		concepto.descripcion.put("eu", "Kontzeptua");
		BackendData ejercicio = new BackendData("EJERCICIO", "2026");
		// The same BackendData object goes into both the concept and the request backend maps, and
		// each map is checked separately after reading.
		concepto.backendDataMap.put(ejercicio.id, ejercicio);
		peticion.conceptos.add(concepto);
		Imagen imagen = new Imagen();
		imagen.id = "logo";
		imagen.url = "http://127.0.0.1/logo.png";
		peticion.imagenes.put(imagen.id, imagen);
		Mensaje mensaje = new Mensaje();
		mensaje.id = "aviso";
		mensaje.texto.put("es", "Pague antes del fin de plazo");
		peticion.mensajes.put(mensaje.id, mensaje);
		peticion.backend.systemID = "SIPCA";
		peticion.backend.backendDataMap.put(ejercicio.id, ejercicio);
		PaymentRequestData data = new PaymentRequestData();
		data.peticionesPago.put(peticion.id, peticion);

		PaymentRequestData back = PaymentRequestData.getObject(data.toXML());

		PeticionPago got = back.peticionesPago.get(peticion.id);
		assertEquals(peticion.id, got.id);
		assertEquals("12345678-001", got.datosPago.emisor);
		PeriodoPago gotPeriodo = got.datosPago.periodosPago.get("periodoNormal");
		assertEquals(12345, gotPeriodo.importe);
		assertEquals("31/12/2099", gotPeriodo.fechaFin);
		assertEquals(periodo.descripcion, gotPeriodo.descripcion);
		Concepto gotConcepto = got.conceptos.get(0);
		// conceptos holds Concepto values, so the reader must recreate the ConceptoPeticion
		// subclass for backendDataMap to come back.
		assertTrue(gotConcepto instanceof ConceptoPeticion);
		assertEquals(1, gotConcepto.numeroLinea);
		assertEquals("2026", ((ConceptoPeticion) gotConcepto).backendDataMap.get("EJERCICIO").value);
		assertEquals(imagen.url, got.imagenes.get("logo").url);
		assertEquals(mensaje.texto, got.mensajes.get("aviso").texto);
		assertEquals("SIPCA", got.backend.systemID);
		assertEquals("2026", got.backend.backendDataMap.get("EJERCICIO").value);
		// Comparing the rewritten XML catches any field lost or reordered in the trip.
		assertEquals(data.toXML(), back.toXML());
	}
}
