/*
 * Builds a PaymentRequestData in memory from literal values. It holds one PeticionPago with its
 * DatosPago, a single payment period, two concepts, a backend and an application, plus one
 * additional datum. It prints the XML of that request, then builds a Pago from the same
 * PeticionPago and prints the Pago's XML. The class reads no file of its own.
 */
package p12f.exe.pasarelapagos.transformer.test;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p12f.exe.pasarelapagos.exceptions.PaymentException;
import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.Pago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.Aplicacion;
import p12f.exe.pasarelapagos.paymentrequest.Backend;
import p12f.exe.pasarelapagos.paymentrequest.BackendData;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class TestPaymentRequestData {

	public static void main(String[] args) {
		DatosPago datosPeticionPago = new DatosPago();
		datosPeticionPago.formato = "507";
		datosPeticionPago.emisor = "04833001-501";
		datosPeticionPago.codigo = "codigo completo en formato 57 o 60";
		datosPeticionPago.cpr = "900507";
		datosPeticionPago.validar =DatosPago.NO_VALIDAR;
		datosPeticionPago.referencia = "0005026673427";
		datosPeticionPago.periodosPago = new HashMap();
		PeriodoPago periodoPago = new PeriodoPago();
		periodoPago.fechaFin = "010505";
		periodoPago.fechaInicio = "010605";
		// Amounts are long values here, like the concept amounts below.
		periodoPago.importe  = 100L;
		periodoPago.identificacion = "100";
		// The period is stored under the key "periodoNormal".
		datosPeticionPago.periodosPago.put("periodoNormal",periodoPago);
		List conceptosPeticionEjemplo = _getConceptosPeticionPago();
		Backend datosBackendEjemplo = _getDatosBackendPeticionPago();
		Aplicacion app = new Aplicacion();
		app.codigo = "z99";
		PeticionPago peticionPago = new PeticionPago();
		peticionPago.id = "012345678";
		peticionPago.aplicacion=app;
		peticionPago.datosPago=datosPeticionPago;
		peticionPago.conceptos=conceptosPeticionEjemplo;
		peticionPago.backend=datosBackendEjemplo;
		PaymentRequestData paymentRequestData = new PaymentRequestData();
		paymentRequestData.peticionesPago = new HashMap();
		// The request is keyed by its own id, so the map key and peticionPago.id start out equal.
		paymentRequestData.peticionesPago.put(peticionPago.id,peticionPago);
		paymentRequestData.datosAdicionales = new HashMap();
		DatoAdicional dt = new DatoAdicional();
		dt.id = "1";
		dt.valor = "Dato Adicional 1";
		dt.valor = "Dato Adicional 2";
		paymentRequestData.datosAdicionales.put(dt.id,dt);
		try {
			// The request XML is printed before the Pago is built, so it is still shown when the
			// Pago constructor throws PaymentException.
			System.out.println(paymentRequestData.toXML());
			Pago pago = new Pago(peticionPago);
			System.out.println(pago.toXML());
		} catch (XOMarshallerException e) {
			e.printStackTrace();
		} catch (PaymentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a backend with systemID "SIPCA" and two named BackendData entries, each added
	 * through put.
	 */
	private static Backend _getDatosBackendPeticionPago() {
		Backend backEnd = new Backend();
		backEnd.systemID="SIPCA";
		backEnd.put(new BackendData("gastoGV","true"));
		backEnd.put(new BackendData("entidadSIPCA","true"));
		return backEnd;
	}		

	/**
	 * Returns two concepts with line numbers 1 and 2, in that order in the list. Each concept has
	 * its own backendDataMap, so the keys "oidBackEnd1" and onward start again in the second
	 * concept.
	 */
	private static List _getConceptosPeticionPago() {
		List conceptosPeticionPagoMap = new ArrayList();
		
		ConceptoPeticion conceptoPeticionMatricula = new ConceptoPeticion();
		conceptoPeticionMatricula.descripcion = new HashMap();
		conceptoPeticionMatricula.importe =145L;
		conceptoPeticionMatricula.numeroLinea=1;		
		conceptoPeticionMatricula.backendDataMap = new HashMap();
		// new String keys are equal to the literals, so the HashMap finds them the same way.
		conceptoPeticionMatricula.backendDataMap.put(new String("oidBackEnd1"), new BackendData("aplicacionPresupuestaria","05020213000013215142223001Q"));
		conceptoPeticionMatricula.backendDataMap.put(new String("oidBackEnd2"), new BackendData("codigoIngreso","002004"));	
		conceptoPeticionMatricula.backendDataMap.put(new String("oidBackEnd3"), new BackendData("territorioIVA","1"));

		ConceptoPeticion conceptoPeticionMatriculaIVA = new ConceptoPeticion();
		conceptoPeticionMatriculaIVA.importe =400L;
		conceptoPeticionMatriculaIVA.numeroLinea=2;
		conceptoPeticionMatriculaIVA.backendDataMap = new HashMap();
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd1"), new BackendData("ivaRepercutido","true"));	
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd2"), new BackendData("tipoIVA","16.0"));
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd3"), new BackendData("baseImponible","145"));
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd4"), new BackendData("importeIVA","4.0"));
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd5"), new BackendData("territorioIVA","1"));
		conceptoPeticionMatriculaIVA.backendDataMap.put(new String("oidBackEnd6"), new BackendData("conceptoIVA","02004"));
		
		conceptosPeticionPagoMap.add(conceptoPeticionMatricula);
		conceptosPeticionPagoMap.add(conceptoPeticionMatriculaIVA);		
		
		return conceptosPeticionPagoMap;
	}

}
