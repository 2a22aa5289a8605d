/*
 * Describes one request sent to the thirds gateway: its id, language, the thirds registry it
 * targets, a callback URL, descriptions keyed by string and a nested ThirdsGatewayAuthorization.
 * XOManager turns it into XML and back using the object map at p12ft/objectMapPath.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class ThirdsGatewayRequest
	 implements Initializable,Serializable {
	private static final long serialVersionUID = -8501357657571483253L;

	public String id;
	
	public String idioma;
	
	public String thirdsRegistryId;
	
	public String urlCallBack;
	
    public Map<String,String> description;
	
    /**
     * Marshalled as part of this object, so its own fields must also be covered by the same object
     * map.
     */
    public ThirdsGatewayAuthorization thirdsGatewayAuthorization;
	   
	   public ThirdsGatewayRequest(){
		    ObjectUtils.initialize(this);
	   }
	   
	   public String toXML() throws XOMarshallerException {
		   return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	   }
		
	   public static ThirdsGatewayRequest getObject(final String xml) throws XOMarshallerException {
			return (ThirdsGatewayRequest)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
		}
}
