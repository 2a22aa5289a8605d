/*
 * Cancellation of a payment, typed by one of the four ANULACION_ codes and defaulting to
 * ANULACION_LIQUIDACION.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class AnulacionPago extends AbstractPagoObj {
	
	public static final int ANULACION_LIQUIDACION = 1;
	public static final int ANULACION_INSOLVENCIAS = 2;
	public static final int ANULACION_PRESCRIPCION = 3;
	public static final int ANULACION_FRACCIONAMIENTO_APLAZAMIENTO = 4;

	public String emisor;
	public String referencia; 
	public String fechaLimitePago;
	public double importe;
	public String fechaOperacion;
	public String ejercicioContable;
	
	public int tipoAnulacion = AnulacionPago.ANULACION_LIQUIDACION;
	
	/**
	 * Both getters parse emisor with new Emisor, so an emisor not shaped like 99999999-999 throws
	 * IllegalArgumentException; for "12345678-001" they return "12345678" and "001".
	 */
	public String getEntidadEmisora() {
		return Emisor.getEmisor(this.emisor);
	}
	public String getSufijo() {
		return Emisor.getSufijo(this.emisor); 
	}
	
}
