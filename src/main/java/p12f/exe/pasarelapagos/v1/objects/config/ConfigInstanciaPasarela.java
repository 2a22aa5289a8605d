package p12f.exe.pasarelapagos.v1.objects.config;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.v1.objects.Descripcion;

/**
 * Clase que almacena la configuración de una instancia de la plataforma de pago telemático.
 */
public class ConfigInstanciaPasarela {

	/**
	 * El OID de la instancia del portal.
	 */
	public String oid;

	/**
	 * Si la instancia está arrancada (i.e. permite el pago)
	 */
	public boolean activa = true;

	/**
	 * Si es la instancia por defecto
	 */
	public boolean esInstanciaPorDefecto = false;

	/**
	 * El título del portal en cada idioma.
	 */
	public Descripcion titulo;

	/**
	 * El idioma por defecto de la plataforma.
	 */
	public String idioma;

	/**
	 * El mapa de imágenes,  donde la clave es el idioma y el valor un mapa de imágenes con el idimoa como clave.
	 */
	public Map imagenes;

	/**
	 * El tipo de letra usado en la instancia del portal.
	 */
	public String tipoLetra;

	/**
	 * El mapa de colores usado en el portal como mapa de pares (color id, color) donde color id es el id propio del color
	 * como, por ejemp. "fondo"
	 */
	public Map colores;

	/**
	 * El texto del copyright
	 */
	public String copyRight;

	/**
	 * El mapa de URLs de la instancia del portal donde la clave es el idioma.
	 */
	public Map urls;

	/**
	 * La lista de paths (la cabecera del portal, al lado del texto Home) ordenados de manera que el primer
	 * paso es el que se muestra en la cabecera y la última la página actual.
	 */
	public List headerPath;

	/**
	 * La configuración de las entidades del portal. Mapa donde la clave es el CIF de la entidad pública.
	 */
	public Map configEntidades;

	/**
	 * Constructor de ConfigInstanciaPasarela.
	 */
	public ConfigInstanciaPasarela() {

	}

	/**
	 * Devuelve el color indicado como parámetro (en formato HTML), según la configuración de la instancia del portal.
	 * @param colorID la clave del color (por ejem. "fondo")
	 * @return el color (por ejem. "#FFFFFF") o blanco si no lo encuentra.
	 */
	public String getColor(String colorID) {

	    // White is returned both when there is no colour map and when the id is not in it.
	    String returnValue = "#FFFFFF"; //Blanco por defecto

	    if (colores == null) return returnValue;

	    Color color = (Color) colores.get(colorID);

	    // A Color found with a null code gives null, not the white default.
	    if (color != null) returnValue = color.code;

	    return returnValue;

	 }

	/**
	 * Devuelve la configuración del sufijo indicado como parametro en la  entidad (codCIF).
	 * @param codCIF el cif de la entidad
	 * @param sufijo el sufijo
	 * @return la configuración o null si no se encuentra.
	 */
	public ConfigSufijo getConfiguracionSufijo(String codCIF, String sufijo) {

		// Each missing level (entity map, entity, suffix map, suffix) gives null, so callers
		// cannot tell which one was absent.
		if (configEntidades == null) return null;

		ConfigEntidad cfgEntidad = (ConfigEntidad) configEntidades.get(codCIF);

		if (cfgEntidad == null) return null;

		if (cfgEntidad.configSufijos != null) {
			return (ConfigSufijo) cfgEntidad.configSufijos.get(sufijo);
		}

		return null;

	}

	/**
	 * Devuelve la configuración de la instancia por defecto o null si la lista es vacía o no hay una instancia marcada por defecto.
	 * @param instances el mapa de pares (clave de instancia, config de la instancia)
	 * @return la configuración o null si no se encuentra.
	 */
	public static ConfigInstanciaPasarela getDefaultInstance(Map instances) {

		// A null map, an empty map and a map with no instance marked as default all give null.
		if (instances == null) return null;

		ConfigInstanciaPasarela currInstance = null;



		// When several instances are marked as default, the map's iteration order decides which
		// one is returned. Null values are skipped.
		Iterator it = instances.values().iterator();

		while (it.hasNext()) {

			currInstance = (ConfigInstanciaPasarela)it.next();

			if ((currInstance != null) && (currInstance.esInstanciaPorDefecto))
				return currInstance;

		}

		return null;

	}

}
