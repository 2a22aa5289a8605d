/*
 * Holds totals for one combination of adminField, typoField and formatField, plus a detalle text:
 * nIniciados with importeIni, and nCompletados with importe. It is Serializable and Initializable,
 * and it converts to and from XML through the "objectMapPath" class map.
 */
package p12f.exe.search;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PaymentStatsResult
  implements Serializable, Initializable
{
  private static final long serialVersionUID = -2191568580645520902L;
  public String adminField;
  public String typoField;
  public String formatField;
  public String detalle;
  public long nIniciados;
  public long importeIni;
  public long nCompletados;
  /**
   * This field pairs with nCompletados, just as importeIni pairs with nIniciados; these names do
   * not follow the importe* pattern of the other stats classes.
   */
  public long importe;

  public PaymentStatsResult()
  {
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException
  {
    System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  public static PaymentStatsResult getObject(String xml) throws XOMarshallerException
  {
    return (PaymentStatsResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
}
