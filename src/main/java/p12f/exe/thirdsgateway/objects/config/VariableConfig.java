package p12f.exe.thirdsgateway.objects.config;

import java.io.Serializable;

/**
 * Configuración de una variable de un registro de terceros
 */
public class VariableConfig implements Serializable {

	private static final long serialVersionUID = 2630943381207318552L;

	public String id;
}
