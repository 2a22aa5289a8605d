/*
 * Result of generating an OTP: a success flag, the OTPData identifying the new OTP and an
 * OTPError. It converts to and from XML with XOManager like the other OTP objects.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPResponse 
  implements Serializable {
  
  private static final long serialVersionUID = 4711812991563191698L;
  
  public boolean generateOk; 
  public OTPData otpData; 
  public OTPError otpError;
  
  /**
   * Everything starts unset, so a response that nobody filled reads as failed, with no data and no
   * error.
   */
  public OTPResponse() {
    generateOk = false;
    otpData = null;
    otpError = null;
  }
  
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPResponse getObject(final String xml) throws XOMarshallerException {
    return (OTPResponse) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                             xml);
  }
}
