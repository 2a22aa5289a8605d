/*
 * Carries one statistics row: an oid and a string array wrapped in a MarshallerArrayContainer. It
 * converts to and from XML through the "objectMapPath" class map of "p12ft", the same map
 * PaymentStatsResultMap uses for the rows it stores.
 */
package p12f.exe.search;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.MarshallerArrayContainer;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PaymentStatsResultObject 
implements Serializable,Initializable {
		/* String array with the stats */
		public MarshallerArrayContainer result;
		
		/** 
	     * XML Packaging and UnPackaging of this object
	     * @throws XOMarshallerException 
	     */
	 	public String toXML () throws XOMarshallerException 
	 	{
	 		System.out.println("Classmap=" + XMLProperties.get("p12ft", "objectMapPath"));
	 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	 	}
	 	
	 	public static PaymentStatsResultObject getObject( String xml ) 
	 	throws XOMarshallerException 
	 	{
	     	return (PaymentStatsResultObject)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	 	}
		
		public String oid;
		 public PaymentStatsResultObject() 
		 {
			 ObjectUtils.initialize(this);
		 }
		 /**
		  * Initialization runs before the fields are assigned, so the given oid and array are the
		  * values left in place. The array is wrapped in the container type that the result field
		  * declares.
		  */
		 public PaymentStatsResultObject(String oid, String[] result) 
		 {
			 ObjectUtils.initialize(this);
			 this.oid =     oid;
			 this.result = new MarshallerArrayContainer(result);
		 }
		private static final long serialVersionUID = 1L;
}
