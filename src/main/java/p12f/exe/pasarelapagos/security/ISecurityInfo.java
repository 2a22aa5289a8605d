/*
 * Contract for security helpers: init binds the servlet request and response and reports success,
 * after which callers read profiles, check a function id, build a SecurityObject or redirect.
 */
package p12f.exe.pasarelapagos.security;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public interface ISecurityInfo {

	public boolean init(HttpServletRequest req, HttpServletResponse res) throws SecurityHelperException;
	public String[] getPerfiles() throws SecurityHelperException;
	public boolean hasPermission(String idFuncion)throws SecurityHelperException;;
	public SecurityObject getSecurityObject(String idFuncion) throws SecurityHelperException;;
	public void redirectToLogin(String finalURI) throws SecurityHelperException;;
	
}
