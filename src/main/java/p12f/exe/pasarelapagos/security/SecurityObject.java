/*
 * Holds a user's post uid, profiles, name and DNI as they are filled in by the security helpers,
 * and checks profiles against a given name or against configured lists.
 */
package p12f.exe.pasarelapagos.security;

import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SecurityObject {
	public String[] perfiles;
	public String puesto;
	
	public String persona;
	public String dni;
	
	public SecurityObject(String puesto){
		this.puesto = puesto;
	}
	
	public void setPerfiles(String[] perfiles){
		this.perfiles = perfiles;
	}
	
	public String[] getPerfiles(){
		return perfiles;
	}
	
	public void setPersona(String persona){
		this.persona = persona;
	}
	
	public String getPersona(){
		return persona;
	}
	
	
	public String getPuesto(){
		return puesto;
	}
	
	public boolean hasPermission(String perfil){
		// Matching ignores case, and the check throws if perfiles was never set because the loop
		// reads its length.
		for (int i=0; i < perfiles.length;i++){
			if (perfiles[i].equalsIgnoreCase(perfil)){
				return true;
			}
		}
		return false;
	}
	
	public boolean hasPermission(Map perfiles){
		//SuperUsuario
		if (this.hasPermission(XMLProperties.getProperty("p01", "xlnets/superUsuario"))){
			return true;
		}

		if (perfiles != null){
			//Recorremos los perfiles.
			Iterator it = perfiles.entrySet().iterator();
		    while (it.hasNext()) {
		        Map.Entry me = (Map.Entry)it.next();
		        String currPerfilOID = (String)me.getKey();
		    }
		}
	    return false;
	}

	
	public boolean isExcluded(String profile){
		// The exclusion list comes from p85 configuration, and matching is exact, unlike the
		// case-insensitive hasPermission.
		List excluded = XMLProperties.getPropertyList("p85", "xlnets/perfilesExcluir/perfil");
		return excluded.contains(profile);
	}
}
