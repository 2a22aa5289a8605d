/*
 * Carries one cancellation criterion as a type code plus its data string. It converts itself to
 * and from XML through the R01F marshaller, using the object map path read from the p12ft
 * properties.
 */
package p12f.exe.pasarelapagos.cancellation;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class CancellationCriteria implements Serializable,Initializable{

	private static final long serialVersionUID = -1144919283307452122L;
	public String type;
  public String data;

  public CancellationCriteria() {
    // Called before any field is assigned; callers such as the test fill type and data afterwards.
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
  }

  /**
   * The unmarshalled object is cast to this class, so XML that maps to a different class fails
   * with ClassCastException.
   */
  public static CancellationCriteria getObject(String xml)
      throws XOMarshallerException {
    return (CancellationCriteria) XOManager.getObject(XMLProperties.get("p12ft",
                                                                  "objectMapPath"),
                                                xml);
  }

  
}
