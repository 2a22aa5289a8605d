/*
 * Describes one additional data item with an id, texts keyed by string and a value, and converts
 * itself to and from XML through XOManager.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DatoAdicional
	implements Serializable {
  private static final long serialVersionUID = -5255266776117149940L;
  
  
  
  public String id;
	public Map<String,String> texto = new HashMap<String,String>();
	public String valor;
 
	 
	 public DatoAdicional(){
		 super();
	 		
	  }

		/**
		 * GwtIncompatible makes GWT client compilation leave out the XML methods, which depend on
		 * the property and marshalling libraries.
		 */
		@GwtIncompatible 
	   public String toXML()
	       throws XOMarshallerException {
	       return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	     }
	   
	   
		@GwtIncompatible 
	   public static DatoAdicional getObject(String xml)
	       throws XOMarshallerException {
	       return (DatoAdicional)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	     }
}
