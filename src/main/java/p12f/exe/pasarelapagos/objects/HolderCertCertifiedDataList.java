/*
 * Groups certified holder entries into one package with an item count, a package id and additional
 * data keyed by name, and marshals the whole package to and from XML through XOManager's object
 * map at p12ft/objectMapPath. itemCount is a separate field and is not derived from the size of
 * certCertifiedDataList.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderCertCertifiedDataList  implements Serializable {
	private static final long serialVersionUID = -1524125506969075062L;
	
	public List<HolderCertCertifiedData> certCertifiedDataList = new ArrayList<HolderCertCertifiedData>();
	public int itemCount;
	public String packageID;
	/**
	 * Starts null, unlike the list, which starts empty, so readers must check for null before
	 * iterating.
	 */
	public Map<String,AditionalData> aditionalDataList = null;
	
	  
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}
	
	public static HolderCertCertifiedDataList getObject(String xml )
	throws XOMarshallerException {
		return (HolderCertCertifiedDataList) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

}
