package p12f.exe.pasarelapagos.v1.objects;

/**
 * Datos de protocolo de una peticion de pago: su identificador en la pasarela y la vuelta
 */
public class Protocolo extends AbstractPagoObj {

	public String pagoID;
	public String token;
	public String urlVuelta;
}
