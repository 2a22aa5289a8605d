/*
 * Carries an error raised while handling holder certificate data: a code taken from the two-digit
 * constants below, a map of descriptions and the HolderCertData involved. It converts itself to
 * and from XML through XOManager, using the mapping path read from the p12ft property
 * objectMapPath.
 */
package p12f.exe.holdercert.utils.errors;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.HolderCertData;

public class HolderCertInternalError 
  implements Serializable, Initializable {
  
  private static final long serialVersionUID = 93142112307064922L;
  
  /**
   * Codes 01 to 03 cover the initialising, sending and response-receiving stages; 04 and 05 report
   * a missing entity, 06 and 07 missing or wrong keys.
   */
  public static String GENERAL_ERROR_INITIALIZING_HOLDERCERT = "01";
  public static String GENERAL_ERROR_SENDING_HOLDERCERT = "02";
  public static String GENERAL_ERROR_RECEIVING_HOLDERCERT_RESPONSE = "03";
  
  public static String NON_EXISTENT_FINANTIAL_ORG = "04";
  public static String NON_EXISTENT_ADMINISTRATION = "05";
  
  public static String FINANTIAL_ORG_WITHOUT_KEYS = "06";
  public static String FINANTIAL_ORG_WITH_WRONG_KEYS = "07";
  
  /**
   * Meant to hold one of the constant codes above, though nothing here checks it.
   */
  public String code;
  
  public Map<String,String> description;
  
  public HolderCertData holderCertData;
      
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
  public static HolderCertInternalError getObject(final String xml) throws XOMarshallerException {
    // Casts the unmarshalled object, so XML that maps to another class fails with
    // ClassCastException rather than XOMarshallerException.
    return (HolderCertInternalError)XOManager.getObject(XMLProperties.get("p12ft",
                                                                          "objectMapPath"),
                                                        xml);
  }
}
