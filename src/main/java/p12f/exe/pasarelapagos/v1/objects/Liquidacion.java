/*
 * Settlement data for a payment letter: its id, footer texts and signing place in Spanish and
 * Basque, a number, and maps of templates and images. The copy constructor builds a separate
 * object with new string instances and new HashMaps. The entries placed in those maps are the same
 * key and value objects held by the source.
 */
package p12f.exe.pasarelapagos.v1.objects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Liquidacion extends AbstractPagoObj {
	
	public String idCartaPago;
	public String textoPieCastellano;
	public String textoPieEuskera;
	public String lugarFirmaCastellano;
	public String lugarFirmaEuskera;
	public String numeroLiquidacion;
	public Map plantillasLiquidacion;
	public Map imagenes;
	
	public Liquidacion() {
		super();
	}
	
	public Liquidacion(Liquidacion other) {
		
		// new String throws NullPointerException on null, so all six string fields of other must
		// be non-null before copying.
		this.idCartaPago = new String(other.idCartaPago);
		this.textoPieCastellano = new String(other.textoPieCastellano);
		this.textoPieEuskera = new String(other.textoPieEuskera);
		this.lugarFirmaCastellano = new String(other.lugarFirmaCastellano);
		this.lugarFirmaEuskera = new String(other.lugarFirmaEuskera);
		this.numeroLiquidacion = new String(other.numeroLiquidacion);
		
		// A null map in other leaves the copy's map null; otherwise its entries go one by one into
		// a new HashMap, so adding or removing entries later does not affect the source.
		if (other.plantillasLiquidacion != null) {
			
			this.plantillasLiquidacion = new HashMap();
			Iterator it = other.plantillasLiquidacion.entrySet().iterator();
	        while (it.hasNext()) {
	            Map.Entry me = (Map.Entry)it.next();
	            this.plantillasLiquidacion.put(me.getKey(), me.getValue());
	        }
			
		}
		
		if (other.imagenes != null) {
			
			this.imagenes = new HashMap();
			Iterator it = other.imagenes.entrySet().iterator();
	        while (it.hasNext()) {
	            Map.Entry me = (Map.Entry)it.next();
	            this.imagenes.put(me.getKey(), me.getValue());
	        }
			
		}
		
	}


	
}
