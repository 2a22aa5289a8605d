/*
 * Pairs the holder data sent for certification with the HolderCertResponse returned for it. It
 * marshals the pair to and from XML through XOManager, using the object map configured under
 * p12ft/objectMapPath, and the constructor runs ObjectUtils.initialize on the new instance.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class HolderCertCertifiedData
	 implements Serializable,Initializable {
			private static final long serialVersionUID = -8321895708731426559L;
		
		
		
		
		  public HolderCertData holderCertData;
		  public HolderCertResponse holderCertResponse;
		  
	public HolderCertCertifiedData() {
			ObjectUtils.initialize(this);
		}

	public String toXML() throws XOMarshallerException {
			return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
		}

	public static HolderCertCertifiedData getObject(String xml )
	throws XOMarshallerException {
			return (HolderCertCertifiedData) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
		}


}
