/*
 * Holds long totals for one finantialOrg, namely nIniciados, nCompletados and nErroneos, each with
 * its matching importe field. It marshals to and from XML through the "objectMapPath" class map
 * and, unlike PaymentStatsResult, does not implement Serializable.
 */
package p12f.exe.search;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

public class PaymentStatsFinantialOrgResult
{
  public String finantialOrg;
  public long nIniciados;
  public long importeIniciados;
  public long nCompletados;
  public long importeCompletados;
  public long nErroneos;
  public long importeErroneos;

  public PaymentStatsFinantialOrgResult()
  {
    ObjectUtils.initialize(this);
  }

  public String toXML() throws XOMarshallerException
  {
    // Writes the class map path to standard output on every call.
    System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  public static PaymentStatsFinantialOrgResult getObject(String xml) throws XOMarshallerException
  {
    return (PaymentStatsFinantialOrgResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
}
