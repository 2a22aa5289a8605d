package p12f.exe.pasarelapagos.objects.sipca;

import java.io.Serializable;

import p12f.exe.pasarelapagos.objects.BackendEvent;
import p12f.exe.pasarelapagos.objects.config.BackendEventListenerImplConfig;

/**
 * Objeto compuesto por todos los datos del evento, de cara a ofrecerlos en la configuracion como valor de retorno:</br>
 * - el evento como objeto <b>BackendEvent</b> con toda la informacion extraida del fichero en el emisor y sufijo dado</br>
 * - el nombre del fichero y el formato utilizado</br>
 * - el emisor y el sufijo del evento</br>
 *
 *
 */
public class SIPCAEventData
  implements Serializable {
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	/**
   * Version
   */
	private static final long serialVersionUID = -6924926158204444487L;
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	public				String 								emisor;
	/**
	 * Nothing here validates or defaults these values; each field stays null until a caller
	 * assigns it.
	 */
	public				String 								sufijo;
	public				String 								formato;
	public				String 								id;
	public				String 								tipoOperacion;
	public				String 								tipoEvento;
	public				String 								tipoAgrupacion;
	public				String 								tipoConfiguracionEvento;
	
	public				String 								fichero;
	/**
	 * As non-transient fields of a Serializable class, configuracionEvento and evento must
	 * themselves be serializable whenever they are set, or serializing this object fails with
	 * NotSerializableException.
	 */
	public				BackendEventListenerImplConfig 		configuracionEvento;
	
	public				BackendEvent 						evento;
}
