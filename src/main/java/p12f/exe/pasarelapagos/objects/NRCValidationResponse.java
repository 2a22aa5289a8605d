/*
 * Holds the outcome of an nrc validation, where isValid starts false and timeStamp starts "0"
 * before the constructor runs ObjectUtils.initialize. toXML and getObject convert the outcome to
 * and from XML through XOManager's object map at p12ft/objectMapPath.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class NRCValidationResponse
implements Serializable,Initializable {
   private static final long serialVersionUID = 6820525697323619025L;
   public boolean isValid = false;
   public String timeStamp = "0";
   public NRCValidationResponse() {
	ObjectUtils.initialize(this);
  }
  public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}
	public static NRCValidationResponse getObject(String xml )
	throws XOMarshallerException {
		return (NRCValidationResponse) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
   
}
