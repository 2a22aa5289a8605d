package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Objeto de evento de notificación de usuario
 */
public class UserNotificationEvent implements Serializable, Initializable {

	private static final long serialVersionUID = -6039345276714864722L;

	/**
	 * Constante que indica pago correcto
	 */
	public static final String PAGO_ON_LINE_OK = "08";
	/**
	 * Constante que indica pago incorrecto
	 */
	public static final String PAGO_ON_LINE_NOK = "09";
	/**
	 * Tipo de evento
	 */
	public String tipo;
	/**
	 * Timestamp
	 */
	public long timeStamp;
	/**
	 * Detalle del evento en multiidioma
	 */
	public Map<String,Mensaje> mensajes;
	/**
	 * Id del usuario
	 */
	public String id;

	/**
	 * Email
	 */
	public String email;

	/**
	 * Telefono del usuario
	 */
	public String phoneNumber;

	/**
	 * Field setup is left to ObjectUtils.initialize.
	 */
	public UserNotificationEvent() {
		ObjectUtils.initialize(this);
	}

	/**
	 * Marshals with the object map at property objectMapPath of p12ft, shared with getObject.
	 */
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
				"objectMapPath"),
				this);
	}

	public static UserNotificationEvent getObject(final String xml) throws XOMarshallerException {
		return (UserNotificationEvent)XOManager.getObject(XMLProperties.get("p12ft",
				"objectMapPath"),
				xml);
	}
}
