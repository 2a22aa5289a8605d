/*
 * Holds one notice entry, an id with a value and a map of descriptions. It converts the entry to
 * and from XML through XOManager, using the mapping file path read from the p12ft properties under
 * objectMapPath.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Map;

public class NoticeItem 
	 extends BaseConfigObject
{
	private static final long serialVersionUID = 5964041651323038944L;
	/**
	 * Shared option strings for asking for input; being static but not final, any reassignment is
	 * seen by every caller.
	 */
	public static String ASK_FOR_INPUT_SHOW_POPUP   = "popup";
	public static String ASK_FOR_INPUT_SHOW_LINK    = "link";
	public static String ASK_FOR_INPUT_ALWAYS       = "always";
	public static String ASK_FOR_INPUT_ONLY_PHONE   = "phone";
	public static String ASK_FOR_INPUT_ONLY_MAIL    = "mail";
	public static String ASK_FOR_INPUT_BOTH_DATA    = "both";
	public static String ID_ASK_FOR_INPUT           = "AskForInputData";
	
	public String id;
	public String value;
	public Map<String,String> descripcion = new HashMap<String,String>();

	/**
	 * Casts the unmarshalled result, so XML mapped to another class raises a ClassCastException
	 * here.
	 */
	@GwtIncompatible
	public static NoticeItem getObject (final String pXML)
								throws XOMarshallerException {
    	return (NoticeItem)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), pXML);
    }

    @GwtIncompatible
    public String toXML()
    		throws XOMarshallerException {
   		return XOManager.getXML (XMLProperties.get("p12ft", "objectMapPath"),
				  				 this);
    }
}
