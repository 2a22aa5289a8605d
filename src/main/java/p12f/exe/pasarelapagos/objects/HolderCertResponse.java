/*
 * Holds the result of certifying one holder item: certCode, timestamp, finantialOrgCode, nrc,
 * additional holder data and account constraints keyed by name, and optionally the updated item in
 * the nested UpdatedHolderCertData. Both the outer class and the nested class marshal to and from
 * XML through XOManager with the object map at p12ft/objectMapPath. Both constructors run
 * ObjectUtils.initialize.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class HolderCertResponse
	 implements Serializable,Initializable {
		private static final long serialVersionUID = -1673942470894046700L;
	  /**
	   * Starts as CERTCODE_NO_RESPONSE (0), a code listed in HolderCertConstants.resultsNoFinal.
	   * The test expects a fresh instance to marshal to just this value and timeStamp "0", while
	   * the three null reference fields add no elements.
	   */
	  public int certCode = HolderCertConstants.CERTCODE_NO_RESPONSE;
  	  public String timeStamp = "0";
	  public String finantialOrgCode;
	  public String nrc;
	  public Map<String,AditionalHolderDataItem> aditionalHolderData = null;
      public Map<String,AccountConstraint> accountConstraintList = null;
      public UpdatedHolderCertData updatedHolderCertData = null;

public HolderCertResponse() {
		ObjectUtils.initialize(this);
	}

public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}

public static HolderCertResponse getObject(String xml )
throws XOMarshallerException {
		return (HolderCertResponse) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

/**
 * Carries the item fields as updated in a response (type, account number format, encoding type and
 * itemToCertNumber), with the same XML round-trip as the outer class.
 */
public static class UpdatedHolderCertData implements Serializable,Initializable{

	private static final long serialVersionUID = 1246644082357333682L;

	public String type;
	public String accountNumberFormat;
	public String encType;
	public String itemToCertNumber;

	public UpdatedHolderCertData() {
			ObjectUtils.initialize(this);
		}

	public String toXML() throws XOMarshallerException {
			return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
		}

	public static UpdatedHolderCertData getObject(String xml )
	throws XOMarshallerException {
			return (UpdatedHolderCertData) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
		}
}


}
