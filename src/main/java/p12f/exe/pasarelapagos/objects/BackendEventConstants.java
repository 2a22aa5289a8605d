/*
 * Holds the constants for backend events: event types, event names, status codes, states and
 * listener parameters. Two helpers use them: getStatusCodes gathers every status code array by
 * reflection, and getComputedEvent maps a status code and a backend use to an event name.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.ArrayUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * <p>
 * Constants used by backend events
 * </p>
 */
public class BackendEventConstants {

	/**
	 * Private, so the class serves only through its static members.
	 */
	private BackendEventConstants() {

	}

	// Tipos.eventos
	public static final String BACKEND_EVENT_SIMPLE = "simple";
	public static final String BACKEND_EVENT_GROUPED = "grouped";

	// Valores.eventos
	public static final String PAY_OK = "onPayOK";
	public static final String PAY_NO_OK = "onPayNOK";
	public static final String REFUND_OK = "onRefundOK";
	public static final String REFUND_APPROVED_OK = "onRefundApprovedOK";
	public static final String REFUND_APPROVED_NO_OK = "onRefundApprovedNOK";
	public static final String ENFORCED_OK = "onEnforcedOK";
	public static final String ENFORCED_APPROVED_OK = "onEnforcedApprovedOK";
	public static final String ENFORCED_APPROVED_NO_OK = "onEnforcedApprovedNOK";

	// Codigos de estado que se contemplan
	public static final String[] STATUS_CODE_PAY_OK = new String[] { "06" };
	/**
	 * Codes 31, 09 and 14 appear in both the refund and the enforce arrays; getComputedEvent tells
	 * them apart by its use argument.
	 */
	public static final String[] STATUS_CODE_PAY_NO_OK = new String[] { "03",
			"04", "08" };
	public static final String[] STATUS_CODE_REFUND_OK = new String[] { "31" };
	public static final String[] STATUS_CODE_REFUND_APPROVED_NO_OK = new String[] { "09" };
	public static final String[] STATUS_CODE_REFUND_APPROVED_OK = new String[] { "14" };
	public static final String[] STATUS_CODE_ENFORCED_OK = new String[] { "31" };
	public static final String[] STATUS_CODE_ENFORCED_APPROVED_NO_OK = new String[] { "09" };
	public static final String[] STATUS_CODE_ENFORCED_APPROVED_OK = new String[] { "14" };

	// Estados de evento y expediente
	public static final String FILE_PENDIGN = "0";
	public static final String FILE_DONE = "1";

	public static final String EVENT_PENDIGN = "0";
	public static final String EVENT_DONE = "1";

	// Usos del backend para cnsultarel metodo getComputedEvent
	public static final String USE_GENERAL = "00";
	public static final String USE_REFUND = "01";
	public static final String USE_ENFORCE = "02";

	// parámetros de los listener
	public static final String LISTENER_PARAM_MODULE = "module";
	public static final String LISTENER_PARAM_FUNCTION = "function";
	public static final String LISTENER_PARAM_TYPE_GROUP = "group";
	public static final String LISTENER_PARAM_EVENT = "backendEvent";
	public static final String LISTENER_PARAM_EVENT_LIST = "backendEventList";

	// Metodos auxiliares
	public static String[] getStatusCodes() {
		// Joins the contents of every declared field whose name starts with STATUS_CODE_ into one
		// array, in the order getDeclaredFields returns them, which Java does not specify.
		// Duplicates are kept, so the result has ten entries, with 31, 09 and 14 each appearing
		// twice.
		String[] resultado = new String[] {};
		Field[] fields = BackendEventConstants.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().startsWith("STATUS_CODE_")) {
				try {
					// The fields are static, so Field.get ignores its object argument. A field
					// that cannot be read is reported and skipped.
					String[] actStatus = (String[]) fields[i]
							.get(new Object());
					resultado = (String[]) ArrayUtils.addAll(resultado,
							actStatus);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return resultado;
	}

	/**
	 * Pay codes are checked first and win for any use; the refund and enforce arrays are consulted
	 * only when use is USE_REFUND or USE_ENFORCE. For example, status 31 gives onRefundOK with use
	 * 01, onEnforcedOK with use 02 and null with use 00, while status 06 gives onPayOK whatever
	 * the use. Unknown codes and a null status give null.
	 */
	public static String getComputedEvent(String status, String use) {
		if (Arrays.asList(STATUS_CODE_PAY_OK).contains(status))
			return PAY_OK;
		if (Arrays.asList(STATUS_CODE_PAY_NO_OK).contains(status))
			return PAY_NO_OK;

		if (USE_REFUND.equals(use)) {
			if (Arrays.asList(STATUS_CODE_REFUND_OK).contains(status))
				return REFUND_OK;
			if (Arrays.asList(STATUS_CODE_REFUND_APPROVED_NO_OK).contains(
					status))
				return REFUND_APPROVED_NO_OK;
			if (Arrays.asList(STATUS_CODE_REFUND_APPROVED_OK).contains(status))
				return REFUND_APPROVED_OK;
		} else if (USE_ENFORCE.equals(use)) {
			if (Arrays.asList(STATUS_CODE_ENFORCED_OK).contains(status))
				return ENFORCED_OK;
			if (Arrays.asList(STATUS_CODE_ENFORCED_APPROVED_NO_OK).contains(
					status))
				return ENFORCED_APPROVED_NO_OK;
			if (Arrays.asList(STATUS_CODE_ENFORCED_APPROVED_OK).contains(status))
				return ENFORCED_APPROVED_OK;
		}

		return null;
	}
}
