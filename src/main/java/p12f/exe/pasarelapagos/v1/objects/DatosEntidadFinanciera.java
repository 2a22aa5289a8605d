/*
 * Financial entity settings: an id, an active flag (true by default), an order, a description, and
 * maps of images and URLs.
 */
package p12f.exe.pasarelapagos.v1.objects;

import java.util.Map;

public class DatosEntidadFinanciera {
	public String oid;
	public boolean activa = true;
	public int orden;
	public Descripcion descripcion;
	public Map imagenes;
	public Map urls;
}
