package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto que contiene un hashMap de otros objetos BackendData, con un id
 */
public class Backend implements Serializable{

	private static final long serialVersionUID = 6781950156233702019L;


	public String systemID;
	public Map <String, BackendData> backendDataMap = new HashMap <String, BackendData>();
	public boolean enabled;
	
	/**
	 * Método put para interactuar con el HashMap
	 * @param be
	 */
	public void put(final BackendData be){
		backendDataMap.put(be.id, be);
	}
	
	/**
	 * Método get para interactuar con el HashMap
	 * @param beID
	 * @return
	 */
	public BackendData get(final String beID) {
		return backendDataMap.get(beID);
	}
	
	@GwtIncompatible
	public static Backend getObject(final String xml) throws XOMarshallerException {
		return (Backend)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
