/*
 * Estado subtype that redeclares euskera, castellano and codigo, hiding the inherited fields of
 * the same names.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class EstadoSIPCA extends Estado {
		
	public String euskera;
	public String castellano;
	public String codigo;
	
}
