/*
 * Describes an OTP to generate: who asks for it (application, service and oid) and its length,
 * lifetime in seconds, retry limit and character type. It converts to and from XML with XOManager,
 * using the p12ft objectMapPath mapping.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPRequest 
  implements Serializable {
  
  private static final long serialVersionUID = 6848253460622291571L;
  
  /**
   * otpType takes one of these seven values, 0 to 6; nothing here checks the range.
   */
  public static final int OTP_TYPE_DIGITS_ONLY = 0;
  
  public static final int OTP_TYPE_LETTERS_ONLY = 1;
  public static final int OTP_TYPE_LETTERS_ONLY_MAY = 2;
  public static final int OTP_TYPE_LETTERS_ONLY_MIN = 3;
  
  public static final int OTP_TYPE_ALPHANUMERIC = 4;
  public static final int OTP_TYPE_ALPHANUMERIC_MAY = 5;
  public static final int OTP_TYPE_ALPHANUMERIC_MIN = 6;
  
  public String aplicationId; 
  public String serviceId; 
  public String oid;
  public int otpLength;
  public int otpLifeSeconds;
  public int otpMaxRetries;
  public int otpType;
      
  /**
   * A new request asks for 5 alphanumeric characters (type 4) and leaves lifetime and retries at
   * -1.
   */
  public OTPRequest() {
    otpLength = 5;
    otpLifeSeconds = -1; // default
    otpMaxRetries = -1; // default
    otpType = OTPRequest.OTP_TYPE_ALPHANUMERIC;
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
  public static OTPRequest getObject(final String xml) throws XOMarshallerException {
    return (OTPRequest) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                            xml);
  }
}
