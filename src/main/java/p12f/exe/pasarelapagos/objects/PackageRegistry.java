/*
 * Records a package id, a finantialOrgID and the deliverTST and receptionTST strings, and converts
 * to and from XML with XOManager and the p12ft objectMapPath mapping.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class PackageRegistry implements Serializable {

	private static final long serialVersionUID = 5866229128141499706L;
	
	public String id; 
	
	public String finantialOrgID;
		
	public String deliverTST;
	
	public String receptionTST;
	
		
	public String toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PackageRegistry getObject(String xml) throws XOMarshallerException{
		return (PackageRegistry)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
		
	}

}
