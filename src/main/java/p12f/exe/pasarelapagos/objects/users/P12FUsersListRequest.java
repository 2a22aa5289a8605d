package p12f.exe.pasarelapagos.objects.users;

import java.io.Serializable;

/**
 * Lista de usuarios destinatarios de una petición de correo
 */
public class P12FUsersListRequest implements Serializable {

	private static final long serialVersionUID = -2315542875329561187L;
}
