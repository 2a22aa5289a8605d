/*
 * Describes a payment issuer with codigo, cif, names keyed by string, address fields and
 * entidadTesorera, and converts itself to and from XML through XOManager.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Emisor
	implements Serializable {
  
  private static final long serialVersionUID = 735753195509121361L;
  
  public String codigo;
	public String cif;
	/**
	 * This map is created with the instance, so a new Emisor never has a null nombre.
	 */
	public Map<String,String> nombre  = new HashMap<String,String>();
  public String calle;
	public String municipio;
	public String territorio;
	public String pais;
	public String codigoPostal;
	public String entidadTesorera;
	
	 
	 public Emisor(){
		 super();
	}
	 
	@GwtIncompatible 
	public  String toXML()
       throws XOMarshallerException {
     return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
   }
   
	@GwtIncompatible 
   public static Emisor getObject(String xml)
     throws XOMarshallerException {
     return (Emisor)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
   }
	
	
}
