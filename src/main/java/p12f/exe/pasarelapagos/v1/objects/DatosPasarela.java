package p12f.exe.pasarelapagos.v1.objects;

import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.v1.objects.config.Color;

/**
 * Fichero de configuracion de la Pasarela de Pagos
 *
 */
public class DatosPasarela {
	public String oid;
	public Descripcion titulo;
	public String idioma;
	public Map imagenes;
	public String tipoLetra;
	public Map colores;
	public String copyRight;
	public Map urls;
	public Map acceptedCIFs;
	public List headerPath;
	public Map configuracionesPagoCSB;
	
	/**
	 * Devuelve el color para un id determinado en la lista de colores
	 * @param colorID Identificador del color
	 * @return El código del color (#FFFFFF por defecto);
	 */
	public String getColor(String colorID) {
		// A missing map and an unknown id both fall back to white.
		if (this.colores==null) {
			return "#FFFFFF";
		}
		else {
			// Values in colores must be Color instances, or the cast throws ClassCastException.
			Color color = (Color) this.colores.get(colorID);
			
			if (color!=null) {
				return color.code;
			}
			else {
				return "#FFFFFF";
			}
		}
	}
}
