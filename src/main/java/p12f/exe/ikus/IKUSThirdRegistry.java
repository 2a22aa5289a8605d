package p12f.exe.ikus;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class IKUSThirdRegistry 
  implements Serializable {
  
  private static final long serialVersionUID = 4405108003159472663L;

  /* Third data */
  public String thirdID;
  /* Ikus register's ID */
  public String ikusID;
  /* Third full address */
  public String address;
  /* Third town */
  public String city;
  /* Town's post code */
  public String postalCode;
  
  public String iban;
  
  public String name;
  
  /* Third e-mail */
  public String email;
  /* Third's phone number */
  public String phoneNumber;
  
  /**
   * Every construction, including a plain new, passes through ObjectUtils.initialize before any
   * field is set by the caller.
   */
  public IKUSThirdRegistry() {
    ObjectUtils.initialize(this);
  }
  
    
  /**
   * @return an XML representation of the object
   */
  public String toXML() throws XOMarshallerException {
    // The mapping file comes from the p12ft objectMapPath property, read on every call and shared
    // by all classes here.
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static IKUSThirdRegistry getObject(final String xml) throws XOMarshallerException {
    // Throws ClassCastException if the XML maps to another class.
    return (IKUSThirdRegistry)XOManager.getObject(XMLProperties.get("p12ft",
                                                                    "objectMapPath"),
                                                  xml);
  }
}
