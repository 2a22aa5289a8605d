/*
 * Splits CSB codes into named fields. Each layout is an ordered array of fixed-length CSBFIELDs
 * taken from CSBConstants. The top-level decoders also check the code's format field, while the
 * two-argument overloads split the value of one field into the sub-layout stored under that
 * field's id. getDigitoControlCSB507 builds a DatosPago from separate strings so that
 * ControlCodeHelper can compute the 507 control digits.
 */
package p12f.exe.pasarelapagos.utils;

import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.utils.exceptions.CSBFormatException;

/**
 * Splits CSB payment codes into their fields by the layouts of CSBConstants. The maps returned are
 * keyed by the CSBFIELD constants of the format, e.g. get(CSBConstants.CSB507.SUFIJO).
 */
public class CSBHelpper {

	public static Map<CSBFIELD,String> decode507(final String codigo) throws CSBFormatException {
		// The top-level decoders pass the format field and its code, so a code of the right length
		// but the wrong format is rejected.
		return _decode(codigo, CSBConstants.CSB507.tramas.get(CSBConstants.CSB507.csbCode), CSBConstants.CSB507.FORMATO, CSBConstants.CSB507.csbCode);
	}
	public static Map<CSBFIELD,String> decode502(final String codigo) throws CSBFormatException {
		return _decode(codigo, CSBConstants.CSB502.tramas.get(CSBConstants.CSB502.csbCode), CSBConstants.CSB502.FORMATO, CSBConstants.CSB502.csbCode);
	}
	public static Map<CSBFIELD,String> decode508(final String codigo) throws CSBFormatException {
		return _decode(codigo, CSBConstants.CSB508.tramas.get(CSBConstants.CSB508.csbCode), CSBConstants.CSB508.FORMATO, CSBConstants.CSB508.csbCode);
	}
	public static Map<CSBFIELD,String> decode521(final String codigo) throws CSBFormatException {
		return _decode(codigo, CSBConstants.CSB521.tramas.get(CSBConstants.CSB521.csbCode), CSBConstants.CSB521.FORMATO, CSBConstants.CSB521.csbCode);
	}
	public static Map<CSBFIELD,String> decode522(final String codigo) throws CSBFormatException {
		return _decode(codigo, CSBConstants.CSB522.tramas.get(CSBConstants.CSB522.csbCode), CSBConstants.CSB522.FORMATO, CSBConstants.CSB522.csbCode);
	}

	/**
	 * Splits the value of one field of a code into its sub-fields.
	 */
	public static Map<CSBFIELD,String> decode502(final String valor, final CSBFIELD campo) throws CSBFormatException {
		// Sub-field decoders pass no format, so only the layout length is checked. A field with no
		// sub-layout raises CSBFormatException.
		return _decode(valor, CSBConstants.CSB502.tramas.get(campo.id), null, null);
	}
	public static Map<CSBFIELD,String> decode508(final String valor, final CSBFIELD campo) throws CSBFormatException {
		return _decode(valor, CSBConstants.CSB508.tramas.get(campo.id), null, null);
	}
	public static Map<CSBFIELD,String> decode521(final String valor, final CSBFIELD campo) throws CSBFormatException {
		return _decode(valor, CSBConstants.CSB521.tramas.get(campo.id), null, null);
	}

	/**
	 * Digitos de control de la referencia de un 507, como ControlCodeHelper.obtenerDCReferencia57
	 */
	public static String getDigitoControlCSB507(final String emisor, final String sufijo, final String referencia,
												final String identificacion, final String importe) {
		DatosPago datosPago = new DatosPago();
		// Emisor and suffix are joined with "-", e.g. "12345678" and "001" give "12345678-001".
		datosPago.emisor = emisor + "-" + sufijo;
		datosPago.referencia = referencia;
		PeriodoPago periodoNormal = new PeriodoPago();
		periodoNormal.identificacion = identificacion;
		// A non-numeric amount throws NumberFormatException, which is not wrapped.
		periodoNormal.importe = Long.parseLong(importe);
		// The single period uses the "periodoNormal" key.
		datosPago.periodosPago.put("periodoNormal", periodoNormal);
		return ControlCodeHelper.obtenerDCReferencia57(datosPago);
	}

	private static Map<CSBFIELD,String> _decode(final String codigo, final CSBFIELD[] trama, final CSBFIELD formato,
												final Integer csbCode) throws CSBFormatException {
		if (trama == null) throw new CSBFormatException("Campo CSB sin desglose");
		int longitud = 0;
		// The required length is the sum of the field lengths.
		for (CSBFIELD campo : trama) longitud += campo.length;
		// Only an exact length match continues, so every substring below stays in range.
		if (codigo == null || codigo.length() != longitud)
			throw new CSBFormatException("El código CSB " + codigo + " no tiene la longitud de su formato (" + longitud + ")");
		Map<CSBFIELD,String> campos = new HashMap<CSBFIELD,String>();
		int posicion = 0;
		for (CSBFIELD campo : trama) {
			// Slices in layout order; lengths 3, 5, 2 on "ABCDEFGHIJ" give "ABC", "DEFGH" and
			// "IJ".
			campos.put(campo, codigo.substring(posicion, posicion + campo.length));
			posicion += campo.length;
		}
		// The format field must equal the decimal text of csbCode, e.g. 507 requires "507".
		if (formato != null && !csbCode.toString().equals(campos.get(formato)))
			throw new CSBFormatException("El código CSB " + codigo + " no es de formato " + csbCode);
		return campos;
	}
}
