/*
 * Result of sending an OTP: a success flag plus an OTPError, converted to and from XML with
 * XOManager using the p12ft objectMapPath mapping.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPSendResponse 
  implements Serializable {
  
  private static final long serialVersionUID = -2224777082846048356L;
  
  public boolean sendOk; 
  public OTPError otpError;
  
  /**
   * Starts as not sent with a null error until the code that sends it fills both fields in.
   */
  public OTPSendResponse() {
    sendOk = false;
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
  public static OTPSendResponse getObject(final String xml) throws XOMarshallerException {
    // Casts the unmarshalled object, so XML that maps to another class fails with
    // ClassCastException.
    return (OTPSendResponse) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                                 xml);
  }
}
