/*
 * Checks that a payment request moves between the current payment model and the v1 model without
 * losing data. The shared fixture gatewayData builds one request with two concepts, a message, an
 * image, a token and a language. The first two tests transform it to a v1 PeticionPago, inspect
 * the v1 fields, then transform it back and compare. Amounts are integer cents on the current side
 * and decimal units on the v1 side, so 12345 becomes 123.45. The last test instead round-trips v1
 * objects through their own XML marshalling.
 */
package p12f.exe.pasarelapagos.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xmlproperties.XMLProperties;

import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.paymentrequest.BackendData;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.v1.objects.ConceptoPeticionPago;
import p12f.exe.pasarelapagos.v1.objects.Emisor;
import p12f.exe.pasarelapagos.v1.objects.config.ConfigSufijo;

public class ObjectTransformerTest {

	/**
	 * Builds a fresh fixture on each call, so a test may change it freely;
	 * PaymentManagerAPIToV1Test also uses it. The assertions expect the base 507 request to carry
	 * emitter 12345678-001, reference 0000000000117 and a normal period 311226 of 12345 cents, the
	 * same total as the two concept amounts 10000 + 2345.
	 */
	static PaymentGatewayData gatewayData() {
		PeticionPago peticion = Payments.peticion507();
		// The round trip keys the request by its derived oid instead of this id, so only the
		// second test, before transforming, looks it up by "1".
		peticion.id = "1";
		for (int linea = 1; linea <= 2; linea++) {
			ConceptoPeticion concepto = new ConceptoPeticion();
			concepto.numeroLinea = linea;
			concepto.importe = linea == 1 ? 10000 : 2345;
			concepto.descripcion.put("es", "Concepto " + linea);
			concepto.descripcion.put("eu", "Kontzeptua " + linea);
			peticion.conceptos.add(concepto);
		}
		// Messages and images are keyed by their own id, and the round trip must keep those keys
		// for the lookups by "aviso" and "logo" to work.
		Mensaje mensaje = new Mensaje();
		mensaje.id = "aviso";
		mensaje.texto.put("es", "Pague antes del fin de plazo");
		mensaje.texto.put("eu", "Ordaindu epea amaitu baino lehen");
		peticion.mensajes.put(mensaje.id, mensaje);
		Imagen imagen = new Imagen();
		imagen.id = "logo";
		imagen.url = "http://127.0.0.1/logo.png";
		imagen.bin = "iVBORw0KGgo=";
		peticion.imagenes.put(imagen.id, imagen);
		// Every part the transformer reads is filled in: request data, protocol data with a token,
		// and presentation data with the language, and all of them must come back.
		PaymentGatewayData data = new PaymentGatewayData();
		data.paymentRequestData = new PaymentRequestData();
		data.paymentRequestData.peticionesPago.put(peticion.id, peticion);
		data.protocolData = new ProtocolData();
		data.protocolData.token = "TOKEN";
		data.presentationData = new PresentationRequestData();
		data.presentationData.idioma = "eu";
		return data;
	}

	@Test
	public void aPaymentGoesToTheV1ModelAndBack() throws Exception {
		ObjectTransformer transformer = new ObjectTransformer();
		PaymentGatewayData data = gatewayData();
		p12f.exe.pasarelapagos.v1.objects.PeticionPago vieja = transformer.transformToOldPaymentData(data);

		// Two cents-to-units conversions: the request total 12345 becomes 123.45 and the first
		// concept's 10000 becomes 100.0; delta 0 demands exact values.
		assertEquals(123.45, vieja.importe, 0);
		assertEquals(100.0, ((ConceptoPeticionPago) vieja.conceptos.get(0)).importe, 0);
		// The overload taking three XML strings must give the same v1 request as the object
		// overload, compared through the v1 XML.
		assertEquals(vieja.toXML(), transformer.transformToOldPaymentData(data.paymentRequestData.toXML(), data.presentationData.toXML(), data.protocolData.toXML()).toXML());

		PaymentGatewayData back = transformer.transformToNewPaymentData(vieja);
		// The same string PaymentDataHelper.getCSBCode gives for this request: 90507, emitter
		// digits 12345678001, the reference, identification 311226, amount 0000012345 and a final
		// 0.
		String oid = "9050712345678001000000000011731122600000123450";
		PeticionPago nueva = back.paymentRequestData.peticionesPago.get(oid);
		// The v1 pagoID holds the same digits without the leading 90, and getNewOIDFormat gives
		// the oid back.
		assertEquals(oid, transformer.getNewOIDFormat(vieja.protocolo.pagoID));
		assertEquals("507", nueva.datosPago.formato);
		assertEquals("12345678-001", nueva.datosPago.emisor);
		assertEquals("0000000000117", nueva.datosPago.referencia);
		assertEquals("311226", nueva.datosPago.periodosPago.get("periodoNormal").identificacion);
		assertEquals(12345, nueva.datosPago.periodosPago.get("periodoNormal").importe);
		// Concept amounts come back as the original cents, so the trip through 100.0 and 23.45
		// units loses nothing.
		assertEquals(Arrays.asList(10000L, 2345L), Arrays.asList(nueva.conceptos.get(0).importe, nueva.conceptos.get(1).importe));
		assertEquals("Kontzeptua 2", nueva.conceptos.get(1).descripcion.get("eu"));
		assertEquals("Ordaindu epea amaitu baino lehen", nueva.mensajes.get("aviso").texto.get("eu"));
		assertEquals("iVBORw0KGgo=", nueva.imagenes.get("logo").bin);
		assertEquals("TOKEN", back.protocolData.token);
		assertEquals("eu", back.presentationData.idioma);
	}

	@Test
	public void theBudgetAndVATDataOfEachConceptGoBothWays() throws Exception {
		ObjectTransformer transformer = new ObjectTransformer();
		PaymentGatewayData data = gatewayData();
		PeticionPago peticion = data.paymentRequestData.peticionesPago.get("1");
		// The first concept gets budget data and the second VAT data, so each mapping is checked
		// on its own concept.
		ConceptoPeticion presupuesto = (ConceptoPeticion) peticion.conceptos.get(0);
		presupuesto.backendDataMap.put(BackendData.CODIGO_INGRESO, new BackendData(BackendData.CODIGO_INGRESO, "002004"));
		presupuesto.backendDataMap.put(BackendData.APLICACION_PRESUPUESTARIA, new BackendData(BackendData.APLICACION_PRESUPUESTARIA, "0101.1234"));
		presupuesto.backendDataMap.put(BackendData.TERRITORIO_IVA, new BackendData(BackendData.TERRITORIO_IVA, "1"));
		ConceptoPeticion iva = (ConceptoPeticion) peticion.conceptos.get(1);
		iva.IVARepercutido = true;
		iva.baseImponible = 14500;
		// A base of 14500 cents at 21 percent is 3045 cents, the VAT amount set next.
		iva.tipoIVA = 21;
		iva.importeIVA = 3045;
		iva.backendDataMap.put(BackendData.CONCEPTO_IVA, new BackendData(BackendData.CONCEPTO_IVA, "02004"));

		p12f.exe.pasarelapagos.v1.objects.PeticionPago vieja = transformer.transformToOldPaymentData(data);
		ConceptoPeticionPago viejoPresupuesto = (ConceptoPeticionPago) vieja.conceptos.get(0);
		ConceptoPeticionPago viejoIVA = (ConceptoPeticionPago) vieja.conceptos.get(1);
		// Each backend data key maps to one v1 field; numInmovilizado has no entry and stays null.
		assertEquals(Arrays.asList("002004", "0101.1234", null, "1"), Arrays.asList(viejoPresupuesto.codigoIngreso, viejoPresupuesto.aplicPresupuestaria, viejoPresupuesto.numInmovilizado, viejoPresupuesto.territorioIVA));
		assertTrue(viejoIVA.ivaRepercutido);
		// Base and VAT amount go from cents to units (145.0, 30.45) while the rate 21 is not
		// divided; the cast lets all three compare as doubles.
		assertEquals(Arrays.asList(145.0, 21.0, 30.45), Arrays.asList(viejoIVA.baseImponible, (double) viejoIVA.tipoIVA, viejoIVA.importeIVA));
		assertEquals("02004", viejoIVA.conceptoIVA);

		PeticionPago nueva = transformer.transformToNewPaymentData(vieja).paymentRequestData.peticionesPago.values().iterator().next();
		ConceptoPeticion nuevoIVA = (ConceptoPeticion) nueva.conceptos.get(1);
		// Equal key sets mean the way back adds no entry for the null numInmovilizado and drops
		// none of the three that were set.
		assertEquals(presupuesto.backendDataMap.keySet(), ((ConceptoPeticion) nueva.conceptos.get(0)).backendDataMap.keySet());
		assertEquals("002004", ((ConceptoPeticion) nueva.conceptos.get(0)).backendDataMap.get(BackendData.CODIGO_INGRESO).value);
		assertTrue(nuevoIVA.IVARepercutido);
		// The L suffixes make the expected values Long, matching the boxed fields; Integer values
		// would never compare equal.
		assertEquals(Arrays.asList(14500L, 21L, 3045L), Arrays.asList(nuevoIVA.baseImponible, nuevoIVA.tipoIVA, nuevoIVA.importeIVA));
		assertEquals("02004", nuevoIVA.backendDataMap.get(BackendData.CONCEPTO_IVA).value);
	}

	@Test
	public void v1ObjectsRoundTripThroughTheV1Map() throws Exception {
		// The v1 object map path comes from the p12ft properties; XOManager uses it to unmarshal
		// v1 XML back into objects.
		String map = XMLProperties.get("p12ft", "objectMapPathV1");
		p12f.exe.pasarelapagos.v1.objects.PeticionPago vieja = new ObjectTransformer().transformToOldPaymentData(gatewayData());
		p12f.exe.pasarelapagos.v1.objects.PeticionPago leida = (p12f.exe.pasarelapagos.v1.objects.PeticionPago) XOManager.getObject(map, vieja.toXML());
		assertEquals(vieja.toXML(), leida.toXML());
		assertEquals("logo", ((p12f.exe.pasarelapagos.v1.objects.Imagen) leida.imagenes.get("logo")).id);

		ConfigSufijo sufijo = new ConfigSufijo();
		sufijo.oid = "12345678-001";
		// After the XML round trip the emitter's cif is 12345678, the part before the hyphen.
		sufijo.emisor = new Emisor("12345678-001");
		sufijo.informarSIPCA = true;
		sufijo.conceptosPeticionPago = Arrays.asList(new ConceptoPeticionPago("Tasa", "Tasa", 12.5));
		ConfigSufijo back = ConfigSufijo.getObject(sufijo.toXML());
		assertEquals("12345678", back.emisor.cif);
		assertEquals(12.5, ((ConceptoPeticionPago) back.conceptosPeticionPago.get(0)).importe, 0);
		// The re-marshalled configuration must give exactly the XML it was read from.
		assertEquals(sufijo.toXML(), back.toXML());
	}
}
