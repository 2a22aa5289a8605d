/*
 * Describes a case file with a family, a code, a Tercero, descriptions keyed by string and a list
 * of DatoAdicional items, and converts itself to and from XML through XOManager.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Expediente
  implements Serializable {
  private static final long serialVersionUID = -6006015024296764532L;
  
  
  public String familia;
  public String codigo;
  public Tercero tercero ;
  public Map<String,String> descripcion = new HashMap<String,String>();
  public List<DatoAdicional>  datosAdicionales = new ArrayList<DatoAdicional>();


	 
	 public Expediente(){
		 super();
		 // The constructor creates the Tercero and the field initializers build both collections,
		 // so a new Expediente has no null members except familia and codigo.
		 tercero = new Tercero();
	  }

	@GwtIncompatible 
	public String toXML()
       throws XOMarshallerException {
       return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
     }
   
	@GwtIncompatible 
   public static Expediente getObject(String xml)
       throws XOMarshallerException {
       return (Expediente)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
     }	
	
	
}
