/*
 * Holds search statistics as a map from string keys to PaymentStatsResultObject rows. It converts
 * itself to and from XML with the class map whose path comes from the "objectMapPath" property of
 * "p12ft". toXML and getObject read the same property, so XML written by one can be read back by
 * the other.
 */
package p12f.exe.search;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentStatsResultMap 
implements Serializable,Initializable {
		
		/** 
	     * XML Packaging and UnPackaging of this object
	     * @throws XOMarshallerException 
	     */
	 	public String toXML () throws XOMarshallerException 
	 	{
	 		System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
	 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	 	}
	 	
	 	public static PaymentStatsResultMap getObject( String xml ) 
	 	throws XOMarshallerException 
	 	{
	     	// The result is cast to this class, so XML whose root maps to another class throws
	     	// ClassCastException here.
	     	return (PaymentStatsResultMap)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	 	}
		
		/* a String hashed Map with the payments stats detail after search operation */
		public HashMap<String, PaymentStatsResultObject> results = new HashMap<String, PaymentStatsResultObject>();
		
		 public PaymentStatsResultMap() 
		 {
			 ObjectUtils.initialize(this);
		 }
		 
		private static final long serialVersionUID = 1L;
}
