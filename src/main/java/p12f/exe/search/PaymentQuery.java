/*
 * Builds a payment search by collecting criteria in six typed lists, one for each kind: third
 * party, EXP, payment state, payment data, finantialOrg and payment mode. Each add method appends
 * a new parameter object and never replaces or deduplicates, so two identical calls give two
 * entries. The single-field helpers pass null for the fields they leave out. The getters return
 * the live lists, and toXML marshals the whole query through the "objectMapPath" class map.
 */
package p12f.exe.search;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import p12f.exe.search.parameters.EXPSearchedParam;
import p12f.exe.search.parameters.FinantialOrgSearchedParam;
import p12f.exe.search.parameters.PaymentDataSearchedParam;
import p12f.exe.search.parameters.PaymentModeSearchedParam;
import p12f.exe.search.parameters.PaymentStateSearchedParam;
import p12f.exe.search.parameters.ThirdPartySearchedParam;

public class PaymentQuery
  implements Serializable, Initializable
{
  private static final long serialVersionUID = -9089192110228855909L;
  /**
   * Every list starts empty rather than null when the query is built.
   */
  protected List<ThirdPartySearchedParam> thirdPartyList = new ArrayList<>();
  protected List<EXPSearchedParam> expList = new ArrayList<>();
  protected List<PaymentStateSearchedParam> stateParameterList = new ArrayList<>();
  protected List<PaymentDataSearchedParam> paymentDataParameterList = new ArrayList<>();
  protected List<FinantialOrgSearchedParam> finantialOrgParameterList = new ArrayList<>();

  protected List<PaymentModeSearchedParam> paymentModeParameterList = new ArrayList<>();

  /**
   * Both values go into a single ThirdPartySearchedParam. Calling addThirdPartyDNIData and
   * addThirdPartyRazonSocialData instead adds two separate entries, each with one field null.
   */
  public void addThirdPartyData(String dni, String razonSocial)
  {
    this.thirdPartyList.add(new ThirdPartySearchedParam(dni, razonSocial));
  }

  public void addThirdPartyDNIData(String dni) {
    this.thirdPartyList.add(new ThirdPartySearchedParam(dni, null));
  }

  public void addThirdPartyRazonSocialData(String razonSocial) {
    this.thirdPartyList.add(new ThirdPartySearchedParam(null, razonSocial));
  }

  /**
   * codExp and codFamilia share one EXPSearchedParam, while the two helpers below each leave the
   * other field null.
   */
  public void addEXPData(String codExp, String codFamilia) {
    this.expList.add(new EXPSearchedParam(codExp, codFamilia));
  }

  public void addEXPCodeData(String codExp) {
    this.expList.add(new EXPSearchedParam(codExp, null));
  }

  public void addEXPFamilyData(String codFamily) {
    this.expList.add(new EXPSearchedParam(null, codFamily));
  }

  public void addPaymentStateData(String code, String nrc) {
    this.stateParameterList.add(new PaymentStateSearchedParam(code, nrc));
  }

  /**
   * These overloads differ only in which PaymentStateSearchedParam constructor they call; dateFrom
   * and dateTo are passed through unchanged.
   */
  public void addPaymentStateData(String code, String nrc, Date dateFrom, Date dateTo) {
    this.stateParameterList.add(new PaymentStateSearchedParam(code, nrc, dateFrom, dateTo));
  }

  public void addPaymentStateData(String code, String nrc, Date dateFrom, Date dateTo, String oidEntidad)
  {
    this.stateParameterList.add(new PaymentStateSearchedParam(code, nrc, dateFrom, dateTo, oidEntidad));
  }

  /**
   * Unlike the other date overloads, this one takes no nrc. Because a Date comes second, Java
   * picks it over the nrc variants by argument types alone.
   */
  public void addPaymentStateData(String code, Date dateTimeFrom, Date dateTimeTo, String oidEntidad)
  {
    this.stateParameterList.add(new PaymentStateSearchedParam(code, dateTimeFrom, dateTimeTo, oidEntidad));
  }

  public void addPaymentStateCodeData(String stateCode)
  {
    this.stateParameterList.add(new PaymentStateSearchedParam(stateCode, null));
  }

  public void addPaymentStateNRCData(String nrc) {
    this.stateParameterList.add(new PaymentStateSearchedParam(null, nrc));
  }

  /**
   * Uses the no-argument constructor and sets only paymentMode, so every other field keeps its
   * constructor default. The entry goes to stateParameterList, not to the paymentModeParameterList
   * that addPaymentModeData fills.
   */
  public void addPaymentStatePaymentMode(String paymentMode) {
    PaymentStateSearchedParam pm = new PaymentStateSearchedParam();
    pm.paymentMode = paymentMode;
    this.stateParameterList.add(pm);
  }

  /**
   * Follows the same pattern as addPaymentStatePaymentMode but fills only backendStatus.
   */
  public void addPaymentStateEstadoBackend(String backendStatus) {
    PaymentStateSearchedParam bs = new PaymentStateSearchedParam();
    bs.backendStatus = backendStatus;
    this.stateParameterList.add(bs);
  }

  /**
   * With three strings, the first one is admin. The four-string overload below puts oid first, so
   * the number of arguments decides how positions are read: for example, ("A","B","C","D") sets
   * oid to "A" and admin to "B".
   */
  public void addPaymentDataSearchedParam(String admin, String typo, String format)
  {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(admin, typo, format));
  }
  
  /**
   * The dates, yyyy-mm-dd and both included, bound the day the payment started.
   */
  public void addPaymentDataSearchedParam(String admin, String typo, String format, String dateFrom, String dateTo)
  {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(admin, typo, format, dateFrom, dateTo));
  }

  public void addPaymentDataSearchedParam(String oid, String admin, String typo, String format) {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(oid, admin, typo, format));
  }

  public void addPaymentDataSearchedParam(String oid, String admin, String typo, String format, String reference, String identification)
  {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(oid, admin, typo, format, reference, identification));
  }

  public void addPaymentDataSearchedParam(String oid, String admin, String typo, String format, String reference, String identification, String importe)
  {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(oid, admin, typo, format, reference, identification, importe));
  }

  /**
   * Shortcut for the three-string overload, with typo and format set to null.
   */
  public void addPaymentDataSearchedParam(String admin)
  {
    this.paymentDataParameterList.add(new PaymentDataSearchedParam(admin, null, null));
  }

  public void addFinantialOrgData(String finantialOrg)
  {
    this.finantialOrgParameterList.add(new FinantialOrgSearchedParam(finantialOrg));
  }

  public void addPaymentModeData(String paymentMode) {
    this.paymentModeParameterList.add(new PaymentModeSearchedParam(paymentMode));
  }

  public String toXML()
    throws XOMarshallerException
  {
    // Marshals the current contents of all six lists with the class map path that XMLProperties
    // returns for "p12ft"/"objectMapPath".
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  /**
   * Returns the internal list itself, so adding to it or clearing it changes this query; the other
   * getters behave the same way.
   */
  public List<ThirdPartySearchedParam> getThirdPartyList()
  {
    return this.thirdPartyList;
  }

  public List<EXPSearchedParam> getExpList() {
    return this.expList;
  }

  public List<PaymentStateSearchedParam> getStateParameterList() {
    return this.stateParameterList;
  }

  public List<PaymentDataSearchedParam> getpaymentDataParameterList() {
    return this.paymentDataParameterList;
  }

  public List<FinantialOrgSearchedParam> getFinantialOrgParameterList() {
    return this.finantialOrgParameterList;
  }

  public List<PaymentModeSearchedParam> getPaymentModeParameterList() {
    return this.paymentModeParameterList;
  }
}
