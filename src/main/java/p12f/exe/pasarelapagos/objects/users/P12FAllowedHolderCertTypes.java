package p12f.exe.pasarelapagos.objects.users;

import java.io.Serializable;

/**
 * Tipos de certificado de titular permitidos a un usuario
 */
public class P12FAllowedHolderCertTypes implements Serializable {

	private static final long serialVersionUID = -5087154386401193378L;
}
