/*
 * Groups the data of a gateway authorization: a text to sign, request texts as StringMap values
 * keyed by string, the signatories by key, and timestamp, authorization type and signature
 * strings. It is converted to XML and back with XOManager using the configured object map.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class ThirdsGatewayAuthorization
	 implements Initializable,Serializable {
private static final long serialVersionUID = -237222354870459207L;

public String signText;
public Map<String, StringMap> requestText;

/**
 * Same Map<String,Signatory> shape as ThirdData.signatorys.
 */
public Map<String,Signatory> signatorys;

public String timestamp;
public String authorizationType;
public String signature;

   public ThirdsGatewayAuthorization(){
	   ObjectUtils.initialize(this);
   }
   
   public String toXML() throws XOMarshallerException {
	   return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
   }
	
	public static ThirdsGatewayAuthorization getObject(final String xml) throws XOMarshallerException {
		return (ThirdsGatewayAuthorization)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
   
}
