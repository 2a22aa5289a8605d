/*
 * Holds a value keyed by two identifiers, id1 and id2, set together by the constructor.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class DatoAux extends AbstractPagoObj {

	public String id1;
	public String id2;
	public String valor;
	
	public DatoAux() {
		
		super();
		
	}
	
	public DatoAux(String inId1, String inId2, String inValor) {
		
		this.id1 = inId1;
		this.id2 = inId2;
		this.valor = inValor;
		
	}
	
}
