/*
 * Asks for an existing OTP to be delivered, using the same four identifying fields as OTPData plus
 * the OTPPresentationData that chooses mail or SMS and carries extra values. It converts to and
 * from XML with XOManager.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPSendRequest 
  implements Serializable {
  
  private static final long serialVersionUID = 4935499367686559959L;
  
  public String aplicationId; 
  public String serviceId; 
  public String oid; 
  public String otpId;
  public OTPPresentationData presentationData;
      
  /**
   * Leaves every field null, presentationData included, so callers must set each one themselves.
   */
  public OTPSendRequest() {}
  
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPSendRequest getObject(final String xml) throws XOMarshallerException {
    return (OTPSendRequest) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                                xml);
  }
}
