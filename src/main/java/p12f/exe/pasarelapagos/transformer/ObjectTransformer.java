/*
 * Converts payments between the gateway's request model and the v1 PeticionPago. Going to v1 takes
 * the first request and its first period, turns cents into euros with a division by 100, and maps
 * "es"/"eu" texts to castellano/euskera. Going back builds a single request with one
 * "periodoNormal" period, turns euros into cents with rounding, and fills the per-language maps.
 * Ids move between the two forms by removing or adding the ID_APP prefix, so getNewOIDFormat
 * undoes the substring taken when converting to v1.
 */
package p12f.exe.pasarelapagos.transformer;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.Concepto;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.paymentrequest.BackendData;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.utils.CSBConstants;
import p12f.exe.pasarelapagos.utils.PaymentDataHelper;
import p12f.exe.pasarelapagos.utils.exceptions.PaymentDataHelpperException;
import p12f.exe.pasarelapagos.v1.objects.ConceptoPeticionPago;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;

/**
 * Conversion de pagos entre el modelo nuevo (importes en centimos, textos por idioma) y el de la
 * version 1 (importes en euros, textos en castellano y euskera). El pagoID de la version 1 es el
 * codigo CSB de la peticion sin el identificativo de aplicacion ("90").
 */
public class ObjectTransformer implements ObjectTransformerAPI {

	private static final String CASTELLANO = "es";
	private static final String EUSKERA = "eu";
	/**
	 * The prefix length decides how many characters are removed from the OID going to v1, and the
	 * prefix is added back going the other way.
	 */
	private static final String ID_APP = CSBConstants.CSB507.ID_APP.defaultValue;

	/**
	 * Convierte la primera peticion de pago; el importe y la identificacion son los de su primer periodo
	 */
	public PeticionPago transformToOldPaymentData(final PaymentGatewayData paymentGatewayData) throws ObjectTransformerException {
		// Only the first request is converted, and any other requests are ignored. An empty map
		// throws NoSuchElementException here.
		p12f.exe.pasarelapagos.paymentrequest.PeticionPago nueva = paymentGatewayData.paymentRequestData.peticionesPago.values().iterator().next();
		PeticionPago vieja = new PeticionPago();
		try {
			// Removes the first ID_APP.length() characters of the CSB OID, which gives the v1
			// pagoID.
			vieja.protocolo.pagoID = PaymentDataHelper.getOID(nueva).substring(ID_APP.length());
		} catch (PaymentDataHelpperException e) {
			throw new ObjectTransformerException(e);
		}
		// Protocol and presentation data are optional; when they are missing, the v1 object keeps
		// its own defaults for these fields.
		if (paymentGatewayData.protocolData != null) {
			vieja.protocolo.token = paymentGatewayData.protocolData.token;
			vieja.protocolo.urlVuelta = paymentGatewayData.protocolData.responseURL;
		}
		if (paymentGatewayData.presentationData != null) vieja.presentacion.idioma = paymentGatewayData.presentationData.idioma;
		vieja.emisor.codigo = nueva.datosPago.emisor;
		vieja.referencia = nueva.datosPago.referencia;
		// Only the first period supplies the identificacion and the amount.
		PeriodoPago periodo = nueva.datosPago.periodosPago.values().iterator().next();
		vieja.identificacion = periodo.identificacion;
		// Cents to euros, e.g. 12345 becomes 123.45.
		vieja.importe = periodo.importe / 100.0;
		for (Concepto concepto : nueva.conceptos) {
			// A language missing from the description map gives null for that v1 text.
			ConceptoPeticionPago conceptoViejo = new ConceptoPeticionPago(concepto.descripcion.get(CASTELLANO), concepto.descripcion.get(EUSKERA), concepto.importe / 100.0);
			conceptoViejo.numeroLinea = concepto.numeroLinea;
			conceptoViejo.ivaRepercutido = concepto.IVARepercutido;
			conceptoViejo.baseImponible = concepto.baseImponible / 100.0;
			conceptoViejo.tipoIVA = concepto.tipoIVA;
			conceptoViejo.importeIVA = concepto.importeIVA / 100.0;
			// Only ConceptoPeticion carries backend data; for a plain Concepto every field below
			// becomes null.
			Map<String,BackendData> datos = concepto instanceof ConceptoPeticion ? ((ConceptoPeticion) concepto).backendDataMap : null;
			conceptoViejo.codigoIngreso = _getDato(datos, BackendData.CODIGO_INGRESO);
			conceptoViejo.aplicPresupuestaria = _getDato(datos, BackendData.APLICACION_PRESUPUESTARIA);
			conceptoViejo.numInmovilizado = _getDato(datos, BackendData.NUMERO_INMOVILIZADO);
			conceptoViejo.conceptoIVA = _getDato(datos, BackendData.CONCEPTO_IVA);
			conceptoViejo.territorioIVA = _getDato(datos, BackendData.TERRITORIO_IVA);
			vieja.conceptos.add(conceptoViejo);
		}
		for (Mensaje mensaje : nueva.mensajes.values()) {
			// The v1 Mensaje constructor takes the euskera text before the castellano text.
			vieja.mensajes.put(mensaje.id, new p12f.exe.pasarelapagos.v1.objects.Mensaje(mensaje.id, mensaje.texto.get(EUSKERA), mensaje.texto.get(CASTELLANO)));
		}
		for (Imagen imagen : nueva.imagenes.values()) {
			// The image binary text is stored as UTF-8 bytes; the reverse conversion decodes it
			// with the same charset.
			vieja.imagenes.put(imagen.id, new p12f.exe.pasarelapagos.v1.objects.Imagen(imagen.id, imagen.url,
				imagen.bin == null ? null : imagen.bin.getBytes(StandardCharsets.UTF_8)));
		}
		return vieja;
	}

	/**
	 * Unmarshals the three XML documents, wraps any unmarshalling error, and then converts the
	 * same way as the object-based overload.
	 */
	public PeticionPago transformToOldPaymentData(final String paymentRequestXML, final String presentationXML, final String protocolXML) throws ObjectTransformerException {
		PaymentGatewayData paymentGatewayData = new PaymentGatewayData();
		try {
			paymentGatewayData.paymentRequestData = PaymentRequestData.getObject(paymentRequestXML);
			paymentGatewayData.presentationData = PresentationRequestData.getObject(presentationXML);
			paymentGatewayData.protocolData = ProtocolData.getObject(protocolXML);
		} catch (XOMarshallerException e) {
			throw new ObjectTransformerException(e);
		}
		return transformToOldPaymentData(paymentGatewayData);
	}

	public PaymentGatewayData transformToNewPaymentData(final PeticionPago vieja) throws ObjectTransformerException {
		PaymentGatewayData paymentGatewayData = new PaymentGatewayData();
		// Protocol and presentation objects are always created, even when the v1 values are null.
		paymentGatewayData.protocolData = new ProtocolData();
		paymentGatewayData.protocolData.token = vieja.protocolo.token;
		paymentGatewayData.protocolData.responseURL = vieja.protocolo.urlVuelta;
		paymentGatewayData.presentationData = new PresentationRequestData();
		paymentGatewayData.presentationData.idioma = vieja.presentacion.idioma;

		p12f.exe.pasarelapagos.paymentrequest.PeticionPago nueva = new p12f.exe.pasarelapagos.paymentrequest.PeticionPago();
		nueva.id = getNewOIDFormat(vieja.protocolo.pagoID);
		// A null pagoID gives a null id; the length check guards the three-character format
		// substring on the next line.
		if (nueva.id == null || nueva.id.length() < 5) throw new ObjectTransformerException("La peticion de pago v1 no tiene pagoID: " + nueva.id);
		// The format is the three characters right after the prefix, e.g. prefix + "507..." gives
		// "507".
		nueva.datosPago.formato = nueva.id.substring(ID_APP.length(), ID_APP.length() + 3);
		nueva.datosPago.emisor = vieja.emisor.codigo;
		nueva.datosPago.referencia = vieja.referencia;
		PeriodoPago periodo = new PeriodoPago();
		periodo.id = "periodoNormal";
		periodo.identificacion = vieja.identificacion;
		// Rounding instead of truncating absorbs binary fraction error, so 123.45 euros reliably
		// becomes 12345 cents.
		periodo.importe = Math.round(vieja.importe * 100);
		nueva.datosPago.periodosPago.put(periodo.id, periodo);
		for (Iterator it = vieja.conceptos.iterator(); it.hasNext();) {
			ConceptoPeticionPago conceptoViejo = (ConceptoPeticionPago) it.next();
			ConceptoPeticion concepto = new ConceptoPeticion();
			concepto.numeroLinea = conceptoViejo.numeroLinea;
			concepto.importe = Math.round(conceptoViejo.importe * 100);
			concepto.IVARepercutido = conceptoViejo.ivaRepercutido;
			concepto.baseImponible = Math.round(conceptoViejo.baseImponible * 100);
			// Whole rates only: 21.0 becomes 21, but 10.5 becomes 11.
			concepto.tipoIVA = Math.round(conceptoViejo.tipoIVA);
			concepto.importeIVA = Math.round(conceptoViejo.importeIVA * 100);
			// Only non-null values create entries, so converting back with _getDato yields null
			// for the absent ones.
			_putDato(concepto.backendDataMap, BackendData.CODIGO_INGRESO, conceptoViejo.codigoIngreso);
			_putDato(concepto.backendDataMap, BackendData.APLICACION_PRESUPUESTARIA, conceptoViejo.aplicPresupuestaria);
			_putDato(concepto.backendDataMap, BackendData.NUMERO_INMOVILIZADO, conceptoViejo.numInmovilizado);
			_putDato(concepto.backendDataMap, BackendData.CONCEPTO_IVA, conceptoViejo.conceptoIVA);
			_putDato(concepto.backendDataMap, BackendData.TERRITORIO_IVA, conceptoViejo.territorioIVA);
			// Null texts are skipped, so a missing language stays missing in the map.
			_putTextos(concepto.descripcion, conceptoViejo.castellano, conceptoViejo.euskera);
			nueva.conceptos.add(concepto);
		}
		for (Iterator it = vieja.mensajes.values().iterator(); it.hasNext();) {
			p12f.exe.pasarelapagos.v1.objects.Mensaje mensajeViejo = (p12f.exe.pasarelapagos.v1.objects.Mensaje) it.next();
			Mensaje mensaje = new Mensaje();
			mensaje.id = mensajeViejo.id;
			_putTextos(mensaje.texto, mensajeViejo.castellano, mensajeViejo.euskera);
			nueva.mensajes.put(mensaje.id, mensaje);
		}
		for (Iterator it = vieja.imagenes.values().iterator(); it.hasNext();) {
			p12f.exe.pasarelapagos.v1.objects.Imagen imagenVieja = (p12f.exe.pasarelapagos.v1.objects.Imagen) it.next();
			Imagen imagen = new Imagen();
			imagen.id = imagenVieja.id;
			imagen.url = imagenVieja.url;
			imagen.bin = imagenVieja.bin == null ? null : new String(imagenVieja.bin, StandardCharsets.UTF_8);
			nueva.imagenes.put(imagen.id, imagen);
		}
		paymentGatewayData.paymentRequestData = new PaymentRequestData();
		// The result holds exactly one request, keyed by its full id.
		paymentGatewayData.paymentRequestData.peticionesPago.put(nueva.id, nueva);
		return paymentGatewayData;
	}

	/**
	 * El identificador del pago en el formato nuevo (el codigo CSB completo)
	 */
	public String getNewOIDFormat(final String pagoID) {
		// A null pagoID stays null, which transformToNewPaymentData turns into an exception.
		return pagoID == null ? null : ID_APP + pagoID;
	}

	private static String _getDato(final Map<String,BackendData> datos, final String id) {
		// A null map and a missing key both give null.
		BackendData dato = datos == null ? null : datos.get(id);
		return dato == null ? null : dato.value;
	}

	private static void _putDato(final Map<String,BackendData> datos, final String id, final String value) {
		if (value != null) datos.put(id, new BackendData(id, value));
	}

	private static void _putTextos(final Map<String,String> textos, final String castellano, final String euskera) {
		if (castellano != null) textos.put(CASTELLANO, castellano);
		if (euskera != null) textos.put(EUSKERA, euskera);
	}
}
