/*
 * Query data for one payment: code, reference, identification and a double amount, all set
 * together by the four-argument constructor.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class ConsultaPago extends AbstractPagoObj {
		
	public String codigo;
	public String referencia;
	public String identificacion;
	public double importe;
	
	public ConsultaPago() {
		
		super();
		
	}
	
	public ConsultaPago(String inCodigo, String inReferencia, String inIdentificacion, double inImporte) {
		
		this.codigo 				= inCodigo;
		this.referencia 		= inReferencia;
		this.identificacion = inIdentificacion;
		this.importe 				= inImporte;
		
	}
	
	
	
}
