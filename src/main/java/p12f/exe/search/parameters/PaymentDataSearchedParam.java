/*
 * Holds one payment-data search criterion as public string fields and serializes it to XML through
 * the "objectMapPath" class map of "p12ft". Each constructor fills a different subset of fields,
 * and any field a constructor does not set stays null.
 */
package p12f.exe.search.parameters;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PaymentDataSearchedParam  
implements Serializable,Initializable {
	
		/** 
	     * XML Packaging of this object
	     * @throws XOMarshallerException 
	     */
	 	public String toXML () throws XOMarshallerException 
	 	{
	 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	 	}

		private static final long serialVersionUID = -6188132681269949806L;

		public PaymentDataSearchedParam (){}

		public PaymentDataSearchedParam(String admin, String typo, String format) 
		{
			this.admin               = admin; 
			this.typo                = typo;
			this.format              = format;
		}
		
		/**
		 * Delegates admin, typo and format to the three-argument constructor, then adds the date
		 * range. oidPago, reference, identification and importe stay null.
		 */
		public PaymentDataSearchedParam(String admin, String typo, String format, String dateFrom, String dateTo) 
		{
			this(admin, typo, format);
			this.dateFrom            = dateFrom;
			this.dateTo              = dateTo;
		}

		/**
		 * Every parameter is a String, so overloads are told apart only by argument count. Four
		 * arguments put the payment oid first, while five go to the date-range form with admin
		 * first.
		 */
		public PaymentDataSearchedParam(String oidPago, String admin, String typo, String format) 
		{
			this.oidPago             = oidPago;
			this.admin               = admin; 
			this.typo                = typo;
			this.format              = format;
		}
		public PaymentDataSearchedParam(String oidPago, String admin, String typo, String format, 
				                        String reference, String identification) 
		{
			this.oidPago             = oidPago;
			this.admin               = admin; 
			this.typo                = typo;
			this.format              = format;
			this.reference           = reference;
			this.identification      = identification;
		}
		/**
		 * This constructor and the two before it set their fields directly instead of chaining, so
		 * none of them sets dateFrom or dateTo.
		 */
		public PaymentDataSearchedParam(String oidPago, String admin, String typo, String format, 
                						String reference, String identification, String importe) 
		{
			this.oidPago             = oidPago;
			this.admin               = admin; 
			this.typo                = typo;
			this.format              = format;
			this.reference           = reference;
			this.identification      = identification;
			this.importe             = importe;
		}
				
        /*** public fields for a more fast access to members (only in read mode !!) ***/
		/* for search in csb and identify data */
 		public String oidPago;
 		public String admin;
 		public String typo;
 		public String format;
 		public String reference;
 		public String identification;
 		public String importe;
 		/* day the payment started, yyyy-mm-dd */
 		public String dateFrom;
 		/**
 		 * Set only by the five-argument constructor, together with dateFrom.
 		 */
 		public String dateTo;

}
