/*
 * Configuration of one administration: identity, address, localized descriptions, issuer codes,
 * financial organisations and nested payment settings. It is marshalled to and from XML through
 * the XOManager object map in the "p12ft" configuration. The inherits string records which object
 * types are inherited. The enable and disable methods rewrite it through ObjectInheritance, and
 * inheritsThisObject searches it. All three first reject any type other than the four
 * ObjectInheritance constants. Instances are ordered by oid. hasChangesForRefresh compares a
 * subset of fields against another instance.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.AccesMethod;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.ORGManager;
import p12f.exe.pasarelapagos.objects.ObjectInheritance;
import p12f.exe.pasarelapagos.paymentrequest.Aplicacion;
import p12f.exe.pasarelapagos.paymentrequest.Backend;
import p12f.exe.pasarelapagos.paymentrequest.FinantialOrg;
import p12f.exe.pasarelapagos.paymentrequest.Liquidacion;
import p12f.exe.pasarelapagos.paymentrequest.PaymentMode;

public class AdminConfig 
	 extends BaseConfigObject
     implements Comparable<AdminConfig> {

	private static final long serialVersionUID = 8254166961405936779L;

	// Constantes
		public static final String GOBIERNO_VASCO = "01";
		public static final String DIPU_BIZKAIA = "02";
		public static final String DIPU_GIPUZKOA = "03";
		public static final String DIPU_ARABA = "04";
		public static final String LOCAL_BIZKAIA = "05";
		public static final String LOCAL_GIPUZKOA = "06";
		public static final String LOCAL_ARABA = "07";
		
	// propiedades principales
	  	public String oid;
	  	
	  	/**
	  	 * New instances start active.
	  	 */
	  	public boolean activa =true;
	  	
	  	public String cif;
	  	
	  	public String grupo;	
	  	
	  	public Map<String,String> descripcion;		
	  	
	  	public String calle;
	  			
	  	public String municipio;
	  			
	  	public String territorio;
		
		public String pais;
		
		public String codigoPostal;

		public Map<String, Imagen> imagenes;
		
		public Map<String,PaymentMode> paymentModes; 
		
		public Map<String,String> codEmisor;
		
		/**
		 * Not set by the constructor, so it stays null until assigned or unmarshalled. The
		 * inheritance methods pass it to ObjectInheritance or search it directly.
		 */
		public String inherits;

		public ORGManager orgManager;
		
		public AccesMethod accesMethod;
		
		public Map<String,FinantialOrg> finantialOrgs;
		
		public Aplicacion aplicacion;
		
		public Liquidacion liquidacion;
		
		public Backend backend;
				
	// Listas para el admin console
		public ConstraintList constraintList=null;
		public NoticeList noticeList = null;
		
	// Constructor
		public AdminConfig() {
			// Every map and nested object is created here, so a new instance has empty collections
			// rather than nulls. The plain string fields remain null.
			this.descripcion = new HashMap<String,String>();
			this.imagenes =  new HashMap<String,Imagen>();
			this.paymentModes =  new HashMap<String,PaymentMode>();
			this.codEmisor =  new HashMap<String,String>();
			this.orgManager = new ORGManager();
			this.accesMethod = new AccesMethod();
			this.finantialOrgs =  new HashMap<String,FinantialOrg>();	
			this.aplicacion=new Aplicacion();
			this.liquidacion=new Liquidacion();
			this.backend=new Backend();
			this.constraintList=new ConstraintList();
			this.noticeList=new NoticeList();
		}
		
	// Métodos 	   	
		public void enableObjetInheritance(final String objectTypeInheritance) throws Exception {
			// The check ignores case, so a lower-case constant passes. The string that gets
			// appended is the caller's, with its original case.
			if (!objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
				String message = "\n[ Para activa la herencia debe pasar un objeto valido : ";
				message +="\n ObjectInheritance.APPLICATION_INHERITANCE ,";
				message +="\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
				message +="\n ObjectInheritance.LIQUIDATION_INHERITANCE";
				message +="\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
				throw new Exception(message); 
			}		
			
			// Parses the current string, adds the type and writes it back, so the stored form is
			// whatever ObjectInheritance.toString produces.
			ObjectInheritance oi=new ObjectInheritance(this.inherits);
			oi.append(objectTypeInheritance);
			this.inherits=oi.toString();
			}
		
		public void disableObjetInheritance(final String objectTypeInheritance) throws Exception {
			if (!objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
			    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
				String message = "\n[ Para desactivar la herencia debe pasar un objeto valido : ";
				message +="\n ObjectInheritance.APPLICATION_INHERITANCE ,";
				message +="\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
				message +="\n ObjectInheritance.LIQUIDATION_INHERITANCE";
				message +="\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
				throw new Exception(message); 
			}		
			
			// Parses, removes the type and writes the result back, the same round trip as
			// enabling.
			ObjectInheritance oi=new ObjectInheritance(this.inherits);
			oi.delete(objectTypeInheritance);
			this.inherits=oi.toString();
			}
		 
		public boolean inheritsThisObject(final String objectTypeInheritance) throws Exception {
			if (!objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.APPLICATION_INHERITANCE) &&
				    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.BACKENDATA_INHERITANCE) &&
				    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.LIQUIDATION_INHERITANCE) &&
				    !objectTypeInheritance.equalsIgnoreCase(ObjectInheritance.FINANTIALORG_INHERITANCW)) {
					String message = "\n[ Para activa la herencia debe pasar un objeto valido : ";
					message +="\n ObjectInheritance.APPLICATION_INHERITANCE ,";
					message +="\n ObjectInheritance.BACKENDATA_INHERITANCE,   ";
					message +="\n ObjectInheritance.LIQUIDATION_INHERITANCE";
					message +="\n ObjectInheritance.FINANTIALORG_INHERITANCW)]";
					throw new Exception(message); 
				}		
			// A plain substring test on the stored string, which requires inherits to be non-null
			// at this point.
			return(this.inherits.indexOf(objectTypeInheritance)>= 0 );
		}
		
	// getObject	
		@GwtIncompatible 
		public static AdminConfig getObject(final String xml) throws XOMarshallerException {
			// Throws a ClassCastException if the XML maps to another class.
			return (AdminConfig)XOManager.getObject(XMLProperties.get("p12ft",
            												 "objectMapPath"), 
							 					  xml);
		}			  	
	// toXML		
		@GwtIncompatible 
	  	public String toXML() throws XOMarshallerException {
	  		return XOManager.getXML(XMLProperties.get("p12ft",
	  												  "objectMapPath"),
	  							   this);
	  	}
		
		// compareTo
		@Override
		public int compareTo(AdminConfig o) {			
			// Natural String order of the oid values; a null oid on either side throws a
			// NullPointerException.
			return oid.compareTo(o.oid);
		}
		
		// hasChangesForRefresh
		public boolean hasChangesForRefresh(AdminConfig o, String idioma) {
			//buscar en el mapa la descripción en el idioma indicado.
			if(!descripcion.get(idioma).equals(o.descripcion.get(idioma)))
				return true;	
			//comparar el cif.
			if(!cif.equals(o.cif))
				return true;
			//comparar el grupo.
			if(!grupo.equals(o.grupo))
				return true;
			// With equal sizes, a single pass over o's keys is enough. Example: this {A=1,B=2}
			// against o {A=1,C=2}: the sizes match, but this.get("C") is null, so the values
			// differ and the method returns true.
			if(this.codEmisor.size()!=o.codEmisor.size())
				return true;
			Iterator<String> it =o.codEmisor.keySet().iterator();
			while (it.hasNext()){
				String cod=it.next();
				if(!o.codEmisor.get(cod).equals(this.codEmisor.get(cod)))
					return true;
			}
			// Financial organisations are compared by count and then by membership only; their
			// contents are not inspected.
			if(this.finantialOrgs.size()!=o.finantialOrgs.size())
				return true;
			Iterator<FinantialOrg> it1 =o.finantialOrgs.values().iterator();
			while (it1.hasNext()){
				FinantialOrg eeff=it1.next();
				// Looks each of o's organisations up by its oid among this map's keys. Example:
				// this {X,Y} against o {X,Z}: same size, Z is missing, so the method returns true.
				if(!this.finantialOrgs.containsKey(eeff.oid))
					return true;
			}
			// Reached only when the description in the given language, cif, grupo, issuer codes
			// and organisation keys all match. Address, images and payment settings are not
			// compared.
			return false;
		}
		
			
}
