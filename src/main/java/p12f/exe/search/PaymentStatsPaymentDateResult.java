/*
 * Holds long totals for one paymentDate: the nIniciados/importeIniciados and
 * nCompletados/importeCompletados pairs. It marshals to and from XML through the "objectMapPath"
 * class map. paymentDate is kept as a String, so its format is whatever the producer writes.
 */
package p12f.exe.search;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

public class PaymentStatsPaymentDateResult
{
  public String paymentDate;
  public long nIniciados;
  public long importeIniciados;
  public long nCompletados;
  public long importeCompletados;

  public PaymentStatsPaymentDateResult()
  {
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException
  {
    // Writes the class map path to standard output on every call.
    System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  public static PaymentStatsPaymentDateResult getObject(String xml) throws XOMarshallerException
  {
    return (PaymentStatsPaymentDateResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
}
