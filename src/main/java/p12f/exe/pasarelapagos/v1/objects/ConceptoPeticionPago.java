package p12f.exe.pasarelapagos.v1.objects;

import java.io.Serializable;

/**
 * Concepto asociado a la petición de pago
 * <p>
 * Stores :
 * 	- euskera			: string value in Basque (Euskara)
 *  - castellano	: string value in Spanish (Castellano)
 *  - importe			: amount of the concept
 * </p>
 */
public class ConceptoPeticionPago extends AbstractPagoObj implements Serializable {
	
	//Atributes	
	/** Description text in basque of <i>ConceptoPeticionPago</i> object */
	public String euskera;
	/** Description text in spanish of <i>ConceptoPeticionPago</i> object */
	public String castellano;
	/** Amount of <i>ConceptoPeticionPago</i> object */
	public double importe;
	
	public int numeroLinea;
	public String codigoIngreso;
	public String aplicPresupuestaria;
	public String numInmovilizado;
	
	
	public double baseImponible;
	public float tipoIVA;
	public boolean ivaRepercutido = false;
	public double importeIVA;
	public String conceptoIVA;
	public String territorioIVA;
	
	
	
	public ConceptoPeticionPago() {
		super();
	}
	
	/**
	 * Takes castellano before euskera. The IVA and budget fields keep their defaults: zero, null,
	 * or false.
	 */
	public ConceptoPeticionPago(String inCastellano, String inEuskera, double inImporte) {
		
		super();
		
		this.euskera = inEuskera;
		this.castellano = inCastellano;
		this.importe = inImporte;
		
	}
	
}
