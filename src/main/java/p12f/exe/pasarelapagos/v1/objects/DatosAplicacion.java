/*
 * Holds an application's code and name, which the two-argument constructor sets together.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class DatosAplicacion extends AbstractPagoObj {
	
	public String codigoAplicacion;
	public String nombreAplicacion;
	
	public DatosAplicacion() {
		super();
	}
	
	public DatosAplicacion(String inCodApp, String inNombreApp) {
		
		this.codigoAplicacion = inCodApp;
		this.nombreAplicacion = inNombreApp;
		
	}
	
}
