/*
 * Payment method identified by id, with LIQUIDACION "01" and BANCA_ONLINE "02" as known values and
 * def as a default flag.
 */
package p12f.exe.pasarelapagos.v1.objects;

public class MedioPago extends AbstractPagoObj {

	public static final String LIQUIDACION = "01";
	public static final String BANCA_ONLINE = "02";
	
	public String id;
	public boolean def;
	
	public MedioPago() {
		super();
	}
	
	public MedioPago(String idFormaPago) {
		
		this.id = idFormaPago;
		// Explicitly sets def to false, which is also the field's default value.
		this.def = false;
		
	}
	
}
