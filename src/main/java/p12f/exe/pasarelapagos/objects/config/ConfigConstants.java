/*
 * Groups property key names for HTTP features used as configuration keys; the private constructor
 * prevents creating instances.
 */
package p12f.exe.pasarelapagos.objects.config;

import java.io.Serializable;

public class ConfigConstants 
	implements Serializable {
	
	private static final long serialVersionUID = -5868707472841913239L;

	private ConfigConstants() {}
	
	public static String HTTP_FEATURE_FORCEBCPROVIDER = 						"http.features.forceBCProviders";
	
	public static String HTTP_PROXY_FEATURE_KEEPCONNECTIONALIVE = 				"http.proxy.features.keepConnectionAlive";
	
}
