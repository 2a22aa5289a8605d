/*
 * Holds an image's id, alt texts in a String map that starts empty, url and bin, and marshals them
 * through XOManager's object map at p12ft/objectMapPath. Both XML methods are marked
 * @GwtIncompatible, so GWT leaves them out and client code keeps only the fields and constructor.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Imagen
	 implements Serializable {
	private static final long serialVersionUID = 6395960444708843566L;

	public String id;
	public Map<String,String> alt = new HashMap<String,String>();
	public String url;
	public String bin;

	public Imagen() {
		super();
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
			return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"), this);
		}

	@GwtIncompatible
	public static Imagen getObject(String xml )
	throws XOMarshallerException {
			return (Imagen) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
		}


}
