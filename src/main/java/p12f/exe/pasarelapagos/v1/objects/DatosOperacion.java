/*
 * Data of one payment operation, kept as public fields; all the values are strings, importe
 * included, plus the EntidadFinanciera involved.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class DatosOperacion extends AbstractPagoObj {

	public String codigoEmisor;
	public String referencia;
	public String identificacion;
	public String importe;
	public EntidadFinanciera entidadFinanciera;
	public String fecha;
	public String hora;
	public String numeroOperacion;
	public String cuentaAbono;
	
	public DatosOperacion() {
		super();
	}

	public DatosOperacion(String newCodigoEmisor, String newReferencia, String newIdentificacion, String newImporte) {
		
		super();
		
		this.codigoEmisor = newCodigoEmisor;
		this.referencia = newReferencia;
		this.identificacion = newIdentificacion;
		this.importe = newImporte;
		
	}
	public DatosOperacion(String newCodigoEmisor, String newReferencia, String newIdentificacion, String newImporte,
			String newFecha, String newHora, String newNumeroOperacion, String newCuentaAbono) {
		
		// Sets the first four values through the four-argument constructor, then fecha, hora,
		// numeroOperacion and cuentaAbono; no constructor sets entidadFinanciera, so it starts
		// null.
		this(newCodigoEmisor,newReferencia,newIdentificacion,newImporte);
		
		this.fecha = newFecha;
		this.hora = newHora;
		this.numeroOperacion = newNumeroOperacion;
		this.cuentaAbono = newCuentaAbono;
		
	}
	
}
