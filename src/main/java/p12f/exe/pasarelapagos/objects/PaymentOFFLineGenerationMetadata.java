/*
 * Metadata record with author, timestamp, idToken, adminOID, description and extra DatoAdicional
 * entries keyed by string. Construction calls ObjectUtils.initialize, and toXML and getObject
 * convert through XOManager with the p12ft objectMapPath mapping;
 * PaymentOFFLineGenerationMetadataList collects these records.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class PaymentOFFLineGenerationMetadata implements Serializable, Initializable {

	private static final long serialVersionUID = -4160446377350119681L;

	public String author;
	
	public String timestamp;
	
	public String idToken;
	
	public String adminOID;
	
	public String description;
	
	public Map<String,DatoAdicional> datosAdicionales;
	
	public PaymentOFFLineGenerationMetadata(){
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentOFFLineGenerationMetadata getObject(String xml) throws XOMarshallerException{
		return (PaymentOFFLineGenerationMetadata)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}
	
}
