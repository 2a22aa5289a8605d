package p12f.exe.pasarelapagos.v1.objects;

/**
 * Organismo emisor de los pagos.
 * <p>
 * Esta clase guarda información acerca del organismo emisor de los pagos.<br>
 * Hay dos visiones que hay que tener en cuenta a la hora de hablar del emisor:
 * <ul>
 * <li>Por una parte, el CIF que define la entidad a la cuál pertenece el emisor <br>
 * 	entidad pagadora es aquella que hay que usar para emitir/cobrar las liquidaciones.
 * </li>
 * <li>Por otra parte, hay emisores que pese a pertenecer a la misma entidad, cobran <br>
 * en diferentes cuentas corrientes. El patron que se usa aquí es:
 * </li>
 * </ul>
 *  CIF - SUFIJO<br>
 *  <ul>
 * 		<li>
 * 			El "SUFIJO" indica el organismo concreto que está emitiendo el pago, teniendo<br> 
 * 			como valor "999" en el caso de que cuente como entidad global.</li>
 * 
 *  </ul>
 * </p>
 *
 */
public class Emisor extends AbstractPagoObj {
	
	public String codigo;
	public String cif;
	public String nombreEuskera;
	public String nombreCastellano;
	public String calle;
	public String municipio;
	public String territorio;
	public String codigoPostal;
	
	public Emisor() {

		super();
		
	}
	
	/**
	 * Construye a partir del código.
	 * 
	 * @param inCodigo - Código identificador del emisor con formato: 99999999-999
	 */
	public Emisor(String inCodigo) {
		
		super();
		
		// Rejects any code that is not 12 characters long with '-' at index 8 and an integer
		// suffix. "12345678-001" passes.
		if (!_validateCodigoEmisor(inCodigo)) {
			throw new IllegalArgumentException("El codigo del emisor no es valido, debe tener el formato: '99999999-999'");
		}
				
		this.codigo = inCodigo;
		// The CIF is the first eight characters. They are not checked to be digits.
		this.cif = this.codigo.substring(0,8);
		
	}
	
	/**
	 * Construye a partir del CIF y el sufijo.
	 * 
	 * @param inCif - 				CIF
	 * @param inSufijo - 			Sufijo
	 * @param inNombreEuskera - 	Nombre del organismo en Euskera.
	 * @param inNombreCastellano - 	Nombre del organismo en Castellano
	 */
	public Emisor(String inCif, String inSufijo, String inNombreEuskera, String inNombreCastellano) {
	
		super();
		
		this.cif = inCif;
		// No validation happens here, so codigo may not follow 99999999-999. In that case
		// getSufijo returns "999".
		this.codigo = inCif + "-" + inSufijo; 
		this.nombreCastellano = inNombreCastellano;
		this.nombreEuskera = inNombreEuskera;
	
	}

	public Emisor(String inCodigo, String inNombreEuskera, String inNombreCastellano) {
		
		this(inCodigo);

		this.nombreCastellano = inNombreCastellano;
		this.nombreEuskera = inNombreEuskera;
	
	}

	
	public String getSufijo() {
		
		if (_validateCodigoEmisor(this.codigo)) {
			// From index 9 on is the three-character suffix, for example "001".
			return this.codigo.substring(9);
		} else {
			return "999";
		}
		
	}
	
	public String getEmisor() {
		
		return this.cif;
		
	}
	
	/**
	 * Both static helpers throw IllegalArgumentException on an invalid code instead of returning a
	 * default.
	 */
	public static String getSufijo(String inCodigoEmisor) {
		return new Emisor(inCodigoEmisor).getSufijo();
	}

	public static String getEmisor(String inCodigoEmisor) {
		
		return new Emisor(inCodigoEmisor).getEmisor();
	}
	
	/**
	 * Valida el código de un emisor.
	 * <p>
	 * Esta función valida si el código de comprobación del emisor es correcto
	 * debe tener el formato 99999999-999
	 * </p>
	 */
	private boolean _validateCodigoEmisor(String inCodigo) {

		if ( (inCodigo == null) || (inCodigo.length() == 0) ) return false;
		
		if ( inCodigo.length()	!= 12) return false;
		
		if ( !inCodigo.substring(8, 9).equals("-") ) return false;
		
		// Comprobamos que el sufijo sea numérico
		try {

			String sufijo = inCodigo.substring(9);
			
			// Only whether the parse succeeds matters. The parsed value is discarded.
			Integer.parseInt(sufijo);
						
		} catch (NumberFormatException nfEx) {
			
			return false;
			
		}
		
		return true;
	}

}
