/*
 * Wraps a list of PaymentOFFLineGenerationMetadata entries so the whole list is marshalled as one
 * XML document. ObjectUtils.initialize is called on construction, and toXML and getObject use
 * XOManager with the mapping file named by the p12ft objectMapPath property.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;

public class PaymentOFFLineGenerationMetadataList implements Serializable, Initializable{

	private static final long serialVersionUID = -5885193562893280457L;

	public List<PaymentOFFLineGenerationMetadata> metaDataList;
		
	
	public PaymentOFFLineGenerationMetadataList(){
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentOFFLineGenerationMetadataList getObject(String xml) throws XOMarshallerException{
		return (PaymentOFFLineGenerationMetadataList)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}
}
