package p12f.exe.stats;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * One row of aggregated payment counts and amounts at the level named by tipoResultado. getKey
 * identifies the row and compareTo orders rows.
 */
public class GestionStatsResultObject
	 implements Serializable,
				Comparable<GestionStatsResultObject> {
/////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////
	/**
	 * serialUID
	 */
	private static final long serialVersionUID = 2301286149595624607L;
	
	// Tipos de resultados posibles
	public static String TIPO_RESULTADO_TOTALIZADOR 	= "00";
	public static String TIPO_RESULTADO_GRUPO 			= "01";
	public static String TIPO_RESULTADO_EMISOR 			= "02";
	public static String TIPO_RESULTADO_SUFIJO 			= "03";
	public static String TIPO_RESULTADO_DETALLE			= "04";
	public static String TIPO_RESULTADO_DETALLE_EF		= "EF";
	
	// separador para la clave
	public static String KEY_SEP = "#";
	
	// ids de la entidad
	public String oid;

	// tipo de resultado
	public String tipoResultado;
	
	/*****************************************************************************
	 * El campo "grupo" tiene el valor siguiente, dependiendo del tipo de resultado:  
	 * 		00: TIPO_RESULTADO_TOTALIZADOR
	 * 			una entrada con el totalizador de todos los sets de datos de la consulta
	 * 
	 * 		01: TIPO_RESULTADO_GRUPO
	 * 			una entrada por tipo de grupo
	 * 
	 * 		02: TIPO_RESULTADO_EMISOR
	 * 			una entrada por tipo de grupo y otra por emisor bajo su indicación de grupo (campo "grupo")
	 * 
	 * 		03: TIPO_RESULTADO_SUFIJO
	 *	 		una entrada por tipo de grupo por otra por emisor bajo su indicación de grupo (campo "grupo")
	 *	 		y otra por sufijo bajo su indicación de emisor (campos "emisor", "admin" y "tipo" "formato")
	 *	04: TIPO_RESULTADO_DETALLE
	 * 			del tipo "03" añade una entrada por cada estado en que esté el pago (campo "detalle")
	 */
	// nombre del grupo (TIPO: 0,1,2,3,4)
	public String grupo;
	
	// nombre del emisor (TIPO: 2,3,4)
	public String emisor;
	
	// código de administración en el sufijo (TIPO: 3,4)
	public String admin;
	// código del tipo de pago en el sufijo (TIPO: 3,4)
	public String tipo;
	// código del formato de pago en el sufijo (TIPO: 3,4)
	public String formato;
	
	
	// indicación de detalle de los datos (TIPO: 4)
	public String detalle;
	
	// descripción en castellano (TIPO: 4)
	public String descripcionEs;
	// descripcion en euskera (TIPO: 4)
	public String descripcionEu;
	
	// número de pagos inicializados
	public long numPagosInicializados = 0;
	// número de pagos completados
	public long numPagosCompletados = 0;
	// importe de los pagos completados
	public long importePagosCompletados = 0;
	
/////////////////////////////////////////////////////////////
//	CONSTRUCTORS
/////////////////////////////////////////////////////////////
	/**
	 * Constructor de la clase
	 */
	public GestionStatsResultObject() {
		// constructor por defecto
	}
	
	/**
	 * Constructor de la clase
	 * @param tipoResultado clave del tipo de resultado
	 * 		00: TIPO_RESULTADO_TOTALIZADOR
	 * 		01: TIPO_RESULTADO_GRUPO
	 * 		02: TIPO_RESULTADO_EMISOR
	 * 		03: TIPO_RESULTADO_SUFIJO
	 * 		04: TIPO_RESULTADO_DETALLE
	 */
	public GestionStatsResultObject(String tipoResultado) {
		this.tipoResultado = tipoResultado;
	}

/////////////////////////////////////////////////////////////
//	GETTERS & SETTERS
/////////////////////////////////////////////////////////////
	/**
	 * Obtiene la clave identificativa del registro
	 * @return
	 */
	public String getKey() {
		// The most specific level present wins: detalle, then tipo, then emisor, then grupo. At
		// sufijo and detail level the key leaves out emisor and joins tipo and formato with no
		// separator. For example, "03" with admin "A", tipo "T" and formato "F" gives "03#A#TF".
		// Null fields appear as "null".
		String key = tipoResultado;
		
		if (detalle != null) 
			key += KEY_SEP + admin + KEY_SEP + tipo + formato + KEY_SEP + detalle;
		else if (tipo != null) 
			key += KEY_SEP + admin + KEY_SEP + tipo + formato;
		else if (emisor != null) 
			key += KEY_SEP + emisor;
		else key += KEY_SEP + grupo;
		return key;
	}
	
/////////////////////////////////////////////////////////////
//	XML 
/////////////////////////////////////////////////////////////
	public String toXML()
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		return XOManager.getXML(
				XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
	public static GestionStatsResultObject getObject (final String xml)
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		return (GestionStatsResultObject)XOManager.getObject(
											XMLProperties.get("p12ft", "objectMapPath"), 
											xml);
	}

	/**
	 * Compara este objeto con otro utilizando la estructura de la clase para definir 
	 * la clave: [grupo#emisor#tipo+formato#detalle]
	 */
	@Override
	public int compareTo(GestionStatsResultObject o) {
		// Orders by grupo, then emisor, then tipo+formato, then detalle. Missing parts become
		// empty, but a null grupo reads as "null". tipoResultado and admin are left out, so rows
		// that differ only there compare as 0. A group row "G###" sorts before "G#E##" because '#'
		// precedes 'E'.
		String thisObject = new String(grupo + KEY_SEP + (emisor != null ? emisor : "") + KEY_SEP + (tipo != null ? tipo : "") + (formato != null ? formato : "") + KEY_SEP + (detalle != null ? detalle : ""));
		String otherObject = new String(o.grupo + KEY_SEP + (o.emisor != null ? o.emisor : "") + KEY_SEP + (o.tipo != null ? o.tipo : "") + (o.formato != null ? o.formato : "") + KEY_SEP + (o.detalle != null ? o.detalle : ""));
		
		return thisObject.compareTo(otherObject);
	}
}
