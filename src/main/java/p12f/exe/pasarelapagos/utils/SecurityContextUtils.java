package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.HashMap;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.security.app.SecurityContextGeneratorFactory;
import p12f.exe.pasarelapagos.security.app.SecurityContextGeneratorInterface;
import p12f.exe.pasarelapagos.security.app.SecurityContextParam;
import p12f.exe.pasarelapagos.security.app.manager.custom.DefaultSecurityManager;

/**
 * 
 * Permite crear fácilmente contextos de seguridad para llamadas a
 * servicios a través del WebServiceClient o utilizar una llamada de
 * validación de contexto previo al procesado de peticiones realizadas
 * a los WebServices.
 * 
 */
public class SecurityContextUtils {
	// Servicios de la aplicación
	public static final String SERVICE_CONFIG = "configService";
	public static final String SERVICE_SIPCA = "sipcaService";
	public static final String SERVICE_FILE = "fileService";
	public static final String SERVICE_DATA = "dataService";
	public static final String SERVICE_OTP = "otpService";
	public static final String SERVICE_IKUS = "ikusService";
	public static final String SERVICE_SMS = "smsService";
	public static final String SERVICE_STATS = "statsService";
	public static final String SERVICE_MAIL = "mailService";
	public static final String SERVICE_PAYMENT_RECEIPT = "paymentReceiptService";
	/**
	 * Static-only utility, never instantiated.
	 */
	private SecurityContextUtils(){}
	/**
	 * Obtiene un SecurityContext a partir de la definición de seguridad
	 * de la aplicación para un determinado servicio.
	 * 
	 * @param codAplic Código de la aplicación
	 * @param serviceName Nombre del servicio
	 * @return el SecurityContext generado
	 * @throws SecurityException
	 */
	public static SecurityContext getSecurityContext(final String codAplic, final String serviceName) throws SecurityException {
		SecurityContextParam appClientID = null;
		SecurityContextParam appClientKey = null;
		// Extrae el client id y la client key a partir de la definición
		// de seguridad de la aplicación
		try {
			// The client id is taken from the app node of the given service. The key is then read
			// from the app with that same id, so both must be configured under the same service.
			final String id = XMLProperties.getPropertyNode(codAplic,"defaultSecurityClientDefinition/services/service[@id='" + serviceName + "']/app/@id").getNodeValue();
			final String key = XMLProperties.get(codAplic,"defaultSecurityClientDefinition/services/service[@id='" + serviceName + "']/app[@id='" + id + "']/appClientKey");
			appClientID = new SecurityContextParam("appClientID",id);
			appClientKey = new SecurityContextParam("appClientKey",key);
		} catch (Exception ex) {
			// A missing node (null from getPropertyNode), or any other lookup failure, becomes a
			// SecurityException carrying the cause text.
			throw new SecurityException("No se ha podido obtener el par DefaultSecurityContextGenerator.APP_CLIENT_ID / APP_CLIENT_KEY en el cliente del servicio: " + ex);
		}
		final SecurityContextParam serviceNameCtxParam = new SecurityContextParam("serviceName",serviceName);
		// Crea el SecurityContext
		final HashMap<String,SecurityContextParam> inputdataList = new HashMap<String,SecurityContextParam>();
		// Each parameter is keyed by its own ID, so the three entries never overwrite each other.
		inputdataList.put(appClientID.getID(),appClientID);
		inputdataList.put(appClientKey.getID(),appClientKey);
		inputdataList.put(serviceNameCtxParam.getID(),serviceNameCtxParam);

		// Both overloads use the "custom" generator, so contexts built from config or from
		// explicit values are equivalent.
		final SecurityContextGeneratorInterface scxGenerator = SecurityContextGeneratorFactory.getInstance("custom");
		final SecurityContext ctx = scxGenerator.generateSecurityContext(inputdataList);
		return ctx;
	}
	/**
	 * Obtiene un SecurityContext a partir de la definición de seguridad
	 * de la aplicación.
	 * 
	 * @param codAplic
	 * @return el SecurityContext generado
	 * @throws SecurityException
	 */
	public static SecurityContext getSecurityContext(final String codAplic) throws SecurityException {
		// Without a service name, the configuration service definition is used.
		return getSecurityContext(codAplic,SecurityContextUtils.SERVICE_CONFIG);
	}
	/**
	 * Obtiene un SecurityContext a partir de los valores de
	 * ID de la aplicación, la clave y un nombre de servicio facilitados.
	 * 
	 * @param id
	 * @param key
	 * @param serviceName
	 * @return el SecurityContext generado
	 * @throws SecurityException
	 */
	public static SecurityContext getSecurityContext(final String id, final String key, final String serviceName) throws SecurityException {
		SecurityContextParam appClientID = null;
		SecurityContextParam appClientKey = null;

		// Crea los parámetros client id y client key a partir de los valores facilitados
		try {
			// No config lookup here. The given id and key are used as they are, even if null.
			appClientID = new SecurityContextParam("appClientID",id);
			appClientKey = new SecurityContextParam("appClientKey",key);
		} catch (Exception ex) {
			throw new SecurityException("No se ha podido obtener el par DefaultSecurityContextGenerator.APP_CLIENT_ID / APP_CLIENT_KEY en el cliente del servicio: " + ex);
		}
		final SecurityContextParam serviceNameCtxParam = new SecurityContextParam("serviceName",serviceName);
		// Crea el SecurityContext
		final HashMap<String,SecurityContextParam> inputdataList = new HashMap<String,SecurityContextParam>();
		inputdataList.put(appClientID.getID(),appClientID);
		inputdataList.put(appClientKey.getID(),appClientKey);
		inputdataList.put(serviceNameCtxParam.getID(),serviceNameCtxParam);

		final SecurityContextGeneratorInterface scxGenerator = SecurityContextGeneratorFactory.getInstance("custom");
		final SecurityContext ctx = scxGenerator.generateSecurityContext(inputdataList);
		return ctx;
	}
	/**
	 * Comprueba la validez del SecurityContext en el servicio.
	 * 
	 * @param codAplic
	 * @param ctx
	 * @return true si el contexto tiene permiso
	 * @throws SecurityException
	 */
	public static boolean checkSecurityContext(final String codAplic, final p12f.exe.pasarelapagos.objects.security.SecurityContext ctx) throws SecurityException {
		// A new manager is built for every check from the application code.
		final DefaultSecurityManager mng = new DefaultSecurityManager(codAplic);
		// Never returns false: a denied context always throws.
		if (mng.hasPermission(ctx)) {
			return true;
		} 
		// --- lanza SecurityException
		if (ctx != null && ctx.serviceName != null) {
			throw new SecurityException("Security Context No Valido : " + codAplic + " : " + ctx.serviceName);
		} 
		// --- serviceName es nulo
		throw new SecurityException("Security Context No Valido : " + codAplic + " : null");
		
	}
}
