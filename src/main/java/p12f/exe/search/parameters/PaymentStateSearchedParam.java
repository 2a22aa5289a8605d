/*
 * Holds one payment-state search criterion: state code, nrc, a date or date-time range, finantial
 * organization, payment mode and backend status. It serializes to XML through the "objectMapPath"
 * class map of "p12ft". Constructors fill distinct subsets of fields, and unset fields stay null.
 * No constructor sets backendStatus.
 */
package p12f.exe.search.parameters;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Date;

public class PaymentStateSearchedParam  
implements Serializable,Initializable {
			/** 
		     * XML Packaging of this object
		     * @throws XOMarshallerException 
		     */
		 	public String toXML () throws XOMarshallerException 
		 	{
		 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
		 	}
			private static final long serialVersionUID = 6359866712390620253L;

			public PaymentStateSearchedParam (){}

			public PaymentStateSearchedParam(String stateCode, String nrc){
				this.nrc         = nrc;
				this.stateCode   = stateCode;
			}

			/**
			 * Ranges passed here go into dateFrom/dateTo. The (stateCode, Date, Date, String)
			 * constructor instead fills dateTimeFrom/dateTimeTo and sets no nrc, so which pair of
			 * date fields is used depends on whether an nrc is passed.
			 */
			public PaymentStateSearchedParam(String stateCode, String nrc, Date dateFrom, Date dateTo){
				this.nrc         = nrc;
				this.stateCode   = stateCode;
				this.dateFrom    = dateFrom;
				this.dateTo      = dateTo;
			}
			
			/**
			 * The oidEntidad argument is stored in finantialOrg.
			 */
			public PaymentStateSearchedParam(String stateCode, String nrc, Date dateFrom, Date dateTo, String oidEntidad){
				this.nrc            = nrc;
				this.stateCode      = stateCode;
				this.dateFrom       = dateFrom;
				this.dateTo         = dateTo;
				this.finantialOrg   = oidEntidad;
			}

			public PaymentStateSearchedParam(String stateCode, Date dateTimeFrom, Date dateTimeTo, String oidEntidad){
				this.nrc              = null;
				this.stateCode        = stateCode;
				this.dateTimeFrom     = dateTimeFrom;
				this.dateTimeTo       = dateTimeTo;
				this.finantialOrg   = oidEntidad;
			}

			/**
			 * Sets only paymentMode, so stateCode and every other field stay null.
			 */
			public PaymentStateSearchedParam(String paymentMode){
				this.paymentMode    = paymentMode;
			}
			
			
			/*** public fields for a more fast access to members (only in read mode !!) ***/
			public String stateCode;
			public String nrc;
			public Date   dateFrom; 
			public Date   dateTo;
			public String finantialOrg;
			public String paymentMode;
			public String backendStatus;
			/**
			 * The explicit null matches the default for object fields. This pair is filled only by
			 * the constructor that takes an organization without an nrc.
			 */
			public Date   dateTimeFrom       = null; 
			public Date   dateTimeTo         = null;
			// Special stateCodes
			public static final String ALL_NOT_PAID                   = "99";
			/**
			 * These codes are Strings so they can be placed in stateCode next to ordinary state
			 * codes.
			 */
			public static final String ALL_NOT_PAID_WITH_BACKEND_ACK  = "98";
			public static final String ALL_NOT_PAID_WITH_BACKEND_ACK_ON_DATE  = "97";
			
}
