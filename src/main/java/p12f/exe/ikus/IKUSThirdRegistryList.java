package p12f.exe.ikus;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class IKUSThirdRegistryList 
  implements Serializable {
  
  private static final long serialVersionUID = -1017276589040836480L;
  
  public List<IKUSThirdRegistry> thirdRegistryList;
  
  /**
   * Runs ObjectUtils.initialize after the superclass constructor, on every construction.
   */
  public IKUSThirdRegistryList() {
    super();
    ObjectUtils.initialize(this);
  }
  
  
  /**
   * Replaces the whole list instead of appending to it, and keeps the caller's own list, so later
   * changes to that list show here.
   */
  public void addThirdRegistryList(List<IKUSThirdRegistry> thirdRegistryList) {
    this.thirdRegistryList = thirdRegistryList;
  }
  
  /**
   * Converts the XML to an instance of the object
   * @param xml the xml
   * @return the object
   */
  public static IKUSThirdRegistryList getObject(final String xml) throws XOMarshallerException {
    // Throws ClassCastException if the XML maps to another class.
    return (IKUSThirdRegistryList)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
  /**
   * Serializes the object to XML
   * @return the XML
   */
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }
}
