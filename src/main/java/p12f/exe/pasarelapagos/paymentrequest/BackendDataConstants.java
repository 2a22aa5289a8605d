/*
 * Collects the String keys used as backend data ids, including refund keys and third-party client
 * keys that BackendData does not declare. Where a name also exists in BackendData, the string is
 * identical, so either class can be used to look up the same entry. The private constructor
 * prevents instances.
 */
package p12f.exe.pasarelapagos.paymentrequest;

public class BackendDataConstants {
	//CONSTANTES PUBLICAS
	public static final String SIPCA = "SIPCA";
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
	/**
	 * This refund variant of the budget application key exists only in this class.
	 */
	public static final String APLICACION_PRESUPUESTARIA_DEVOLUCION = "aplicPresupuestariaDevolucion";
	public static final String NUMERO_INMOVILIZADO = "numeroInmovilizado";
	public static final String TERRITORIO_IVA = "territorioIVA";
	public static final String CONCEPTO_IVA = "conceptoIVA";
	public static final String CUENTA_DOMICILIACION = "cuentaDomiciliacion";
	public static final String CUENTA_PCP = "cuentaPCP";
	public static final String TIPO_COBRO = "tipoCobro";
	public static final String MOTIVO = "motivo";
	/**
	 * This refund reason key exists only in this class.
	 */
	public static final String MOTIVO_DEVOLUCION = "motivoDevolucion";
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
	
	// Backend Data Terceros: Tipo Cliente
	public static final String TERCERO_TIPO = "terceroTipo";
	// Backend Data Terceros: Codigo de cliente
	public static final String TERCERO_CODIGO = "terceroCodigo";
	// Backend Data Terceros: Version de Conexion
	public static final String TERCERO_VERSION = "terceroVersion";
	// Backend Data Terceros: Nombre de Cliente
	public static final String TERCERO_NOMBRE = "terceroNombre";
	// Backend Data Terceros: Cuenta
	public static final String TERCERO_CUENTA = "terceroCuenta";
	// Backend Data Terceros: Cliente es Ikus
	public static final String TERCERO_IKUS = "terceroIkus";
	
	/**
	 * Keeps the class as a pure holder of constants.
	 */
	private BackendDataConstants() {
		
	}
}
