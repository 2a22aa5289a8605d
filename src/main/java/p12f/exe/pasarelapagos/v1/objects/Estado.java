/*
 * Status with a code and Spanish and Basque descriptions; the three-argument constructor takes the
 * code, then castellano, then euskera.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class Estado extends AbstractPagoObj {
		
	public String euskera;
	public String castellano;
	public String codigo;
	
	public Estado() {
		
		super();
		
	}
	
	public Estado(String inCodigo, String inCastellano, String inEuskera) {
		
		super();
		
		this.codigo = inCodigo;
		this.castellano = inCastellano;
		this.euskera = inEuskera;
		
	}

}
