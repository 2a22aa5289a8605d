package p12f.exe.stats;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objeto para crear los queries a realizar sobre las tablas de gestión y obtener las 
 * estadísticas correspondientes
 */
public class GestionStatsQuery
	 implements Serializable {
/////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////
/**
	 * serialUID
	 */
	private static final long serialVersionUID = -5323773633463690714L;
	
	// To force the stats and structure reload
	public boolean withStatsStructureReload = false;
	// nombre del grupo de emisores a consultar
	public String grupo = null;
	
	// JOINs de emisores, tipos y formatos a consultar
	public List<GestionStatsPaymentQueryData> lPaymentData = null;
	// rangos de fechas 
	public List<GestionStatsDateQueryData> lDateData = null;
	
	// modos de pago
	public List<String> lModoPago = null;
	// códigos de estados de pago
	public List<String> lEstado = null;
	// entidades financieras  
	public List<String> lEntidadFinanciera = null;
	
	// limite de filas consultadas
	public Integer numRows = null;
	
	// withSipca flag 
	public Boolean withSipca = false;
/////////////////////////////////////////////////////////////
//	CONSTRUCTORS
/////////////////////////////////////////////////////////////
	/**
	 * Constructor de la clase
	 */
	public GestionStatsQuery() {
		// The constructor starts every filter list empty rather than null, so callers can add to
		// them straight away. numRows and grupo stay null, and the two flags stay false.
		lPaymentData = new ArrayList<GestionStatsPaymentQueryData>();
		lDateData = new ArrayList<GestionStatsDateQueryData>();
		lModoPago = new ArrayList<String>();
		lEstado = new ArrayList<String>();
		lEntidadFinanciera = new ArrayList<String>();
	}
	
/////////////////////////////////////////////////////////////
//	XML 
/////////////////////////////////////////////////////////////
	public String toXML()
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		// Marshals using the mapping file named by the "p12ft" property "objectMapPath". Every
		// class serialized here must be described in that mapping.
		return XOManager.getXML(
				XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
	public static GestionStatsQuery getObject (final String xml)
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		// The cast throws ClassCastException if the XML maps to a class other than
		// GestionStatsQuery.
		return (GestionStatsQuery)XOManager.getObject(
											XMLProperties.get("p12ft", "objectMapPath"), 
											xml);
	}
/////////////////////////////////////////////////////////////
//	SUBOBJECTS
/////////////////////////////////////////////////////////////
	/**
	 * Clase con los datos de los querys de pagos: emisores, formatos, tipos de pago o sufijos
	 */
	public static class GestionStatsPaymentQueryData 
		 implements Serializable {
		/**
		 * serialUID
		 */
		private static final long serialVersionUID = 6077072642922856049L;
		// emisor
		public String emisor = null;
		// sufijo
		public String idCuaderno = null;
		// tipo de pago
		public String tipo = null;
		// formato de pago
		public String formato = null;

		/**
		 * Constructor de la clase
		 */
		public GestionStatsPaymentQueryData() {
			// constructor por defecto
		}
		
		/**
		 * Constructor de la clase
		 * @param emisor
		 * @param idCuaderno
		 * @param tipo
		 * @param formato
		 */
		public GestionStatsPaymentQueryData(String emisor,String idCuaderno,String tipo,String formato) {
			this.emisor = emisor;
			this.idCuaderno = idCuaderno;
			this.tipo = tipo;
			this.formato = formato;
		}

		/**
		 * Obtiene el XML correspondiente al objeto
		 */
		public String toXML()
				throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
			return XOManager.getXML(
					XMLProperties.get("p12ft", "objectMapPath"),
					this);
		}
		
		/**
		 * Obtiene el objeto a partir del XML
		 */
		public static GestionStatsPaymentQueryData getObject (final String xml)
				throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
			return (GestionStatsPaymentQueryData)XOManager.getObject(
												XMLProperties.get("p12ft", "objectMapPath"), 
												xml);
		}

		@Override
		public boolean equals(Object o) {
			// Equality compares emisor, tipo and formato, and two nulls count as equal. idCuaderno
			// is ignored, so entries that differ only in sufijo are equal and collapse into one in
			// sets or maps.
			boolean result = false;
			GestionStatsPaymentQueryData obj = (GestionStatsPaymentQueryData)o;
			if ( ((emisor == null && obj.emisor == null) || (emisor != null && emisor.equals(obj.emisor))) &&
				 ((tipo == null && obj.tipo == null) || (tipo != null && tipo.equals(obj.tipo))) &&
				 ((formato == null && obj.formato == null) || (formato != null && formato.equals(obj.formato))) &&
				 true) result = true;
			return result;
		}
		@Override
		public int hashCode() {
			// Must stay consistent with equals, so it hashes the same three fields and leaves
			// idCuaderno out. Nulls render as "null": emisor "E", tipo null and formato "F" hash
			// the string "E#null#F".
			return new String(emisor+"#"+tipo+"#"+formato).hashCode();
		}
	}
	
	/**
	 * Clase con los rangos de fechas de los querys
	 */
	public static class GestionStatsDateQueryData 
		 implements Serializable {
		/**
		 * serialUID
		 */
		private static final long serialVersionUID = -2840337220916847065L;
		// fecha de inicio
		public Date fechaDesde = null;
		// fecha de final
		public Date fechaHasta = null;

		/**
		 * Constructor de la clase
		 */
		public GestionStatsDateQueryData() {
			// constructor por defecto
		}
		
		/**
		 * Constructor de la clase
		 * @param fechaDesde
		 * @param fechaHasta
		 */
		public GestionStatsDateQueryData(Date fechaDesde,Date fechaHasta) {
			// Both dates are stored as given, and nothing here checks that fechaDesde comes before
			// fechaHasta.
			this.fechaDesde = fechaDesde;
			this.fechaHasta = fechaHasta;
		}

		
		/**
		 * Obtiene el XML correspondiente al objeto
		 */
		public String toXML()
				throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
			return XOManager.getXML(
					XMLProperties.get("p12ft", "objectMapPath"),
					this);
		}
		
		/**
		 * Obtiene el objeto a partir del XML
		 */
		public static GestionStatsDateQueryData getObject (final String xml)
				throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
			return (GestionStatsDateQueryData)XOManager.getObject(
												XMLProperties.get("p12ft", "objectMapPath"), 
												xml);
		}
	}

	
	
	
}
