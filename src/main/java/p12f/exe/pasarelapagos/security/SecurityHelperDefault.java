/*
 * Answers security queries from p12it XML properties rather than from a live session. The user's
 * profiles and uid come from fixed test entries, and a function is permitted when its configured
 * profile is among them. getSecurityObject combines that check with those entries, while init only
 * keeps the request and redirectToLogin always throws.
 */
package p12f.exe.pasarelapagos.security;

import com.ejie.r01f.xmlproperties.XMLProperties;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.List;

public class SecurityHelperDefault implements ISecurityInfo{

	private HttpServletRequest request;
	
	public String[] getPerfiles() {
		// Copies the configured profile list into an array, so an empty list gives an empty array.
		List listaPerfiles = XMLProperties.getPropertyList("p12it", "security/test/usr/perfil");
		String[] perfiles = new String[listaPerfiles.size()];
		for (int i = 0; i < listaPerfiles.size(); i++){
			perfiles[i] = (String)listaPerfiles.get(i);
		}
		return perfiles;
	}
	
	public boolean hasPermission(String uidFuncion) {
		//Buscar la funcion
		String perfil = XMLProperties.getProperty("p12it","security/test/functions/function[@id='"+uidFuncion+"']/perfil");
		if (perfil == null) return false;
		//Buscamos el perfil en el usuario
		String[] perfilesUsuario = getPerfiles();
		for (int i = 0; i < perfilesUsuario.length; i++){
			String perfilUsuario = perfilesUsuario[i]; 
			if (perfil.equals(perfilUsuario))		return true;
		}
		return false;
	}
	
	public boolean init(HttpServletRequest req, HttpServletResponse res) {
		//Inicializamos el request
		this.request = req;

		return true;
	}
	
	public SecurityObject getSecurityObject(String uidFuncion) throws SecurityHelperException{
		// Stays null when permission is denied, so callers must check for null instead of catching
		// an exception.
		SecurityObject objetoSeguridad = null;
			if(this.hasPermission(uidFuncion)){
				objetoSeguridad = new SecurityObject(XMLProperties.getProperty("p12it", "security/test/usr/uid"));
				objetoSeguridad.setPerfiles(this.getPerfiles());
			}
		return objetoSeguridad;
	}

	public void redirectToLogin(String finalURI) throws SecurityHelperException{
		throw new SecurityHelperException("NOT IMPLEMENTED EXCEPTION : En SecurityHelperDefault NUNCA DEBE REDIRIGIR A LOGIN");
	}
}
