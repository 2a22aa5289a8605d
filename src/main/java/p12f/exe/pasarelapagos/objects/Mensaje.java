/*
 * Holds a message id and its texts in a String-to-String map that starts empty. toXML and
 * getObject marshal it through XOManager's object map at p12ft/objectMapPath. Both are marked
 * @GwtIncompatible, so GWT leaves them out and the rest of the class stays usable in client code.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Mensaje
	 implements Serializable {
	private static final long serialVersionUID = 5627726555358984459L;



	public String id;
	public Map<String, String> texto = new HashMap<String, String>();


	public Mensaje() {
		super();
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
			return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
		}

	@GwtIncompatible
	public static Mensaje getObject(String xml )
	throws XOMarshallerException {
			return (Mensaje) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
		}


}
