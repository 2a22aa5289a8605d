/*
 * Checked exception, with or without a message, raised by the security helpers when a security
 * step fails.
 */
package p12f.exe.pasarelapagos.security;

public class SecurityHelperException extends Exception {

	private static final long serialVersionUID = -8688210047037994562L;

	public SecurityHelperException(String mensaje){
    	super(mensaje);
    }
    
    public SecurityHelperException(){
    	super();
    }
}
