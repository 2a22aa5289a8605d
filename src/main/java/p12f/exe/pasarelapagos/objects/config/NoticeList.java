/*
 * Wraps an ordered list of NoticeItem entries, the feedback shown to the user, and converts the
 * whole list to and from XML with the same XOManager mapping path that each item uses.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuración de unos feedback que se pueden mostrar al usuario.
 */
public class NoticeList
	 extends BaseConfigObject
{
	private static final long serialVersionUID = -3502695372539855056L;
	/**
	 * Starts empty rather than null, so callers can add items without a null check.
	 */
	public List<NoticeItem> noticeList = new ArrayList<NoticeItem>();

	@GwtIncompatible
	public static NoticeList getObject (final String pXML)
								throws XOMarshallerException {
    	return (NoticeList)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), pXML);
    }

    @GwtIncompatible
    public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
}
