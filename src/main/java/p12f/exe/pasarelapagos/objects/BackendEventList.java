package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Class description holding information about list of backend events
 * </p>
 * 
 */
public class BackendEventList implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -2098071762074876923L;
	public String tipoEvento;
	/*
	 * grouped,simple
	 */
	public String tipoConfiguracionEvento;
	public List<BackendEvent> backendEvents;
	public Map<String, AditionalData> aditionalDataList;

	/**
	 * Constructor
	 */
	public BackendEventList() {
		this.backendEvents = new ArrayList<BackendEvent>();

		this.aditionalDataList = null;
	}

	/**
	 * Gets it as XML
	 * 
	 * @return the event list as XML
	 * @throws XOMarshallerException
	 *             if the XML cannot be created
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	public static BackendEventList getObject(String xml)
			throws XOMarshallerException {
		return (BackendEventList) XOManager.getObject(
				XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
