package p12f.exe.pasarelapagos.v1.objects;

public class EstadoPago extends Estado {

	/*
	* Peticion de pago recibida desde la aplicacion departamental
	*/
	public static final String PAGO_RECIBIDO_APLICACION_DEPARTAMENTAL = "01";
	/*
	* El ciudadano accede a la pasarela de pagos
	*/
	public static final String PAGO_CIUDADANO_ACCEDE_PASARELA = "02";
	/*
	* El ciudadano anula el pago
	*/
	public static final String PAGO_ANULADO = "03";
	/*
	* El ciudadano imprime la liquidacion del pago
	*/
	public static final String PAGO_EMITIDA_LIQUIDACION = "10";
	/*
	* El ciudadano accede a la entidad financiera
	*/
	public static final String PAGO_ENTIDAD_FINANCIERA = "20";
	/*
	* La entidad financiera valida un pago correctamente
	*/
	public static final String PAGO_VALIDACION_OK = "21";
	/*
	* La entidad financiera valida un pago incorrectamente
	*/
	public static final String PAGO_VALIDACION_NOK = "22";
	/*
	* El pago se ha realizado correctamente de forma on-line en una entidad financiera
	*/
	public static final String PAGO_ONLINE_OK = "30";
	/*
	* No se ha podido realizar el pago on-line en una entidad financiera
	*/
	public static final String PAGO_ONLINE_NOK = "31";
			
	public EstadoPago() {
		
		super();
		
	}	
	
	/**
	 * Fills both descriptions for the known codes. A null estado leaves codigo null. An
	 * unrecognised code sets codigo but leaves both descriptions null.
	 */
	public EstadoPago(String estado) {
	
		super();
	
		if (estado == null) return;
		
		this.codigo = estado;
		
		// These literals mirror the constants above. A code added there also needs a branch here.
		if (estado.equals("01")) {
			castellano = "Peticion de pago recibida desde la aplicacion departamental";
			// Each euskera text is the castellano text with the prefix "E_".
			euskera = "E_Peticion de pago recibida desde la aplicacion departamental";
		} else if (estado.equals("02")) {
			castellano = "El ciudadano accede a la pasarela de pagos";
			euskera = "E_El ciudadano accede a la pasarela de pagos";
		} else if (estado.equals("03")) {
			castellano = "El ciudadano anula el pago";
			euskera = "E_El ciudadano anula el pago";
		} else if (estado.equals("10")) {
			castellano = "El ciudadano imprime la liquidacion del pago";
			euskera = "E_El ciudadano imprime la liquidacion del pago";
		} else if (estado.equals("20")) {
			castellano = "El ciudadano accede a la entidad financiera";
			euskera = "E_El ciudadano accede a la entidad financiera";
		} else if (estado.equals("21")) {
			castellano = "La entidad financiera valida un pago correctamente";
			euskera = "E_La entidad financiera valida un pago correctamente";
		} else if (estado.equals("22")) {
			castellano = "La entidad financiera valida un pago incorrectamente";
			euskera = "E_La entidad financiera valida un pago incorrectamente";
		} else if (estado.equals("30")) {
			castellano = "El pago se ha realizado correctamente de forma on-line en una entidad financiera";
			euskera = "E_El pago se ha realizado correctamente de forma on-line en una entidad financiera";
		} else if (estado.equals("31")) {
			castellano = "No se ha podido realizar el pago on-line en una entidad financiera";
			euskera = "E_No se ha podido realizar el pago on-line en una entidad financiera";
		}
		
	}
}
