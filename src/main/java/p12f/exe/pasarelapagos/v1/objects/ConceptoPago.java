/*
 * Payment concept with Basque and Spanish texts and an amount kept as a string; the constructor
 * takes castellano first.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class ConceptoPago extends AbstractPagoObj {

	public String euskera;
	public String castellano;
	public String importe;
	
	public ConceptoPago() {
		super();
	}
	
	public ConceptoPago(String inCastellano, String inEuskera, String inImporte) {
		
		super();
		
		this.euskera = inEuskera;
		this.castellano = inCastellano;
		this.importe = inImporte;
		
	}
	
}
