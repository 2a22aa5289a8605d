/*
 * Gathers the string keys that identify user-data fields. These cover civil-servant profiles,
 * post, person and id number, and user-agent details such as name, family, type, device, operating
 * system, mobile flag, email and phone number.
 */
package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;

/**
 * La clase que recoje los ids de los campos de la lista de datos de usuario
 */
public class UserDataConstants implements Serializable {

	private static final long serialVersionUID = -4565580465023695831L;
	
	/**
	 * These keys are public static but not final, so code anywhere can reassign them at run time
	 * and every later reader sees the new value.
	 */
	public static String DATO_FUNCIONARIO_PERFILES = "datoFuncionarioPerfiles";
	public static String DATO_FUNCIONARIO_PUESTO = "datoFuncionarioPuesto";
	public static String DATO_FUNCIONARIO_PERSONA = "datoFuncionarioPersona";
	public static String DATO_FUNCIONARIO_DNI = "datoFuncionarioDni";
	public static String USER_AGENT = "userAgent";
	public static String USER_AGENT_NAME = "userAgentName";
	public static String USER_AGENT_FAMILY = "userAgentFamily";
	public static String USER_AGENT_TYPE = "userAgentType";
	public static String USER_AGENT_DEVICE = "userAgentDevice";
	public static String USER_AGENT_OP_SYSTEM = "userAgentOperatingSystem";
	public static String USER_AGENT_IS_MOBILE = "userAgentIsMobile";
	public static String USER_AGENT_EMAIL = "userAgentEmail";
	public static String USER_AGENT_PHONENUMBER = "userAgentPhoneNumber";
	
	public UserDataConstants() {}
}
