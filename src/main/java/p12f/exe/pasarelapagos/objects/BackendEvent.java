/*
 * Describes one backend event: its type, time stamp, messages, ids, payment data, file and state.
 * It converts between this object and XML through the object map path configured under p12ft.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * <p>
 * Class description holding information about backend event
 * </p>
 */
public class BackendEvent implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -5312568576215414164L;

	public String tipo;
	public long timeStamp;
	public Map<String, Mensaje> mensajes;
	public String id;
	public String fileName;
	public String operacionSipca;
	public DatosPago datosPago;
	public Expediente expediente;
	public Estado estado;

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}

	/**
	 * The cast assumes the XML maps to a BackendEvent; any other mapped type fails with
	 * ClassCastException.
	 */
	public static BackendEvent getObject(String xml)
			throws XOMarshallerException {
		return (BackendEvent) XOManager.getObject(
				XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
}
