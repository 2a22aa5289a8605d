/*
 * Carries a file name and its content as strings, and converts itself to and from XML through
 * XOManager. Both directions use the object map path read from the p12ft properties, so toXML and
 * getObject follow one mapping.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class Base64Content
	 implements Serializable,Initializable {
	
	private static final long serialVersionUID = 5250654110404855116L;
	
	public String fileName;
	public String content;
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Base64Content(){
		 ObjectUtils.initialize(this);
     }
	
	public String toXML()
	    throws XOMarshallerException {
	    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	  }
	
	
	public static Base64Content getObject(String xml)
	    throws XOMarshallerException {
	    // The cast throws ClassCastException if the XML maps to a class other than Base64Content.
	    return (Base64Content)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	  }
}
