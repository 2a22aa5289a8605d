/*
 * Wraps a CancellationCriteria for a cancellation request. It marshals itself, nested criterion
 * included, to XML and back with the same object map path the other cancellation classes read.
 */
package p12f.exe.pasarelapagos.cancellation;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class CancellationData  implements Serializable,Initializable{

	private static final long serialVersionUID = 327056565869885923L;
	
  /**
   * Assigned by callers after construction; the test sets it to a criterion of type nrc.
   */
  public CancellationCriteria criteria;
 
  public CancellationData() {
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
  }

  public static CancellationData getObject(String xml)
      throws XOMarshallerException {
    // The cast fails with ClassCastException if the XML maps to another class.
    return (CancellationData) XOManager.getObject(XMLProperties.get("p12ft",
                                                                  "objectMapPath"),
                                                xml);
  }
 

}
