/*
 * Describes a settlement with image and message maps, a gateway version and a template URL, and
 * defines two class codes as strings. XML conversion in both directions goes through XOManager
 * with the mapping path from XMLProperties ("p12ft", "objectMapPath"). The GwtIncompatible marks
 * keep those methods out of GWT client compilation.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.Mensaje;

public class Liquidacion
		 implements Serializable{ 

	/* Definicion de clases de Liquidacion */
	public static final String PROPIA = "0";
	public static final String CONFIGURADA = "1";

	
	private static final long serialVersionUID = 8342110321298724593L;
	/**
	 * Both maps are created as empty HashMaps with each instance, so callers can add entries
	 * without a null check.
	 */
	public Map<String,Imagen> imagenes = new HashMap<String,Imagen>();
	public String paymentGatewayVersion;
	public String urlPlantilla;
	public Map<String,Mensaje> mensajes = new HashMap<String,Mensaje>();
	@GwtIncompatible
	public static Liquidacion getObject(String xml) throws XOMarshallerException{
		return (Liquidacion)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
