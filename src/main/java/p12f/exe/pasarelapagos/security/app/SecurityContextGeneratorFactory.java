/*
 * Picks a security context generator by type, ignoring case: custom gives the default generator
 * and xlnets gives the XLNETS one.
 */
package p12f.exe.pasarelapagos.security.app;

import p12f.exe.pasarelapagos.security.app.custom.DefaultSecurityContextGenerator;
import p12f.exe.pasarelapagos.security.app.xlnets.XLNETSSecurityContextGenerator;

public class SecurityContextGeneratorFactory {

	
	public static SecurityContextGeneratorInterface getInstance(String ctxType) {
		
		if (ctxType.equalsIgnoreCase("custom")){
			return new DefaultSecurityContextGenerator();
		}else if (ctxType.equalsIgnoreCase("xlnets")){
			return new XLNETSSecurityContextGenerator();
		}else{
			// An unknown type throws the unchecked SecurityException, and a null type fails at the
			// first comparison.
			throw new SecurityException("No se ha indicado el SecurityContextType o no es válido:"+ctxType);
		}
	}
}
