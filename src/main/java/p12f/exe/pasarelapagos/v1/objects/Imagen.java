/*
 * Image reference by id and URL that can also carry its raw bytes in bin.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class Imagen extends AbstractPagoObj {
	
	public String id;
	public String url;
	public byte[] bin;
	
	public Imagen() {
		super();
	}
	
	public Imagen(String inID, String inURL) {
		
		super();
		
		this.id = inID;
		this.url = inURL;
		
	}
	
	public Imagen(String inID, String inURL, byte[] inBin) {
		
		this(inID, inURL);
		// bin holds the caller's own array, so later changes to that array are seen here.
		this.bin = inBin;
	
	}
	
}
