/*
 * A container for search results that marshals to and from XML as a single document through the
 * "objectMapPath" class map. results starts as an empty ArrayList of PaymentSearchResult.
 */
package p12f.exe.search;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class PaymentSearchResultList
  implements Serializable, Initializable
{
  private static final long serialVersionUID = -3585029687944633121L;
  public ArrayList<PaymentSearchResult> results = new ArrayList<PaymentSearchResult>();

  public PaymentSearchResultList()
  {
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException
  {
    // Prints the class map path to standard output every time, before marshalling.
    System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  public static PaymentSearchResultList getObject(String xml) throws XOMarshallerException
  {
    // The cast fails with ClassCastException if the XML maps to another class.
    return (PaymentSearchResultList)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
}
