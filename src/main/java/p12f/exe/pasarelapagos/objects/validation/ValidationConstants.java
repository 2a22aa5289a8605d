/*
 * Defines string codes that name payment-request validation failures, grouped by the field they
 * concern: payment data, format, issuer, type, reference, periods, identification, concepts, VAT
 * and payment state. Each value is the constant name in lower case, except the VAT codes, which
 * keep "IVA" in capitals. When such a code is used as a codigoError in ValidationHelper, it
 * becomes part of the literal key "validacion/<code>", so changing a value also requires changing
 * the matching literal.
 */
package p12f.exe.pasarelapagos.objects.validation;

public class ValidationConstants {
	
	/**
	 * The *_NULL codes mark a missing element; the other suffixes mark a length, entity, suffix or
	 * control-digit check.
	 */
	public static final String DATOSPAGO_NULL = "datospago_null";

	public static final String FORMATO_NULL = "formato_null";
	public static final String FORMATO_DESCONOCIDO = "formato_desconocido";
	
	public static final String EMISOR_NULL = "emisor_null";
	public static final String EMISOR_LONGITUD = "emisor_longitud";
	public static final String EMISOR_ENTIDAD = "emisor_entidad";
	public static final String EMISOR_SUFIJO = "emisor_sufijo";
	public static final String EMISOR= "emisor"; //esto es para el caso en el que el error era en una etiqueta padre de emisor
	
	public static final String TIPO_NULL = "tipo_null";
	public static final String TIPO_LONGITUD = "tipo_longitud";
	public static final String TIPO = "tipo"; // esto es para el caso en el que el error era en una etiqueta padre de tipo
	
	public static final String REFERENCIA_NULL = "referencia_null";
	public static final String REFERENCIA = "referencia";
	public static final String REFERENCIA_LONGITUD = "referencia_longitud";
	public static final String REFERENCIA_CONTROL = "referencia_control";
	
	/**
	 * A single code covers the whole payment periods block.
	 */
	public static final String PERIODOSPAGO = "periodospago";
	
	public static final String IDENTIFICACION_NULL = "identificacion_null";
	public static final String IDENTIFICACION = "identificacion";
	public static final String IDENTIFICACION_LONGITUD = "identificacion_longitud";
	
	public static final String CONCEPTOS_NULL = "conceptos_null";
	/**
	 * Codes for each concept line: its number, description, amount, backend data, income code and
	 * budget application.
	 */
	public static final String NUMERO_LINEA = "numero_linea";
	public static final String CONCEPTO_DESCRIPCION = "concepto_descripcion";
	public static final String CONCEPTO_IMPORTE = "concepto_importe";
	public static final String CONCEPTO_BACKEND_NULL = "concepto_backend_null";
	public static final String CODIGO_INGRESO = "codigo_ingreso";
	public static final String APLICACION_PRESUPUESTARIA = "aplicacion_presupuestaria";
	
	/**
	 * Codes for the VAT fields of a concept.
	 */
	public static final String CONCEPTO_IVA = "concepto_IVA";
	public static final String TERRITORIO_IVA = "territorio_IVA";
	public static final String BASE_IMPONIBLE = "base_imponible";
	public static final String TIPO_IVA = "tipo_IVA";
	public static final String IMPORTE_IVA = "importe_IVA";
	public static final String CONCEPTO_IVA_REPERCUTIDO = "concepto_IVA_repercutido";
	
	/**
	 * Codes for a payment whose state already rules out the request: cancelled, paid, paid with a
	 * refund requested, or refunded.
	 */
	public static final String PAGO_ANULADO = "pago_anulado";
	public static final String PAGO_PAGADO = "pago_pagado";
	public static final String PAGO_PAGADO_PETICION_DEVOLUCION = "pago_pagado_peticion_devolucion";
	public static final String PAGO_PAGADO_DEVUELTO = "pago_pagado_devuelto";

}
