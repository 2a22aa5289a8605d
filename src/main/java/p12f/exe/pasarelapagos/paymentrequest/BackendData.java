/*
 * A single backend datum as an id/value pair, plus String constants naming the ids in use.
 * Backend.put stores an instance under its id, so the id must be set before the call, and a second
 * datum with the same id replaces the first. Constants that share a name with BackendDataConstants
 * hold the same string. This class also has VAT, default-concept and third-party keys, but lacks
 * that class's refund and third-party client keys.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

public class BackendData implements Serializable{


	private static final long serialVersionUID = -8150362060719235973L;

	//CONCEPTO
	public String id;
	/**
	 * The value is a raw string; nothing here parses or checks it against the meaning of its id.
	 */
	public String value;

	//CONSTANTES PUBLICAS
	public static final String SIPCA = "SIPCA";
	/**
	 * Each of these values is meant to be used as an id, that is, as a map key.
	 */
	public static final String GASTO_GV = "gastoGV";
	public static final String EXENTO_PAGO = "exentoPago";
	public static final String EJERCICIO_CONTABLE = "ejercicioContable";
	public static final String FECHA_OPERACION = "fechaOperacion";
	public static final String INFORMAR_SIPCA = "informarSIPCA";
	public static final String MODO_PAGO = "modoPago";
	public static final String NUMERO_REFERENCIA_ANTERIOR = "numeroReferenciaAnterior";
	public static final String NUMERO_REFERENCIA_DEPOSITO = "numeroReferenciaDeposito";
	public static final String EXPEDIENTE_ASOCIADO = "expedienteAsociado";
	public static final String NUMERO_AUTORIZACION_TPV = "numeroAutorizacionTPV";
	public static final String CODIGO_INGRESO = "codigoIngreso";
	public static final String APLICACION_PRESUPUESTARIA = "aplicPresupuestaria";
	public static final String NUMERO_INMOVILIZADO = "numeroInmovilizado";
	public static final String TERRITORIO_IVA = "territorioIVA";
	public static final String CONCEPTO_IVA = "conceptoIVA";
	public static final String CUENTA_DOMICILIACION = "cuentaDomiciliacion";
	public static final String CUENTA_PCP = "cuentaPCP";
	public static final String TIPO_COBRO = "tipoCobro";
	public static final String MOTIVO = "motivo";
	public static final String CODIGO_ANULACION = "codigoAnulacion";
	public static final String CODIGO_RECHAZO = "codigoRechazo";
	public static final String MOTIVO_RECHAZO = "motivoRechazo";
	public static final String DIGITO_CONTROL = "digitoControl";
	public static final String FECHA_LIMITE = "fechaLimitePago";
	public static final String IMPORTE = "importe";
	public static final String CODIGO_APLICACION = "codigoAplicacion";
	public static final String ENTIDAD_EMISORA = "entidadEmisora";
	public static final String SUFIJO = "sufijo";
	public static final String NUMERO_REFERENCIA = "numeroReferencia";
	// Backend Data Liquidación
	public static final String TIPO_OPERACION = "tipoOperacion";
	/**
	 * These VAT keys exist only here and not in BackendDataConstants.
	 */
	public static final String IMPORTE_IVA = "importeIVA";
	public static final String BASE_IMPONIBLE = "baseImponible";
	public static final String IVA_REPERCUTIDO="ivaRepercutido";
	public static final String TIPO_IVA="tipoIVA";
	
	/**
	 * "default" is the id reserved for a concept's default entry.
	 */
	public static final String CONCEPTO_DEFAULT = "default";
	
	// Backend Data Terceros
	public static final String ID_CONCEPTO = "idConcepto";
	/**
	 * The key string is "IVAMod" and does not follow the camelCase of its neighbours.
	 */
	public static final String IVA_MODIFICABLE = "IVAMod";
	

	//CONSTRUCTOR
	public BackendData() {}
	
	/**
	 * Sets both fields directly; a null id is accepted here, and Backend.put would then store the
	 * datum under a null key in its HashMap.
	 */
	public BackendData(final String id, final String value) {
		this.value = value;
		this.id = id;
	}
	
	/**
	 * Reads through the same p12ft object map as the other payment request classes.
	 */
	@GwtIncompatible
	public static BackendData getObject(final String xml) throws XOMarshallerException {
		return (BackendData)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}

}
