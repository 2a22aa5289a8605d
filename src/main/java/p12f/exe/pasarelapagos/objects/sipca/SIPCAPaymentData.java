package p12f.exe.pasarelapagos.objects.sipca;

import java.io.Serializable;

/**
 * Objeto compuesto por todos los datos del pago, de cara a ofrecerlos como valor de retorno:</br>
 * - la tabla donde se ha encontrado el pago</br>
 * - el id del pago</br>
 * - el nombre del fichero generado</br>
 * - el emisor y el sufijo del pago</br>
 * Es utilizado para las lista de pagos donde cada uno tendra su propio emisor y sufijo (cuando por ejemplo venga una lista de varios
 * pagos de diferentes emisores y sufijos que se quieran tratar cada uno por separado y no insertar en una tabla un fichero con mezcla de varios emisores y sufijos)
 *
 *
 */
public class SIPCAPaymentData
  implements Serializable {
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	/**
   *  Version
   */
	private static final long serialVersionUID = -66534336776053661L;
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	public				String 								pagoOid;
	/**
	 * Emisor and sufijo travel with each payment so that a list mixing several issuers and
	 * suffixes can be split per payment; nothing here checks that they are set.
	 */
	public				String 								emisor;
	public				String 								sufijo;
	public				String 								tipoRegistro;
	public				String 								tipoOperacion;
	/**
	 * Changing the set or types of these fields changes the serialized form; keep serialVersionUID
	 * only for compatible changes.
	 */
	public				String 								fichero;
}
