/*
 * Result of validating an OTP: a validity flag, an OTPError, and boxed values for the retries left
 * and the expiry time, converted to and from XML with XOManager.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPValidationResponse 
  implements Serializable { 

  private static final long serialVersionUID = -8128342400403464333L;
  
  public boolean validOtp; 
  public OTPError otpError;
  
  /**
   * Integer and Long can be null, unlike int and long; the constructor leaves both null, so
   * readers must check before unboxing or get a NullPointerException.
   */
  public Integer otpValidationRetriesToExpire;
  public Long otpValidationExpireTime;
    
  public OTPValidationResponse() {
    validOtp = false;
    otpError = null;
    otpValidationRetriesToExpire = null;
    otpValidationExpireTime = null;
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
  public static OTPValidationResponse getObject(final String xml) throws XOMarshallerException {
    return (OTPValidationResponse) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                                       xml);
  }
  
}
