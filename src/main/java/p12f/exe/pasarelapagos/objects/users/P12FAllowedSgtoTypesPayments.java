package p12f.exe.pasarelapagos.objects.users;

import java.io.Serializable;

/**
 * Tipos de pago de seguimiento permitidos a un usuario
 */
public class P12FAllowedSgtoTypesPayments implements Serializable {

	private static final long serialVersionUID = 3321963240145632210L;
}
