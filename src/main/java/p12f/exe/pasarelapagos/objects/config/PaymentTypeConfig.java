package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.Domiciliacion;
import p12f.exe.pasarelapagos.objects.DueDate;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;
import p12f.exe.pasarelapagos.objects.ObjectInheritance;
import p12f.exe.pasarelapagos.paymentrequest.Aplicacion;
import p12f.exe.pasarelapagos.paymentrequest.Backend;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.FinantialOrg;
import p12f.exe.pasarelapagos.paymentrequest.Liquidacion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentMode;

/**
 * Objet para contener la informacion de configuracion de un tipo de pago<p>
 * 
 * Un Tipo del pago (tributo) se identifica por su codigo de liquidador, que es la concatenacion de su codigo de Organismo y su Tributo<p>
 * Estos datos pueden ser: <br>
 * -- Generales del Tipo de Pago (Tributo)<br>
 * -- I18N considerado los idiomas activos globalmente para la Pasarela<br>
 * -- Para la Liquidacion de Costas<br>
 * -- Para la interconexion con el  back-end (conexion con los sistemas de los organismos autonomos)<br>
 * -- Para los modos de hacer el pago 
 * 
 */
public class PaymentTypeConfig 
	 extends BaseConfigObject 
  implements Comparable<PaymentTypeConfig>
{
	private static final long serialVersionUID = 2750259872580514250L;
	//--------------------------------------------------------------------------------------------------------------------------------
	//	CONSTANTES 
	//--------------------------------------------------------------------------------------------------------------------------------
	//	Validacion de Identificadores - Peticiones de Pago
	public static final int NO_VALIDAR = 0;
	/**
	 * Values for validar. An unset validar is 0, which is NO_VALIDAR.
	 */
	public static final int VALIDACION_NORMAL = 1;
	public static final int VALIDACION_TRAFICO = 2;
	//--------------------------------------------------------------------------------------------------------------------------------
	//	Atributos de Tipos de Pago
	//--------------------------------------------------------------------------------------------------------------------------------
	public static final String EMISOR = "emisor";
	/**
	 * These are the keys of the map returned by getPaymentTypeAttributes. The TRIBUTO key is the
	 * text "tipo".
	 */
	public static final String TRIBUTO = "tipo";
	public static final String FORMATO = "formato";
    //--------------------------------------------------------------------------------------------------------------------------------
    //	Atributos de la clase
    //--------------------------------------------------------------------------------------------------------------------------------
	// Datos de la clase
	public String oid;
	public boolean activa = true;		
	public String emisor; 
	public String tributo; 
	public String formato;
	
	// Datos "generales"
	public int validar;
	public Map<String,String> descripcion;
	public List<ConceptoPeticion> conceptos;
	
	public Map<String,Imagen> imagenes;
	public Map<String,Mensaje> mensajes;
	  
	public Backend backend;
	
	public Aplicacion aplicacion;
	
	public DueDate dueDate; 	
	public Domiciliacion domiciliacion;
  
	
	public  Map<String,FinantialOrg> finantialOrgs;
	public	Map<String,PaymentMode> paymentModes;
	
	public Map<String,CodigoComercio> codigosComercio;

    // Datos para la entidad colaboradora de los pagos
	public  Liquidacion liquidacion;  
	
	// datos para heredar valores
	public  String inherits;
	
	// Configuración de si se muestra en las pestaña de liquidación. 
	public  Boolean showOnLiquidationGenerator = null ; 
	
	// Datos Adicionales necesarios
	public  List<DatoAdicional> datosAdicionales; //p ej. un sistema puede necesitar de forma obligada que se le pase el nif...
	
	// Datos sobre las restricciones con id-cuentas
	public  ConstraintList constraintList = null;
	
	/*
	 * Configuración de los feedback que se muestran al usuario final para indicarle información adicional.
	 */
	public  NoticeList noticeList = null;
	
    /**
     * Método para activar la herencia "ObjectInheritance" 
     * @param  pObjectTypeInheritance 
     */
    public void enableObjetInheritance(final String pObjectTypeInheritance) throws Exception {
    	// Only the four ObjectInheritance constants are accepted, compared ignoring case. A null
    	// argument throws NullPointerException. The same check is repeated in
    	// disableObjetInheritance and inheritsThisObject, so a new kind must be added in all
    	// three.
    	if  ( !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE)&&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
    		
    		String message = "\n[ Para activa la herencia debe pasar un objeto valido : ";
    		message += "\n ObjectInheritance.APPLICATION_INHERITANCE ,";
    		message += "\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
    		message += "\n ObjectInheritance.LIQUIDATION_INHERITANCE";
    		message += "\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
    		
    		throw new Exception(message); 
    	} else {
    		
    		// inherits is rebuilt through ObjectInheritance and written back, so the field always
    		// holds that class's text form after this call.
    		ObjectInheritance oi = new ObjectInheritance(this.inherits);
    		oi.append(pObjectTypeInheritance);
    		
    		inherits = oi.toString();
    	}
    }
    /**
     * Método para desactivar la herencia "ObjectInheritance" 
     * @param  pObjectTypeInheritance 
     */
    public void disableObjetInheritance(final String pObjectTypeInheritance) throws Exception {
    	if  ( !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE)&&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
    		
    		String message = "\n[ Para desactivar la herencia debe pasar un objeto valido : ";
    		message += "\n ObjectInheritance.APPLICATION_INHERITANCE ,";
    		message += "\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
    		message += "\n ObjectInheritance.LIQUIDATION_INHERITANCE";
    		message += "\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
    		
    		throw new Exception(message); 
    	} else {
    		
    		ObjectInheritance oi = new ObjectInheritance(this.inherits);
    		oi.delete(pObjectTypeInheritance);
    		
    		inherits = oi.toString();
    	}
    }    
    /**
     * Método para determinar si un objecto thisObject "hereda un objeto" "
     * @param  pObjectTypeInheritance 
     */
    public boolean inheritsThisObject(final String pObjectTypeInheritance) throws Exception {
    	if  ( !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE)&&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
    		  !pObjectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
    		
    		String message = "\n[ Para activa la herencia debe pasar un objeto valido : ";
    		message += "\n ObjectInheritance.APPLICATION_INHERITANCE ,";
    		message += "\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
    		message += "\n ObjectInheritance.LIQUIDATION_INHERITANCE";
    		message += "\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
    		
    		throw new Exception(message); 
    	}

	    // This is a case-sensitive substring search, unlike the case-insensitive check above. A
	    // null inherits inherits nothing.
	    return inherits != null && inherits.indexOf(pObjectTypeInheritance) >=0;      	
    }    
 // ------------------------------------------------------------------- 
    // Métodos para el oid del tipo de pago
    // 1.- descomponerlo en emisor, tributo y formato (oids de 14 o de 12 caracteres)
    public Map<String, String> getPaymentTypeAttributes() {
    	Map<String, String> atributos = new HashMap <String, String>();
    	
    	// A null oid, or any length other than 14 or 12, returns an empty map, never null.
    	if (oid != null) {
    		if (oid.length() == 14) {
	    		String campo_emisor = oid.substring(0, 8);
	    		String campo_tributo = oid.substring(8, 11);
	    		String campo_formato = oid.substring(11, 14);
	    		
	    		atributos.put(EMISOR, campo_emisor);
	    		atributos.put(TRIBUTO, campo_tributo);
	    		atributos.put(FORMATO, campo_formato);
    		} else if (oid.length() == 12) {
	    		String campo_emisor = oid.substring(0, 6);
	    		String campo_tributo = oid.substring(6, 9);
	    		String campo_formato = oid.substring(9, 12);
	    		
	    		atributos.put(EMISOR, campo_emisor);
	    		atributos.put(TRIBUTO, campo_tributo);
	    		atributos.put(FORMATO, campo_formato);	    		
    		}
    	}
    	return atributos;
	}
    
    //--------------------------------------------------------------------------------------------------------------------------------
    //  constructor
    //--------------------------------------------------------------------------------------------------------------------------------
	public PaymentTypeConfig() {
		// Every collection and nested object starts non-null, so the add methods and
		// hasChangesForRefresh work on a freshly built instance without null checks.
		this.descripcion	  	  			= new HashMap<String,String>();
		this.conceptos			   			= new ArrayList<ConceptoPeticion>();
		this.imagenes			  			= new HashMap<String,Imagen>();
		this.mensajes			  			= new HashMap<String,Mensaje>();
		this.backend   			  			= new Backend();
		this.aplicacion			  			= new Aplicacion();
		this.dueDate	   		  			= new DueDate();
		this.domiciliacion        			= new Domiciliacion();
		this.finantialOrgs    	  			= new HashMap<String,FinantialOrg>();
		this.paymentModes						= new HashMap<String,PaymentMode>();
		this.codigosComercio				= new HashMap<String,CodigoComercio>();
		this.liquidacion 					= new Liquidacion();
		this.datosAdicionales			    = new ArrayList<DatoAdicional>();		
		this.constraintList					= new ConstraintList();
		this.noticeList                     = new NoticeList();
	}
	
	/**
     * Métodos para agregar una descripción al mapa
     */
	public void addDescripcion (String pKey, String pValue) {
		// A put replaces any earlier entry with the same key.
		this.descripcion.put(pKey,pValue);
	}
	
    /**
     * Métodos para agregar un organismo financiero al mapa
     */
	public void addFinantialOrg (String pKey, FinantialOrg pValue) {
		this.finantialOrgs.put(pKey,pValue);
	}
	
    /**
     * Métodos para agregar un modo de pago al mapa
     */
	public void addPaymentMode (String pKey, PaymentMode pValue) {
		this.paymentModes.put(pKey,pValue);
	}
	
	
	// El código de emisor es el oid sin los 6 últimos caracteres (tributo y formato)
	public String getCodEmisor(){
		// Drops the last 6 characters (3 of tributo and 3 of formato). A 14-character oid keeps 8
		// and a 12-character oid keeps 6, matching getPaymentTypeAttributes. oid must be non-null
		// and at least 6 long, or this throws.
		return this.oid.substring(0, this.oid.length() - 6);		
	}
    //--------------------------------------------------------------------------------------------------------------------------------
    //	to/from XML
    //--------------------------------------------------------------------------------------------------------------------------------
    @GwtIncompatible
    public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);    		
    }
    @GwtIncompatible
    public static PaymentTypeConfig getObject (final String pXML)
								throws XOMarshallerException {
		// Fails with ClassCastException if the XML maps to a class other than PaymentTypeConfig.
		return (PaymentTypeConfig)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),pXML);
    }    
    //--------------------------------------------------------------------------------------------------------------------------------
    //  sorting criteria
    //--------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int compareTo (final PaymentTypeConfig pOther) { 	
    	// Sorts by tributo, then by full oid among equal tributos. Both fields must be non-null on
    	// both objects.
    	if (this.tributo.equals(pOther.tributo)) {		    
    		return this.oid.compareTo(pOther.oid); 		    	
    	} else	
    		return this.tributo.compareTo(pOther.tributo);
	}
    //--------------------------------------------------------------------------------------------------------------------------------
    //  Otros métodos
    //--------------------------------------------------------------------------------------------------------------------------------    
    /**
    *
    * Determina si para refrescar los tipos de pago se tiene que recuperar del sistema externo
    * 
    * @param pOther el tipo de pagos obtenido del sistema externo 
    * @param pLang el lenjuaje para el que se verifica la descripción 
    * @return true si ha habido cambios que justifican la recuperación del tipo de pagos del sistema externo
    */   
   public boolean hasChangesForRefresh (final PaymentTypeConfig pOther,
		   								final String pLang) {
	   boolean changed = false;
	   
	   // comparar descripciones
	   if (!Objects.equals(pOther.descripcion.get(pLang), this.descripcion.get(pLang))) {
		   changed = true;   
		   
	   // comparar listados de organismos financieros
	   } else if ((pOther.finantialOrgs == null) && (this.finantialOrgs == null)) {
		   // ambos nulos : no hay cambios
		   
	   } else if ((pOther.finantialOrgs != null) && (this.finantialOrgs != null)) {
		   // tamaño de los mapas
		   if (pOther.finantialOrgs.size() != this.finantialOrgs.size()) {
			   changed = true;
		   } 
		   // elementos de los mapas
		   else {
			   // With equal sizes, each of pOther's orgs is looked up by its oid among this map's
			   // keys. Other org fields are not compared, so edits to an existing org do not count
			   // as a change.
			   for (Iterator<FinantialOrg> it = pOther.finantialOrgs.values().iterator(); it.hasNext();) {
				   FinantialOrg finantialOrg = it.next();
								   
				   if (!this.finantialOrgs.containsKey(finantialOrg.oid)) {
					   changed = true;
					   break; 
				   }
			   }
		   }
	   } else {
		   changed = true;
	   }
	   
	   return changed;
   }
   
}
