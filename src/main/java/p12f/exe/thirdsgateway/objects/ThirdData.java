package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * This class represent a Third.
 *
 */
public class ThirdData
	 implements Serializable,Initializable{

	private static final long serialVersionUID = -4713619339611017641L;

	/**
	 * This is the id of third document.
	 */
	public String id;
    /**
     * This is the transactionId from the gateway that has been authorized.
     */
    public String transactionId;
    
	public Map<String, Signatory> signatorys;
    
    public ThirdData(){
		// Field set-up, signatorys included, is left to ObjectUtils.initialize.
		ObjectUtils.initialize(this);    	
    }
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

	public static ThirdData getObject(final String xml) throws XOMarshallerException {
		// The cast throws ClassCastException if the XML maps to a class other than ThirdData.
		return (ThirdData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
