/*
 * Holds a resolution amount, a reason and a ResolutionHolder, and converts itself to and from XML
 * through XOManager using the p12ft object map path.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class DatosResolucion
  implements Serializable,Initializable {
  private static final long serialVersionUID = 2976048980581592195L;
  
  
  public long importe;
  public String motivo;
  public ResolutionHolder resolutionHolder;
  
  
  public DatosResolucion()  {
    super();
     // Field setup is left to ObjectUtils.initialize, which runs after the superclass constructor.
     ObjectUtils.initialize(this);
  }
  
  public String toXML()
    throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }
   
   
  public static DatosResolucion getObject(String xml)
    throws XOMarshallerException {
    // The cast throws ClassCastException if the XML maps to another class.
    return (DatosResolucion)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
  
}
