package p12f.exe.pasarelapagos.objects.sipca;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Objeto compuesto por todos los datos de la lista de los pagos procesados en una invocacion, de cara a ofrecerlos como valor de retorno:</br>
 * - el nombre del fichero generado</br>
 * - el formato del fichero</br>
 * - el emisor y el sufijo (cuando es el mismo para todos los pagos de la lista)</br>
 * - la lista de los pagos procesados</br>
 * </br>
 * Si viene una query para enviar una lista de pagos de diferentes emisores y sufijos, el emisor y el sufijo vendran vacios y se cogeran de cada uno de los pagos en la lista
 *
 *
 */
public class SIPCAPaymentDataList
  implements Serializable {
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	/**
   * Version
   */
	private static final long serialVersionUID = -7975383795236207220L;
/* **************************************************************************** */
/* **************************************************************************** */
/* **************************************************************************** */
	public				String 								emisor;
	public				String 								sufijo;
	/**
	 * formato applies to the whole list, because SIPCAPaymentData has no format field of its own.
	 */
	public				String 								formato;

	/**
	 * Starts as an empty ArrayList, so a new instance can be iterated or added to without a null
	 * check; being public, a caller can still replace it.
	 */
	public				List<SIPCAPaymentData> 				dataList = new ArrayList<SIPCAPaymentData>();
}
