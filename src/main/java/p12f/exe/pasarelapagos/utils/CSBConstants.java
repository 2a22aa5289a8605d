/*
 * Holds the fixed-width record layouts for CSB formats 507, 502, 508, 521 and 522, one nested
 * class per code. Each nested class declares its CSBFIELD constants (id, length, optional default)
 * and a static tramas map. In that map, the key csbCode gives the complete record as an ordered
 * field array. Except in CSB507, the id of a composite field such as the emisor or referencia
 * gives the sub-fields it splits into. Each map is filled by its class's static block when that
 * nested class is first initialised.
 */
package p12f.exe.pasarelapagos.utils;

import java.util.HashMap;

public class CSBConstants {
	
	/**
	 * Lower-case string keys, distinct from the CSBFIELD ids such as "Emisor"; HashMap string keys
	 * are case-sensitive, so these do not match tramas entries.
	 */
	public static final String FORMATO = "formato"; 
	public static final String EMISOR = "emisor";
	public static final String SUFIJO_TRIBUTO =  "sufijo_tributo";
	

	/**
	 * CSB 507 layout, whose fields add up to 2+3+8+3+13+6+10+1 = 46 characters; only the full
	 * record is registered, so none of its fields is split further here.
	 */
	public static class CSB507 {
		public static Integer csbCode = 507;
		
		/**
		 * Fixed two-character value "90"; fields built with the two-argument constructor keep a
		 * null defaultValue instead.
		 */
		public static final CSBFIELD ID_APP = new CSBFIELD("Identificativo APP",2,"90");
		public static final CSBFIELD FORMATO = new CSBFIELD("Tipo de Formato",3);
		public static final CSBFIELD EMISOR = new CSBFIELD("Emisor",8);
		public static final CSBFIELD SUFIJO = new CSBFIELD("Sufijo",3);
		public static final CSBFIELD REFERENCIA = new CSBFIELD("Referencia",13);
		public static final CSBFIELD IDENTIFICACION = new CSBFIELD("Identificacion",6);
		public static final CSBFIELD IMPORTE = new CSBFIELD("Importe",10);
        /**
         * The only other field in this layout with a default, a single "0".
         */
        public static final CSBFIELD DIGITO_PARIDAD= new CSBFIELD("Digitoparidad",1,"0");
			
		/**
		 * Keyed by Integer only, unlike the Object-keyed maps of the other codes, because no
		 * sub-layouts keyed by field id are registered for 507.
		 */
		public static HashMap<Integer,CSBFIELD[]> tramas = new HashMap<Integer,CSBFIELD[]>();		
		private static final CSBFIELD[] tramaCompleta = new CSBFIELD[] {
			ID_APP, FORMATO, EMISOR, SUFIJO, REFERENCIA, IDENTIFICACION, IMPORTE, DIGITO_PARIDAD		
		};
		static {
			// The static block must come after the array declarations: static initialisers run in
			// textual order, so an earlier put would store null.
			tramas.put(csbCode, tramaCompleta);
		}
	}
	
	/**
	 * CSB 502 layout: the full record is 2+3+6+12+7+8 = 38 characters. The emisor, referencia and
	 * identificacion fields each split into sub-fields whose lengths add up to the parent's
	 * length.
	 */
	public static class CSB502 {
		public static Integer csbCode = 502;
		
		public static final CSBFIELD ID_APP = new CSBFIELD("Identificativo APP",2,"90");
		public static final CSBFIELD FORMATO = new CSBFIELD("Tipo de Formato",3);
		public static final CSBFIELD EMISOR = new CSBFIELD("Emisor",6);
		public static final CSBFIELD REFERENCIA = new CSBFIELD("Referencia",12);
		public static final CSBFIELD IDENTIFICACION = new CSBFIELD("Identificacion",7);
		public static final CSBFIELD IMPORTE = new CSBFIELD("Importe",8);
	
		/**
		 * Sub-fields of EMISOR: 2+3+1 = 6, matching its length.
		 */
		public static final CSBFIELD PROVINCIA = new CSBFIELD("Provincia",2);
		public static final CSBFIELD MUNICIPIO = new CSBFIELD("Municipio",3);  	
		public static final CSBFIELD DIGITO_CONTROL_EMISOR = new CSBFIELD("Digito de Control",1);
		  	
		/**
		 * Sub-fields of REFERENCIA: 10+2 = 12.
		 */
		public static final CSBFIELD IDENTIFICACION_DOCUMENTO = new CSBFIELD("Identificacion DOC",10);
		public static final CSBFIELD DIGITOS_CONTROL_REFERENCIA = new CSBFIELD("Digitos Control",2);
		
		/**
		 * Sub-fields of IDENTIFICACION: 3+2+2 = 7.
		 */
		public static final CSBFIELD TRIBUTO = new CSBFIELD("Tributo",3);
		public static final CSBFIELD EJERCICIO = new CSBFIELD("Ejercicio",2);
		public static final CSBFIELD REMESA = new CSBFIELD("Remesa",2);

		private static final CSBFIELD[] tramaCompleta = new CSBFIELD[] {
			ID_APP, FORMATO, EMISOR,REFERENCIA,IDENTIFICACION,IMPORTE
		};
		private static final CSBFIELD[] tramaEmisor = new CSBFIELD[] {
			PROVINCIA,MUNICIPIO,DIGITO_CONTROL_EMISOR
		};
		private static final CSBFIELD[] tramaReferencia = new CSBFIELD[] {
			IDENTIFICACION_DOCUMENTO,DIGITOS_CONTROL_REFERENCIA
		};
		private static final CSBFIELD[] tramaIdentificacion = new CSBFIELD[] {
			TRIBUTO,EJERCICIO,REMESA
		};
		
		/**
		 * Object keys let the Integer code and the String field ids share one map; Integer 502
		 * never equals a String, so the two kinds of key cannot collide.
		 */
		public static HashMap<Object,CSBFIELD[]> tramas = new HashMap<Object,CSBFIELD[]>();
		static {
			tramas.put(csbCode, tramaCompleta);
			// Keyed by the parent field's id string, here "Emisor", so looking up EMISOR.id
			// returns the array of its sub-fields.
			tramas.put(EMISOR.id, tramaEmisor);
			tramas.put(REFERENCIA.id, tramaReferencia);
			tramas.put(IDENTIFICACION.id, tramaIdentificacion);
		}
	}		
	
	/**
	 * Same sub-layouts as CSB502, with ENTIDAD_TESORERA (4) and FECHA_LIMITE_PAGO (6) inserted
	 * before EMISOR, giving 2+3+4+6+6+12+7+8 = 48 characters.
	 */
	public static class CSB508 {
		public static Integer csbCode = 508;
		
		public static final CSBFIELD ID_APP = new CSBFIELD("Identificativo APP",2,"90");
		public static final CSBFIELD FORMATO = new CSBFIELD("Tipo de Formato",3);
		public static final CSBFIELD ENTIDAD_TESORERA = new CSBFIELD("Entidad Tesorera",4);
		public static final CSBFIELD FECHA_LIMITE_PAGO = new CSBFIELD("Fecha Limite de Pago",6);
		public static final CSBFIELD EMISOR = new CSBFIELD("Emisor",6);
		public static final CSBFIELD REFERENCIA = new CSBFIELD("Referencia",12);
		public static final CSBFIELD IDENTIFICACION = new CSBFIELD("Identificacion",7);
		public static final CSBFIELD IMPORTE = new CSBFIELD("Importe",8);
	
		public static final CSBFIELD PROVINCIA = new CSBFIELD("Provincia",2);
		public static final CSBFIELD MUNICIPIO = new CSBFIELD("Municipio",3);  	
		public static final CSBFIELD DIGITO_CONTROL_EMISOR = new CSBFIELD("Digito de Control",1);
		  	
		public static final CSBFIELD IDENTIFICACION_REFERENCIA = new CSBFIELD("Identificacion DOC",10);
		public static final CSBFIELD DIGITOS_CONTROL_REFERENCIA = new CSBFIELD("Digitos Control",2);
		
		public static final CSBFIELD TRIBUTO = new CSBFIELD("Tributo",3);
		public static final CSBFIELD EJERCICIO = new CSBFIELD("Ejercicio",2);
		public static final CSBFIELD REMESA = new CSBFIELD("Remesa",2);

		/**
		 * Declared before the arrays, but filled only by the static block below, which runs after
		 * they are initialised.
		 */
		public static HashMap<Object,CSBFIELD[]> tramas = new HashMap<Object,CSBFIELD[]>();
		private static final CSBFIELD[] tramaCompleta = new CSBFIELD[] {
			ID_APP, FORMATO, ENTIDAD_TESORERA, FECHA_LIMITE_PAGO, EMISOR, REFERENCIA, IDENTIFICACION, IMPORTE
		};
		private static final CSBFIELD[] tramaEmisor = new CSBFIELD[] {
			PROVINCIA,MUNICIPIO,DIGITO_CONTROL_EMISOR
		};
		private static final CSBFIELD[] tramaReferencia = new CSBFIELD[] {
			IDENTIFICACION_REFERENCIA,DIGITOS_CONTROL_REFERENCIA
		};
		private static final CSBFIELD[] tramaIdentificacion = new CSBFIELD[] {
			TRIBUTO,EJERCICIO,REMESA
		};
		static {
			tramas.put(csbCode, tramaCompleta);
			tramas.put(EMISOR.id, tramaEmisor);
			tramas.put(REFERENCIA.id, tramaReferencia);
			tramas.put(IDENTIFICACION.id, tramaIdentificacion);
		}
	}		
	
	/**
	 * CSB 521 layout: the full record is 2+3+6+12+10+8+1 = 42 characters and ends in
	 * DIGITO_PARIDAD with default "0".
	 */
	public static class CSB521 {
		public static Integer csbCode = 521;
		
		public static final CSBFIELD ID_APP = new CSBFIELD("Identificativo APP",2,"90");
		public static final CSBFIELD FORMATO = new CSBFIELD("Tipo de Formato",3);
		/**
		 * The id here is "Emisora", not the "Emisor" used by 502 and 508, so the sub-layout for
		 * this code is found under "Emisora".
		 */
		public static final CSBFIELD EMISOR = new CSBFIELD("Emisora",6);
		public static final CSBFIELD REFERENCIA = new CSBFIELD("Referencia",12);
		public static final CSBFIELD IDENTIFICACION = new CSBFIELD("Identificacion",10);
		public static final CSBFIELD IMPORTE = new CSBFIELD("Importe",8);
		public static final CSBFIELD DIGITO_PARIDAD = new CSBFIELD("DIGITO_PARIDAD",1,"0");
		public static final CSBFIELD PROVINCIA = new CSBFIELD("Provincia",2);
		public static final CSBFIELD MUNICIPIO = new CSBFIELD("Municipio",3);  	
		public static final CSBFIELD DIGITO_CONTROL_EMISOR = new CSBFIELD("Digito de Control",1);
		  	
		/**
		 * Sub-fields of REFERENCIA: 10+2 = 12.
		 */
		public static final CSBFIELD IDENTIFICACION_REFERENCIA = new CSBFIELD("Identificacion DOC",10);
		public static final CSBFIELD DIGITOS_CONTROL_REFERENCIA = new CSBFIELD("Digitos Control",2);
		
		/**
		 * The five sub-fields of the 10-character IDENTIFICACION: 1+3+2+1+3 = 10.
		 */
		public static final CSBFIELD DISCRIMINANTE_PERIODO = new CSBFIELD("Discriminante_Perido",1);
		public static final CSBFIELD TRIBUTO = new CSBFIELD("Tributo",3);
		public static final CSBFIELD EJERCICIO_DEVENGO = new CSBFIELD("Ejercicio Devengo",2);
		public static final CSBFIELD ANYO_FECHA_LIMITE = new CSBFIELD("Año fecha limite",1);
		public static final CSBFIELD FECHA_JULIANA = new CSBFIELD("Fecha Juliana",3);

		
		public static HashMap<Object,CSBFIELD[]> tramas = new HashMap<Object,CSBFIELD[]>();
		/**
		 * Public, unlike the private full-record arrays of 502 and 508, so callers can also reach
		 * it without going through tramas.
		 */
		public static final CSBFIELD[] tramaCompleta = new CSBFIELD[] {
			ID_APP, FORMATO, EMISOR,REFERENCIA,IDENTIFICACION, IMPORTE, DIGITO_PARIDAD
		};
		private static final CSBFIELD[] tramaEmisor = new CSBFIELD[] {
			PROVINCIA,MUNICIPIO,DIGITO_CONTROL_EMISOR
		};
		private static final CSBFIELD[] tramaReferencia = new CSBFIELD[] {
			IDENTIFICACION_REFERENCIA,DIGITOS_CONTROL_REFERENCIA
		};
		private static final CSBFIELD[] tramaIdentificacion = new CSBFIELD[] {
			DISCRIMINANTE_PERIODO,TRIBUTO,EJERCICIO_DEVENGO,ANYO_FECHA_LIMITE,FECHA_JULIANA
		};
		static {
			tramas.put(csbCode, tramaCompleta);
			tramas.put(EMISOR.id, tramaEmisor);
			tramas.put(REFERENCIA.id, tramaReferencia);
			tramas.put(IDENTIFICACION.id, tramaIdentificacion);
		}
	}
	
	/**
	 * CSB 522 layout, with one date/amount pair for each of two periods. The full record is
	 * 2+3+6+14+3+2+4+8+4+8 = 54 characters. It lists TRIBUTO and EJERCICIO_DEVENGO directly
	 * instead of an identification field and has no parity digit.
	 */
	public static class CSB522 {
		public static Integer csbCode = 522;
		
		/**
		 * Plain string ids: they are neither CSBFIELD ids nor keys of tramas.
		 */
		public static String ID_SIN_RECARGO = "periodoVoluntario";
		public static String ID_CON_RECARGO = "periodoConRecargo";
		
		public static final CSBFIELD ID_APP = new CSBFIELD("Identificativo APP",2,"90");
		public static final CSBFIELD FORMATO = new CSBFIELD("Tipo de Formato",3);
		public static final CSBFIELD EMISOR = new CSBFIELD("Emisora",6);
		public static final CSBFIELD REFERENCIA = new CSBFIELD("Referencia",14);
		
		/**
		 * Both identification fields share the id "Identificacion", and both importe fields share
		 * "Importe", so id alone does not tell them apart.
		 */
		public static final CSBFIELD IDENTIFICACION_SIN_RECARGO = new CSBFIELD("Identificacion",10);
		public static final CSBFIELD FECHA_SIN_RECARGO = new CSBFIELD("Fecha sin recargo",4);
		public static final CSBFIELD IMPORTE_VOLUNTARIA = new CSBFIELD("Importe",8);
		
		public static final CSBFIELD IDENTIFICACION_CON_RECARGO = new CSBFIELD("Identificacion",10);
		public static final CSBFIELD FECHA_CON_RECARGO = new CSBFIELD("Fecha con recargo",4);
		public static final CSBFIELD IMPORTE_RECARGO = new CSBFIELD("Importe",8);
		
		public static final CSBFIELD DIGITO_PARIDAD = new CSBFIELD("DIGITO_PARIDAD",1,"0");
		public static final CSBFIELD PROVINCIA = new CSBFIELD("Provincia",2);
		public static final CSBFIELD MUNICIPIO = new CSBFIELD("Municipio",3);  	
		public static final CSBFIELD DIGITO_CONTROL_EMISOR = new CSBFIELD("Digito de Control",1);
		  	
		/**
		 * REFERENCIA (14) splits into 10+2+2 = 14, with one pair of control digits per amount.
		 */
		public static final CSBFIELD IDENTIFICACION_REFERENCIA = new CSBFIELD("Identificacion DOC",10);
		public static final CSBFIELD DIGITOS_CONTROL_IMPORTES_SIN_RECARGO = new CSBFIELD("Digitos Control sin recargo",2);
		public static final CSBFIELD DIGITOS_CONTROL_IMPORTES_CON_RECARGO = new CSBFIELD("Digitos Control con recargo",2);
		
		public static final CSBFIELD DISCRIMINANTE_PERIODO = new CSBFIELD("Discriminante_Perido",1);
		public static final CSBFIELD TRIBUTO = new CSBFIELD("Tributo",3);
		public static final CSBFIELD EJERCICIO_DEVENGO = new CSBFIELD("Ejercicio Devengo",2);
		public static final CSBFIELD ANYO_FECHA_LIMITE = new CSBFIELD("Año fecha limite",1);
		public static final CSBFIELD FECHA_JULIANA = new CSBFIELD("Fecha Juliana",3);

		
		public static HashMap<Object,CSBFIELD[]> tramas = new HashMap<Object,CSBFIELD[]>();
		public static final CSBFIELD[] tramaCompleta = new CSBFIELD[] {
			ID_APP, FORMATO, EMISOR,REFERENCIA, TRIBUTO, EJERCICIO_DEVENGO, FECHA_SIN_RECARGO, IMPORTE_VOLUNTARIA, FECHA_CON_RECARGO, IMPORTE_RECARGO
		};
		private static final CSBFIELD[] tramaEmisor = new CSBFIELD[] {
			PROVINCIA,MUNICIPIO,DIGITO_CONTROL_EMISOR
		};
		private static final CSBFIELD[] tramaReferencia = new CSBFIELD[] {
			IDENTIFICACION_REFERENCIA, DIGITOS_CONTROL_IMPORTES_SIN_RECARGO, DIGITOS_CONTROL_IMPORTES_CON_RECARGO
		};
		private static final CSBFIELD[] tramaIdentificacionSinRecargo = new CSBFIELD[] {
			DISCRIMINANTE_PERIODO,TRIBUTO,EJERCICIO_DEVENGO,ANYO_FECHA_LIMITE,FECHA_JULIANA
		};
		private static final CSBFIELD[] tramaIdentificacionConRecargo = new CSBFIELD[] {
			DISCRIMINANTE_PERIODO,TRIBUTO,EJERCICIO_DEVENGO,ANYO_FECHA_LIMITE,FECHA_JULIANA
		};
		/**
		 * ANYO_FECHA_LIMITE plus FECHA_JULIANA give 1+3 = 4, the length of each fecha field.
		 */
		private static final CSBFIELD[] fechaSinRecargo = new CSBFIELD[] {
			ANYO_FECHA_LIMITE, FECHA_JULIANA
		};
		private static final CSBFIELD[] fechaConRecargo = new CSBFIELD[] {
			ANYO_FECHA_LIMITE, FECHA_JULIANA
		};
		static {
			tramas.put(csbCode, tramaCompleta);
			tramas.put(EMISOR.id, tramaEmisor);
			tramas.put(REFERENCIA.id, tramaReferencia);
			// IDENTIFICACION_CON_RECARGO has the same id, so the next put replaces this entry. The
			// two arrays list the same five fields, so a lookup returns the same layout either
			// way.
			tramas.put(IDENTIFICACION_SIN_RECARGO.id, tramaIdentificacionSinRecargo);
			tramas.put(IDENTIFICACION_CON_RECARGO.id, tramaIdentificacionConRecargo);
			// The two fecha fields have distinct ids, "Fecha sin recargo" and "Fecha con recargo",
			// so both entries stay in the map.
			tramas.put(FECHA_SIN_RECARGO.id,fechaSinRecargo);
			tramas.put(FECHA_CON_RECARGO.id, fechaConRecargo);
		}
	}
}
