/*
 * Holds an ordered list of SIPCAWriterFileTarget entries. It marshals the whole list to and from
 * XML with the same p12ft objectMapPath mapping that its elements use.
 */
package p12f.exe.pasarelapagos.objects.sipca.backend;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SIPCAWriterFileTargetList
  implements Serializable {
	private static final long serialVersionUID = -1549961716246688211L;

	/**
	 * The list is created here rather than left to ObjectUtils, so addTargetPath works on a new
	 * instance. Like any ArrayList, it accepts null and duplicate entries.
	 */
	public SIPCAWriterFileTargetList() {
		targetList = new ArrayList<SIPCAWriterFileTarget>();
	}
	
	public		List<SIPCAWriterFileTarget>			targetList;
	
	public void addTargetPath(SIPCAWriterFileTarget targetPath) {
		this.targetList.add(targetPath);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SIPCAWriterFileTargetList getObject(final String object) throws XOMarshallerException {
		return (SIPCAWriterFileTargetList)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
