/*
 * Describes one storage destination for written files through four public fields (storageType,
 * storageBasePath, storageDirName, active) and converts it to and from XML with XOManager, using
 * the object map whose path is read from the p12ft property objectMapPath.
 */
package p12f.exe.pasarelapagos.objects.sipca.backend;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class SIPCAWriterFileTarget
  implements Serializable,Initializable {
	private static final long serialVersionUID = 4715757899870300532L;
	
	/**
	 * Public string codes offered to callers; nothing in this class reads them.
	 */
	public static final String ALL = "10";
	public static final String PIF = "20";
	public static final String INTERC = "30";
	
	/**
	 * Every new instance goes through ObjectUtils.initialize before any field is used.
	 */
	public SIPCAWriterFileTarget() {
		ObjectUtils.initialize(this);
	}
	
	public		String					storageType;
	public		String					storageBasePath;
	public		String					storageDirName;
	public		Boolean					active;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static SIPCAWriterFileTarget getObject(final String object) throws XOMarshallerException {
		return (SIPCAWriterFileTarget)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}
}
