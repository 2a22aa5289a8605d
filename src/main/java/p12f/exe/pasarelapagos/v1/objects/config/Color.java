package p12f.exe.pasarelapagos.v1.objects.config;

/**
 * Clase que almacena un color dentro la configuración de la entidad financiera.
 */
public class Color {

	/**
	 * El id del color, por ejem. "fondo"
	 */
	public String id;

	/**
	 * El código HTML del color, en formato #<rojo><verde><azul>, por ejem. #FF0000
	 */
	public String code;

	/**
	 * Leaves id and code null until they are set directly.
	 */
	public Color() {
	}

	/**
	 * Neither value is checked; getColor in ConfigInstanciaPasarela returns code unchanged.
	 */
	public Color(String newId, String newCode) {
		this.id = newId;
		this.code = newCode;
	}

}
