/*
 * Reads the user's identity and permissions through an N38API object built from the current
 * request. init must run first, because it creates the N38API instance that the other methods use
 * and reports whether the session has an id. getSecurityObject chains the permission check with
 * the uid, profile, name and DNI lookups into one SecurityObject. Failures become
 * SecurityHelperException or the unchecked SecurityException, and every step logs to
 * p12ft.security.
 */
package p12f.exe.pasarelapagos.security;

import com.ejie.r01f.log.R01FLog;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import n38c.exe.N38API;

import n38i.exe.N38Excepcion;
import n38i.exe.N38ParameterException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SecurityHelperXLNets implements ISecurityInfo{
	private HttpServletRequest request;
	private HttpServletResponse response;
	/**
	 * Created in init, and the other methods dereference it, so calling them before init fails.
	 */
	private N38API n38API; 

	public boolean init(HttpServletRequest req, HttpServletResponse res) throws SecurityHelperException{
	
		try {
			R01FLog.to("p12ft.security").info("\n\n>>>>>>>>>>>> INICIALIZANDO OBJETO SEGURIDAD XLNETS : p12f.exe.pasarelapagos.security.SecurityHelperXLNets VZ-4X");
			//El objeto de seguridad sera el request y el response e este caso
			this.request = req;
			this.response = res;
			n38API = new N38API(request);
			R01FLog.to("p12ft.security").info("\n\n\n>>>>SESSION:"+XLNetsPrintWritter.print(n38API.n38ItemSesion()));
			return isValidSession();
		} catch (Exception e) {
			R01FLog.to("p12ft.security").info(">>Excepcion capturada en Initialize de SecurityHelper:"+e);
			// Any exception during setup, including the unchecked SecurityException that
			// isValidSession can throw, is logged and reported as false.
			return false;
		}
	}
	

	
	public String[] getPerfiles() throws SecurityHelperException{
		try{
			String[] perfiles = n38API.n38ItemSesion("n38perfiles");
			return perfiles;
		}catch (Throwable e){
			throw new SecurityHelperException("SecurityHelpper:getPerfiles");
		}
	}

	public String getPersonaNombre() throws SecurityHelperException{
		try{
			String uidPersona = this.getPersonaUID();
			// Queries persons with the filter n38PuestoUID set to the session's uid, then takes
			// the cn value of the first n38persona element.
			Document personaDocument = n38API.n38ItemObtenerPersonas("n38PuestoUID="+uidPersona);
			R01FLog.to("p12ft.security").info(XLNetsPrintWritter.print(personaDocument));
			String filtro = "//elemento[@subtipo=\"n38persona\"]/parametro[@id=\"cn\"]/valor/text()";
			// If no node matches, item(0) is null and the resulting exception is rethrown as
			// SecurityHelperException.
			String nombre = XPathAPI.selectNodeList(personaDocument, filtro).item(0).getNodeValue();
			return nombre;
		}catch (Exception e){
			throw new SecurityHelperException("SecurityHelpper:getPersonaNombre");
		}
	}

	public String getPersonaUID() throws SecurityHelperException{
		try{
			// Only the first value of the multi-valued session item is returned, and an empty
			// array ends in SecurityHelperException.
			return n38API.n38ItemSesion("n38puestouid")[0];
		}catch (Exception e){
			throw new SecurityHelperException("SecurityHelpper:getPersonaUID");
		}
	}

	public String getPersonaDNI() throws SecurityHelperException{
		try{
			return n38API.n38ItemSesion("dni")[0];
		}catch (Exception e){
			throw new SecurityHelperException("SecurityHelpper:getPersonaDNI");
		}
	}
	
	public boolean hasPermission(String uidFuncion) throws SecurityHelperException {
		NodeList lista;
		try{
			R01FLog.to("p12ft.security").info("SecurityHelpper :: Obtener el item de seguridad para la funcion: "+uidFuncion);
			Document itemSeguridad = n38API.n38ItemSeguridad(uidFuncion);
	
			R01FLog.to("p12ft.security").info(XLNetsPrintWritter.print(itemSeguridad));
	
			R01FLog.to("p12ft.security").info(" SecurityHelpper ::  Obtener la lista de permisos.");
			lista = XPathAPI.selectNodeList(itemSeguridad,"//elementos");
		}catch (Exception e){
			R01FLog.to("p12ft.security").info("SecurityHelpper ::  Se ha producido una excepcion al tratar de comprobar los permisos");
			// Lookup failures raise an exception here, so a false result only means that no
			// elementos node was found.
			throw new SecurityHelperException("SecurityHelpperXLNets:hasPermision:"+e);
		}
	
		R01FLog.to("p12ft.security").info("Longitud de la lista de permisos: "+lista.getLength());
	
		// Permission is granted when the security item holds at least one elementos node, whatever
		// that node contains.
		return (lista.getLength()!=0);
	}
	
	
	public SecurityObject getSecurityObject(String uidFuncion) throws SecurityHelperException {
		try{
			SecurityObject objetoSeguridad = null;
			R01FLog.to("p12ft.security").info("\n\n\n>>>>SecurityHelpper ::SESSION:"+XLNetsPrintWritter.print(n38API.n38ItemSesion()));
			// Denied permission returns null. Otherwise the uid, profiles, name and DNI come from
			// separate lookups, and any one of them can fail the whole call.
			if(this.hasPermission(uidFuncion)){
				R01FLog.to("p12ft.security").info(">>>>>>>>>>>> SecurityHelpper :: Obteniendo objeto de seguridad para "+n38API.n38ItemSesion("n38puestouid")[0]);
				objetoSeguridad = new SecurityObject(n38API.n38ItemSesion("n38puestouid")[0]);
				objetoSeguridad.setPerfiles(this.getPerfiles());
				objetoSeguridad.setPersona(this.getPersonaNombre());
				objetoSeguridad.dni = this.getPersonaDNI();
			}else{
				R01FLog.to("p12ft.security").info(" SecurityHelpper :: El usuario no tiene permiso para esta función.");
			}
			return objetoSeguridad;
		}catch (Exception e){
			R01FLog.to("p12ft.security").info(" SecurityHelpper :: Se ha producido una excepcion al tratar de obtener el SecurityObject");
			// Every failure, including SecurityHelperException from the helpers, leaves as an
			// unchecked SecurityException with the cause text appended.
			throw new SecurityException(" SecurityHelpper ::  SecurityHelpperException:getSecurityObject:"+e);
		}
	}
	
	
	public void redirectToLogin(String finalURI){
		
		R01FLog.to("p12ft.security").info(">>>>>>>>>>>> Redirigiendo a :"+finalURI);
		try {
			// Uses the response stored by init, and an IOException is rethrown as the unchecked
			// SecurityException.
			this.response.sendRedirect(finalURI);
		} catch (IOException e) {
			throw new SecurityException("SecurityHelpperException:redirectToLogin:"+e);
		} 
		
	}
	
	public boolean isValidSession(){
		// Obtiene el item de sesion
		String uidSession = null;
		
		try {
			// Takes the first value of n38uidsesion, and a null or empty id makes the session
			// invalid.
			uidSession = n38API.n38ItemSesion("n38uidsesion")[0];
			
			// Sin identificador de sesion la sesion no es valida
			if(uidSession==null || uidSession.equalsIgnoreCase(""))
				return false;
			return true;
		} catch (N38ParameterException e) {
			// N38 lookup errors are rethrown as the unchecked SecurityException, which init
			// catches and reports as false.
			throw new SecurityException("SecurityHelpperException:isValidSession:"+e);
		} catch (N38Excepcion e) {
			throw new SecurityException("SecurityHelpperException:isValidSession:"+e);
		}
	}
}
