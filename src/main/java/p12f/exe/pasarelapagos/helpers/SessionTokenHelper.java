package p12f.exe.pasarelapagos.helpers;

import n38c.exe.N38API;
import n38i.exe.N38Excepcion;

import p12f.exe.pasarelapagos.security.XLNetsPrintWritter;

/**
 * Token de sesión XLNets de una aplicación (el XML de su sesión), para el almacén de documentos.
 * Con simulateXLNets no hace falta servidor de sesiones: la sesión se simula para la aplicación.
 */
public class SessionTokenHelper {

	private String sessionToken;

	/**
	 * Obtiene el token de la aplicación; false si no se ha podido obtener
	 */
	public boolean setSessionToken(final String appId, final boolean simulateXLNets) {
		if (simulateXLNets) {
			sessionToken = "<n38><elemento tipo=\"n38sesion\"><parametro id=\"n38uidsesion\"><valor>" + appId + "</valor></parametro>"
						 + "<parametro id=\"n38puestouid\"><valor>" + appId + "</valor></parametro></elemento></n38>";
			return true;
		}
		try {
			sessionToken = XLNetsPrintWritter.print(new N38API(null).n38ItemSesion());
			return true;
		} catch (N38Excepcion e) {
			return false;
		}
	}

	public String getSessionToken() {
		return sessionToken;
	}
}
