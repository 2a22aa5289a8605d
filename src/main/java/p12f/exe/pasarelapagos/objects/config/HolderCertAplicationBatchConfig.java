/*
 * Holds a code, an active flag, descriptions and additional data, and converts them to and from
 * XML with XOManager under the "p12ft" / "objectMapPath" mapping. Unlike its sibling classes, its
 * methods carry no @GwtIncompatible mark.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;

public class HolderCertAplicationBatchConfig 
	extends BaseConfigObject {

	private static final long serialVersionUID = -6440182068572938311L;
	
	public String codigo; 
	public boolean activa;
	public Map<String,String> descripcion;
	public Map<String,DatoAdicional> datosAdicionales;

	public HolderCertAplicationBatchConfig() {
		//Colocamos ciertos atributos por defecto
		activa = true;
		// activa is set to true before ObjectUtils.initialize is handed the object.
		ObjectUtils.initialize(this);
	}

	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	public static HolderCertAplicationBatchConfig getObject(String xml) throws XOMarshallerException {
		return (HolderCertAplicationBatchConfig)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
}
