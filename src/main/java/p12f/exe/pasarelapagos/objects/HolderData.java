/*
 * Holds a holder's id and name and marshals them to and from XML through XOManager with the object
 * map at p12ft/objectMapPath. It has no constructor calling ObjectUtils.initialize, so both fields
 * start null when the class is created with new.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class HolderData implements Serializable {
	private static final long serialVersionUID = 8747781442041003243L;

	  public String holderId;
	  public String holderName;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
	}
	/**
	 * Obtiene un HolderData
	 * @param xml
	 * @return HolderData
	 * @throws XOMarshallerException
	 */
	public static HolderData getObject(String xml )
	throws XOMarshallerException {
		return (HolderData) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}


}
