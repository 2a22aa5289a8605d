/*
 * Carries the protocol data of an exchange (token, response URL, session ids, operation number, a
 * timestamp, URLs and additional data) and converts it to and from XML with XOManager. Additional
 * data live in a map keyed by id that is created lazily. putAditionalData builds the map on first
 * use, while the getters and the remover treat a null map as empty and return null or do nothing.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto con datos de protocolo
 */
public class ProtocolData implements Serializable, Initializable {

	private static final long serialVersionUID = -7804994275611384195L;
	/**
	 * El token
	 */
	public String token;
	/**
	 * La url de respuesta
	 */
	public String responseURL;
	/**
	 * Identificador de sesión de origen
	 */
	public String sourceSessionId;
	/**
	 * Identificador de sesión de destino
	 */
	public String destinationSessionId;
	/**
	 * Timestamp de la operación en formato Millisecods since January 1. 1970 UTC.
	 */
	public long timeStamp = System.currentTimeMillis();
	/**
	 * Numero de operación de origen
	 */
	public String sourceOperationNumber;
	/**
	 * Lista de urls
	 */
	public Map<String,Url> urls;
	/**
	 * Lista de datos adicionales
	 */
	public Map<String,AditionalData> datosAdicionales = null;

	
	public ProtocolData() {
		// Field initializers run before this call, so timeStamp already holds construction time in
		// milliseconds and datosAdicionales starts null unless ObjectUtils.initialize assigns it.
		// The accessors below work with either outcome.
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static ProtocolData getObject(final String xml) throws XOMarshallerException {
		return (ProtocolData)XOManager.getObject(XMLProperties.get("p12ft",
		                                                           "objectMapPath"),
		                                         xml);
	}	
	
	public void putAditionalData(final String aditionalDataId,final String aditonalDataValue,final String aditonalDataDescription) {
		// Lazy creation keeps the map null until the first put.
		if (this.datosAdicionales==null) this.datosAdicionales = new HashMap<String,AditionalData>();
		AditionalData datoAdicional = new AditionalData(aditionalDataId,aditonalDataValue);
		datoAdicional.description = aditonalDataDescription;
		// Entries are keyed by the id passed in, so a second put with the same id replaces the
		// earlier value and description together.
		this.datosAdicionales.put(aditionalDataId,
								  datoAdicional);
	}
	public AditionalData getAditionalData(final String aditionalDataId) {
		if (this.datosAdicionales != null) {
			return this.datosAdicionales.get(aditionalDataId);
		}
		return null;
	}
	public String getAditionalDataValue(final String aditionalDataId) {
		if (this.datosAdicionales != null) {
			AditionalData aditionalData = this.datosAdicionales.get(aditionalDataId);
			// Null is returned both when the id is absent and when the map was never created, so
			// callers cannot tell those apart.
			if (aditionalData != null) return aditionalData.value;
		}
		return null;
	}
	public void removeAditonalData(final String aditionalDataId) {
		if (this.datosAdicionales != null) {
			this.datosAdicionales.remove(aditionalDataId);
		}
	}
}
