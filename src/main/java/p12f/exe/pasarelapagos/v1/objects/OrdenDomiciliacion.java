/*
 * Direct-debit order holding a list of texts, an entity and an image.
 */
package p12f.exe.pasarelapagos.v1.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrdenDomiciliacion extends AbstractPagoObj {

	public List textos;
	public String entidad;
	public Imagen imagen;
	
	public OrdenDomiciliacion() {
		
		// Every constructor starts from an Imagen with id "1" and an empty url.
		this.imagen = new Imagen();
		this.imagen.id = "1";
		this.imagen.url = "";
		
	}
	
	public OrdenDomiciliacion(PeticionPago peticionPago) {
		
		this();
		
		// textos stays null when peticionPago is null or has no mensajes; otherwise it collects
		// the mensajes values in the map's iteration order.
		if (peticionPago == null) return;
		
		if ((peticionPago.mensajes != null) && (peticionPago.mensajes.size() > 0)) {
			
			this.textos = new ArrayList();
			
			Iterator it = peticionPago.mensajes.values().iterator();
			while (it.hasNext()) {
				this.textos.add(it.next());
			}
			
		}
		
	}
	
}
