package p12f.exe.pasarelapagos.objects.users;

import java.io.Serializable;

/**
 * Liquidaciones permitidas a un usuario
 */
public class P12FAllowedLiquidationPayments implements Serializable {

	private static final long serialVersionUID = 7731206585830237749L;
}
