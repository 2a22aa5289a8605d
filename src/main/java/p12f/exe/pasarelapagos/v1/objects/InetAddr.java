/*
 * Holds an id with matching Spanish and Basque URLs; it does not extend AbstractPagoObj.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class InetAddr {

	public String id;
	public String urlCastellano;
	public String urlEuskera;
	
	public InetAddr() {
		
		super();
		
	}
	
	public InetAddr(String newId, String newURLCastellano, String newURLEuskera) {
		
		id = newId;
		urlCastellano = newURLCastellano;
		urlEuskera = newURLEuskera;
		
	}
	
}
