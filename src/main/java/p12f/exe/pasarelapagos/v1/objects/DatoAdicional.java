/*
 * Additional datum made of an id, Spanish and Basque labels and its value; the four-argument
 * constructor takes castellano before euskera.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class DatoAdicional extends AbstractPagoObj {

	public String id;
	public String euskera;
	public String castellano;
	public String valor;
	
	public DatoAdicional() {
		
		super();
		
	}
	
	public DatoAdicional(String inId, String inCastellano, String inEuskera, String inValor) {
		
		this.id = inId;
		this.castellano = inCastellano;
		this.euskera = inEuskera;
		this.valor = inValor;
		
	}
	
}
