/*
 * Application with a code, names in both languages, a responsible, an image and a return URL that
 * defaults to null.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class Aplicacion extends AbstractPagoObj {

	public String codigo;
	public String euskera;
	public String castellano;
	public String responsable;
	public String urlVueltaResultadoPago = null;
	public Imagen imagen;
	
}
