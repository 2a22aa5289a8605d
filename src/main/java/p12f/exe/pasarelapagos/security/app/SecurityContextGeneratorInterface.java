/*
 * Contract for generators that build a SecurityContext from a raw HashMap of parameters.
 */
package p12f.exe.pasarelapagos.security.app;

import java.util.HashMap;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;

public interface SecurityContextGeneratorInterface {
	
    public SecurityContext generateSecurityContext(HashMap params) throws SecurityException;

}
