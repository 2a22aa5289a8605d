/*
 * Reports a cancellation outcome: an identifier, a success flag, the request data it answers and
 * an Estado with the payment state. All of it is marshalled to and from XML with the shared object
 * map path.
 */
package p12f.exe.pasarelapagos.cancellation;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

import p12f.exe.pasarelapagos.objects.Estado;

public class CancellationResult implements Serializable,Initializable{

	private static final long serialVersionUID = 3364050435069952177L;

  public String id;
  
  /**
   * Starts false, so a result counts as unsuccessful until code sets it; the test sets it true.
   */
  public boolean cancellationResultOK = false;
	
  public CancellationData cancellationData;
	
  public Estado estado;
  
  
  public CancellationResult() {
	    ObjectUtils.initialize(this);
	  }
  public String toXML() throws XOMarshallerException {
	    return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	  }

	  public static CancellationResult getObject(String xml) throws XOMarshallerException {
	    // The cast throws ClassCastException when the XML maps to another class.
	    return (CancellationResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	  }
  
}
