/*
 * Text in Basque and Spanish; the two-argument constructor takes euskera first, then castellano.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class Descripcion extends AbstractPagoObj {
	
	public String euskera;
	public String castellano;
	
	public Descripcion() {
		
		super();
		
	}
	
	public Descripcion(String inEuskera, String inCastellano) {
		
		super();
		
		this.euskera = inEuskera;
		this.castellano = inCastellano;
		
	}
	
	
}
