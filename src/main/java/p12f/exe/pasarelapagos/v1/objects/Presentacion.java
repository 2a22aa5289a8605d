package p12f.exe.pasarelapagos.v1.objects;

/**
 * Datos de presentacion de la pasarela (idioma)
 */
public class Presentacion extends AbstractPagoObj {

	public String idioma;
}
