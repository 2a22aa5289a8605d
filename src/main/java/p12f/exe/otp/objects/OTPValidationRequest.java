/*
 * Asks for otpToValidate to be checked against the OTP named by the four identifying fields shared
 * with OTPData, and converts to and from XML with XOManager.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPValidationRequest 
  implements Serializable {
  
  private static final long serialVersionUID = 7165153056236406285L;
  
  public String aplicationId; 
  public String serviceId; 
  public String oid; 
  public String otpId; 
  public String otpToValidate;
  
  /**
   * No defaults: all five fields stay null until set.
   */
  public OTPValidationRequest() {}
  
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPValidationRequest getObject(final String xml) throws XOMarshallerException {
    // Throws XOMarshallerException when unmarshalling fails, and ClassCastException if the XML
    // maps to another class.
    return (OTPValidationRequest) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                                      xml);
  }
}
