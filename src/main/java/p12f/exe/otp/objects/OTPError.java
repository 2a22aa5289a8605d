/*
 * Reports the outcome of an OTP operation as a numeric code plus an optional message, and converts
 * to and from XML through XOManager. Codes are grouped by operation (generate, validate and send),
 * and the groups reuse the same numbers, so a code can be read only together with the operation
 * that returned it. The constructors chain, so any field not passed keeps the no-error default.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class OTPError 
  implements Serializable {

  private static final long serialVersionUID = -598360083280304814L;
    
  /**
   * Zero stands for success in every group.
   */
  public static final int NO_ERROR = 0;
    
  public static final int GENERATE_NO_APLICATION_ID = 100;
  public static final int GENERATE_NO_SERVICE_ID = 101;
  public static final int GENERATE_NO_OID = 102;
  public static final int GENERATE_OTHER = 900;
    
  /**
   * Example of the overlap: 100 here equals GENERATE_NO_APLICATION_ID and SEND_NO_OTP, and 101
   * means a missing application id in validation but a missing service id in generation.
   */
  public static final int VALIDATE_NO_OTP = 100;
  public static final int VALIDATE_NO_APLICATION_ID = 101;
  public static final int VALIDATE_NO_SERVICE_ID = 102;
  public static final int VALIDATE_NO_OID = 103;
  public static final int VALIDATE_NO_OTP_ID = 104;
  
  public static final int VALIDATE_NO_RETRIES = 200;
  public static final int VALIDATE_EXPIRED = 300;
  public static final int VALIDATE_WRONG_OTP = 400;    
  public static final int VALIDATE_OTHER = 900;
    
  public static final int SEND_NO_OTP = 100;
  public static final int SEND_NO_APLICATION_ID = 101;
  public static final int SEND_NO_SERVICE_ID = 102;
  public static final int SEND_NO_OID = 103;
  public static final int SEND_NO_OTP_ID = 104;
  
  public static final int SEND_NO_PRESENTATION_DATA_TYPE = 200;
  
  /**
   * Mail failures use 300 with details 301 to 304, and SMS failures use 400 with details 401 to
   * 403; 900 is the catch-all in each group.
   */
  public static final int SEND_MAIL = 300;
  public static final int SEND_MAIL_NO_MAIL_TO_SEND = 301;
  public static final int SEND_MAIL_MALFORMED_MAIL_TO_SEND = 302;
  public static final int SEND_MAIL_NO_TEMPLATE = 303;
  public static final int SEND_MAIL_NO_OTP_IN_MSG = 304;
  
  public static final int SEND_SMS = 400;
  public static final int SEND_SMS_NO_PHONE_NUMBER = 401;
  public static final int SEND_SMS_MALFORMED_PHONE_NUMBER = 402;
  public static final int SEND_SMS_NO_OTP_IN_MSG = 403;
  
  public static final int SEND_OTHER = 900;
  
  public int otpErrorCode;
  public String otpErrorMsg;
    
  public OTPError() {
    otpErrorCode = OTPError.NO_ERROR;
    otpErrorMsg = null;
  }
  /**
   * Calls this() first so the message starts null, then overrides only the code.
   */
  public OTPError(final int otpErrorCode) {
    this();
    this.otpErrorCode = otpErrorCode;
  }
  public OTPError(final int otpErrorCode,
                  final String otpErrorMsg) {
    this(otpErrorCode);
    this.otpErrorMsg = otpErrorMsg;
  }
  
  /**
   * @return an XML representation of the object
   */
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPError getObject(final String xml) throws XOMarshallerException {
    return (OTPError) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                          xml);
  }
  
}
