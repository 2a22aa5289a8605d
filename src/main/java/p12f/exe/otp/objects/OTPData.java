/*
 * Identifies one generated OTP by application, service, oid and otp id, and converts itself to and
 * from XML with XOManager, using the mapping path held in the p12ft property objectMapPath.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPData 
  implements Serializable {  
  
  private static final long serialVersionUID = -680786326519889653L;
  
  /**
   * These four fields appear again in OTPSendRequest and OTPValidationRequest.
   */
  public String aplicationId; 
  public String serviceId; 
  public String oid; 
  public String otpId;
  
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPData getObject(final String xml) throws XOMarshallerException {
    return (OTPData) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                         xml);
  }
}
