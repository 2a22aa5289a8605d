/*
 * One row of a payment search: raw and string dates and amount, the pagoIdField identifier, the
 * payment history and the backend status. Results sort by initDate, then by adminField, typoField
 * and pagoIdField. getEmisor, getReferencia and getIdentificacion cut fixed-position slices out of
 * the trimmed pagoIdField, choosing the offsets by the three-character format code at indices 2 to
 * 4.
 */
package p12f.exe.search;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.Date;

public class PaymentSearchResult
  implements Serializable, Comparable<PaymentSearchResult>
{
  private static final long serialVersionUID = 1L;
  /**
   * These are the format codes found at pagoIdField indices 2 to 4; the slicing methods below
   * compare against the same literal values.
   */
  public static final String FORMATO_507 = "507";
  public static final String FORMATO_502 = "502";
  public static final String FORMATO_508 = "508";
  public static final String FORMATO_521 = "521";
  public static final String FORMATO_522 = "522";
  public String expCode;
  public String nrcCode;
  public String stateCode;
  public String dni;
  public String pagoIdField;
  public String expFamily;
  public String adminField;
  public String typoField;
  public long importe;
  public Date initDate;
  public Date paymentDayDate;
  public Date paymentHourDate;
  public String strPaymentDayDate;
  public String strPaymentHourDate;
  public String strImporte;
  public String strInitDate;
  public String paymentMode;
  public String finantialOrgCode;
  public PaymentHistoricDataItemList historicData = new PaymentHistoricDataItemList();
  public String backendStatus;

  /**
   * All three dates start as the construction time, so compareTo gets a non-null initDate unless
   * it is later set to null.
   */
  public PaymentSearchResult()
  {
    this.initDate = new Date();
    this.paymentDayDate = new Date();
    this.paymentHourDate = new Date();
  }

  /**
   * Sorts in ascending order and moves on to the next key only on a tie. Once a key is reached,
   * adminField, typoField and pagoIdField must be non-null on both sides, or a
   * NullPointerException is thrown.
   */
  @Override
  public int compareTo(PaymentSearchResult other)
  {
    int comparacion = 0;

    comparacion = this.initDate.compareTo(other.initDate);

    if (comparacion == 0)
    {
      comparacion = this.adminField.compareTo(other.adminField);

      if (comparacion == 0)
      {
        comparacion = this.typoField.compareTo(other.typoField);

        if (comparacion == 0)
        {
          comparacion = this.pagoIdField.compareTo(other.pagoIdField);
        }
      }
    }
    return comparacion;
  }

  @GwtIncompatible
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  @GwtIncompatible
  public static PaymentSearchResult getObject(String xml) throws XOMarshallerException {
    return (PaymentSearchResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }

  /**
   * pagoIdField must be non-null and long enough after trimming, or substring throws. For example,
   * with format "502" the emisor is indices 5 to 10, so with typoField "X" the result is those six
   * characters plus "-X". A format code not listed here gives just "-" plus typoField.
   */
  public String getEmisor()
  {
    String emisor = "";
    String pagoId = this.pagoIdField.trim();
    String formato = pagoId.substring(2, 5);

    if ("502".equals(formato)) {
      emisor = pagoId.substring(5, 11);
    } else if ("507".equals(formato)) {
      emisor = pagoId.substring(5, 13);
    } else if ("521".equals(formato)) {
      emisor = pagoId.substring(5, 11);
    } else if ("522".equals(formato)) {
      emisor = pagoId.substring(5, 11);
    }
    emisor = emisor + "-" + this.typoField;

    return emisor;
  }

  public String getReferencia() {
    String referencia = "";
    // Offsets by format: 502 and 521 take indices 11 to 22, 507 takes 16 to 28 (skipping 13 to
    // 15), and 522 takes 11 to 24. Any other code returns an empty string.
    String formato = this.pagoIdField.trim().substring(2, 5);

    if ("502".equals(formato)) {
      referencia = this.pagoIdField.trim().substring(11, 23);
    } else if ("507".equals(formato)) {
      referencia = this.pagoIdField.trim().substring(16, 29);
    } else if ("521".equals(formato)) {
      referencia = this.pagoIdField.trim().substring(11, 23);
    } else if ("522".equals(formato)) {
      referencia = this.pagoIdField.trim().substring(11, 25);
    }return referencia;
  }

  public String getIdentificacion() {
    String identificacion = "";
    // Each identification starts where that format's reference ends. For example, 502 reads
    // indices 23 to 29 (seven characters) and 522 reads 25 to 33. An unmatched code returns an
    // empty string.
    String formato = this.pagoIdField.trim().substring(2, 5);

    if ("502".equals(formato))
      identificacion = this.pagoIdField.trim().substring(23, 30);
    else if ("507".equals(formato))
      identificacion = this.pagoIdField.trim().substring(29, 35);
    else if ("521".equals(formato))
      identificacion = this.pagoIdField.trim().substring(23, 33);
    else if ("522".equals(formato)) {
      identificacion = this.pagoIdField.trim().substring(25, 34);
    }
    return identificacion;
  }
}
