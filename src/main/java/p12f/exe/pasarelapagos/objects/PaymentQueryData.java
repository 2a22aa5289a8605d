/*
 * Carries two strings, nrc and csb, calls ObjectUtils.initialize on construction, and converts to
 * and from XML through XOManager using the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PaymentQueryData implements Serializable,Initializable {
	
	private static final long serialVersionUID = 7854644835670585976L;
	
	public String nrc;
	
	public String csb;
	
	
	public PaymentQueryData(){
		ObjectUtils.initialize(this);
	}
	
	public String  toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentQueryData getObject(String xml) throws XOMarshallerException{
		// The result is cast, so XML whose root maps to another class throws ClassCastException.
		return (PaymentQueryData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
		
	}


}
