/*
 * Carries a single flag, permitir, and converts itself to and from XML through XOManager with the
 * object map path from the p12ft properties. The XML methods are GwtIncompatible, so GWT client
 * code sees only the field and the constructor.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

public class Domiciliacion
	implements Serializable {
  private static final long serialVersionUID = -6914781151651777254L;
  
  public boolean permitir;
  
 
	 
	 public Domiciliacion(){
		 super();
	  }
	 
	@GwtIncompatible 
  public String toXML()
       throws XOMarshallerException {
       return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
     }
   
   
	@GwtIncompatible 
   public static Domiciliacion getObject(String xml)
       throws XOMarshallerException {
       return (Domiciliacion)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
     }
}
