/*
 * Pairs an id with a URL string and converts the pair to and from XML through XOManager, with both
 * conversion methods left out of GWT client builds.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * Objeto de datos de una URL
 */
public class Url implements Serializable {

	private static final long serialVersionUID = -7920859307342912056L;
	/**
	 * El id de la url
	 */
	public String id;
	/**
	 * La url en si
	 */
	public String url;
	
	/**
	 * Leaves both fields null, whereas the two-argument form sets them in one step.
	 */
	public Url() {}
	
	public Url(final String inputId,final String inputUrl) {
		this.id = inputId;
		this.url = inputUrl;
	}
	
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                          "objectMapPath"),
		                        this);
	}

	@GwtIncompatible
	public static Url getObject(final String xml) throws XOMarshallerException {
		return (Url)XOManager.getObject(XMLProperties.get("p12ft",
		                                                  "objectMapPath"),
		                                xml);
	}
}
