package p12f.exe.pasarelapagos.security.app;

/**
 * Un parámetro (identificador y valor) para generar un contexto de seguridad
 */
public class SecurityContextParam {

	private final String id;
	private final String value;

	public SecurityContextParam(final String id, final String value) {
		this.id = id;
		this.value = value;
	}

	public String getID() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
