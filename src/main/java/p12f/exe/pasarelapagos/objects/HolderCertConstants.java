package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the shared constants of holder certification. These are integer result codes, the set of
 * codes whose result is not final, two-digit event type codes, function names, key names,
 * implementation choices, and additional-data and constraint names. Every member is static.
 * resultsNoFinal is filled once, by a static initializer, when the class loads.
 */
public class HolderCertConstants implements Serializable{

	private static final long serialVersionUID = 6773609001186778835L;

	/**
	 * These result codes are the values carried in HolderCertResponse.certCode, whose initial
	 * value is CERTCODE_NO_RESPONSE (0).
	 */
	public static final int CERTCODE_VALID = 1;
	public static final int CERTCODE_AUTHORIZED = 2;
	public static final int CERTCODE_REPRESENTATIVE = 3;
	public static final int CERTCODE_INVALID = -1;
	public static final int CERTCODE_VALID_ACCOUNT_MODIFIED = -2;
    public static final int CERTCODE_ERROR = -999;
    public static final int CERTCODE_ERROR_SENDING = -998;
  public static final int CERTCODE_FINAL_ERROR = -1000;
	public static final int CERTCODE_NO_RESPONSE = 0;
	
	/**
	 * Holds the codes whose result is not final: no response (0), error (-999) and error sending
	 * (-998). For example, resultsNoFinal.contains(-998) is true, while contains(-1000) for
	 * CERTCODE_FINAL_ERROR and contains(-1) for CERTCODE_INVALID are false, as for every positive
	 * code.
	 */
	public static final Set<Integer> resultsNoFinal = new HashSet<Integer>();
	static {
		resultsNoFinal.add(CERTCODE_NO_RESPONSE);
		resultsNoFinal.add(CERTCODE_ERROR);
		resultsNoFinal.add(CERTCODE_ERROR_SENDING);
	}

	  /**
	   * Event type codes, two-digit strings like those in GatewayEvent, cover the single, multiple
	   * and multiple-batch variants of initialize, send and set result, followed by error at 09.
	   * The partial-result codes continue the numbering at 10 and 11.
	   */
	  public static final String onInitializeHolderCert = "00";
	  public static final String onInitializeMultipleHolderCert = "01";
	  public static final String onInitializeMultipleHolderCertBatch = "02";
	  public static final String onSendHolderCertToFinantialORG = "03";
	  public static final String onSendMultipelHolderCertToFinantialORG = "04";
	  public static final String onSendMultipelHolderCertToFinantialORGBatch = "05";
	  public static final String onSetHolderCertResult = "06";
	  public static final String onSetMultipleHolderCertResult = "07";
	  public static final String onSetMultipleHolderCertResultBatch = "08";
	  public static final String onError = "09";
	  
	  public static final String onSetMultipleHolderCertPartialResult = "10";
	  public static final String onSetMultipleHolderCertPartialResultBatch = "11";
	  
	  
	  /**
	   * These function names cover the same stages as the on* codes above, again in single,
	   * multiple and batch variants, plus the partial results and the internal error.
	   */
	  public static final String FUNCTION_INITIALIZE = "holderCertInitialized";
	  public static final String FUNCTION_INITIALIZE_MULTIPLE = "multipleHolderCertInitialized";
	  public static final String FUNCTION_INITIALIZE_MULTIPLE_BATCH = "multipleHolderCertInitializedBatch";
	  public static final String FUNCTION_SEND_FINANTIAL_ORG = "holderSentToCert";
	  public static final String FUNCTION_SEND_FINANTIAL_ORG_MULTIPLE = "multipleHolderSentToCert";
	  public static final String FUNCTION_SEND_FINANTIAL_ORG_MULTIPLE_BATCH = "multipleHolderSentToCertBatch";
	  public static final String FUNCTION_SET_RESULT = "holderCertified";
	  public static final String FUNCTION_SET_RESULT_MULTIPLE = "multipleHolderCertified";
	  public static final String FUNCTION_SET_RESULT_MULTIPLE_BATCH = "multipleHolderCertifiedBatch";
	  public static final String FUNCTION_SET_PARTIAL_RESULT_MULTIPLE = "multipleHolderPartialCertified";
	  public static final String FUNCTION_SET_PARTIAL_RESULT_MULTIPLE_BATCH = "multipleHolderPartialCertifiedBatch";
	  public static final String FUNCTION_ERROR = "holderCertInternalError";
	  /**
	   * Key names for holder-cert values: id, package id, the initialize, delivery and reception
	   * timestamps, delivery EF, result and forward retries.
	   */
	  public static final String HOLDER_CERT_ID = "holderCertId";
	  public static final String HOLDER_CERT_PACKAGE_ID = "holderCertPackageId";
	  public static final String HOLDER_CERT_INITIALICE_TST = "holderCertInitialiceTst";
	  public static final String HOLDER_CERT_DELIVERY_TST = "holderCertDeliveryTst";
	  public static final String HOLDER_CERT_RECEPTION_TST = "holderCertReceptionTst";
	  public static final String HOLDER_CERT_DELIVERY_EF = "holderCertDeliveryEF";
	  public static final String HOLDER_CERT_RESULT = "holderCertResult";
	  public static final String HOLDER_CERT_FORWARD_RETRIES = "holderCertForwardRetries";
		/**
		 * Name of the useHolderCertImpl option, followed by the three implementation values
		 * defined for it: http, jms and pif.
		 */
		public static final String HOLDER_CERT_IMPL = "useHolderCertImpl";
		public static final String HOLDER_CERT_IMPL_HTTP = "http";
		public static final String HOLDER_CERT_IMPL_JMS = "jms";
		public static final String HOLDER_CERT_IMPL_PIF = "pif";
		
		/**
		 * Names of two event options, one for sending additional account data and one for sending
		 * the constraint list, each followed by the name it relates to.
		 */
		public static final String HOLDER_CERT_EVENT_SEND_ADITIONAL_ACCOUNT_DATA = "holderCertEventSendAditionalAccountData";
		public static final String HOLDER_CERT_EVENT_SEND_CONSTRAINT_LIST = "holderCertEventSendConstraintList";
		
		public final static String ADITIONAL_ACCOUNT_DATA_CURRENT_HOLDER_DATA = "currentHolderData";
		
		public final static String CONSTRAINT_LIST_DISALLOW_WITHDRAW = "DISALLOW_WITHDRAW";
		
		
}
