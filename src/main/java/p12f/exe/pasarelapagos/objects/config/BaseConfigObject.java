package p12f.exe.pasarelapagos.objects.config;

import java.io.Serializable;

/** 
 * Abstracción de entidad de configuración 
 */
public class BaseConfigObject implements Serializable {
	// [serialVersionUID]
	private static final long serialVersionUID = 3051499744847313412L;	
}
