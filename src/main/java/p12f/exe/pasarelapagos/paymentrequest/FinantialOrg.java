/*
 * A financial body in the form of three plain fields: oid, the def flag and text. It has no
 * explicit constructor, so new instances hold nulls and false. XML conversion uses XOManager with
 * the p12ft object map and is excluded from GWT client compilation.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;

/**
 * Identifica un órgano financiero dentro de una RE
 */
public class FinantialOrg  implements Serializable{

	private static final long serialVersionUID = 6182063312292963458L;

	public String oid;
	public boolean def;
	public String text;
	
	@GwtIncompatible
	public static FinantialOrg getObject(final String xml) throws XOMarshallerException {
		return (FinantialOrg)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
