/*
 * Financial entity with an id, a text description and a def flag.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class EntidadFinanciera extends AbstractPagoObj{
	
	public String id;
	public String descripcion;
	public boolean def;

}
