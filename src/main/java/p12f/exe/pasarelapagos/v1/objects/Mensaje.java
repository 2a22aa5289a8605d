/*
 * Message with an id and Basque and Spanish texts, offered through several constructor
 * combinations.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class Mensaje extends AbstractPagoObj {
	
	public String id;
	public String euskera;
	public String castellano;
	
	public Mensaje() {
		
		super();
		
	}
	
	public Mensaje(String newId) {
		
		this.id = newId;
		
	}
	
	public Mensaje(String inEuskera, String inCastellano) {
		
		super();
		
		this.euskera = inEuskera;
		this.castellano = inCastellano;
		
	}
	
	public Mensaje(String inID, String inEuskera, String inCastellano) {
		
		// Delegates to the two-text constructor first and sets id afterwards; the parameter order
		// is euskera, then castellano.
		this(inEuskera, inCastellano);
	
		this.id = inID;
	
	}
	
	
}
