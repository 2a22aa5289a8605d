/*
 * Packs several HolderCertData items into one package with an item count, a package id and
 * additional data keyed by name. It is marshalled to and from XML through XOManager's object map
 * at p12ft/objectMapPath. The list starts empty and the additional-data map starts null.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderCertDataList implements Serializable {
	private static final long serialVersionUID = -205384447813819541L;
	
	/**
	 * List type codes for multiple versus multiple-batch sending; the class itself holds no field
	 * that stores them.
	 */
	public static final String TYPE_MULTIPLE = "00";
	public static final String TYPE_MULTIPLE_BATCH = "01";
	
	public List<HolderCertData> dataList = new ArrayList<HolderCertData>();
    public int itemCount;
    public String packageID;
    public Map<String,AditionalData> aditionalDataList = null;
    
	  
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}
	
	public static HolderCertDataList getObject(String xml )
	throws XOMarshallerException {
		return (HolderCertDataList) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

  
}
