/*
 * Holds one payment period (its numeric identification, amount, per-language description, dates
 * and flags) and converts it to and from XML through XOManager. toXML and getObject are the two
 * directions of the mapping read from the p12ft properties. validate checks the identification
 * against a length rule picked by a type code. These three methods carry @GwtIncompatible, so GWT
 * leaves them out of client builds while the plain fields stay available there.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.NumberUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto de tipo periodo de pago
 */
public class PeriodoPago implements Serializable {

	private static final long serialVersionUID = 5440335957585756259L;

	public static final String PERIODO_NORMAL = "periodoNormal";
	public static final String PERIODO_VOLUNTARIO = "periodoVoluntario";
	public static final String PERIODO_CON_RECARGO = "periodoConRecargo";
	public String id;
	/**
	 * Identificacion del periodo
	 */
	public String identificacion; 
	/**
	 * Importe
	 */
	public long importe; 
	/**
	 * Descripcion del periodo
	 */
	public Map<String,String> descripcion; 
	/**
	 * Fecha inicio periodo
	 */
	public String fechaInicio; 
	/**
	 * Fecha fin periodo
	 */
	public String fechaFin;
	/**
	 * Indica si se valida la fecha fin
	 */
	public boolean validarFechaFin = true;
	/**
	 * Indica si es el periodo activo
	 */
	public boolean activo = false;

	
	public PeriodoPago() {
		// Creating the map here means descripcion is non-null on a fresh instance, so callers can
		// add language entries straight away.
		this.descripcion = new HashMap<String, String>();
	}
	
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	@GwtIncompatible
	public static PeriodoPago getObject(final String xml) throws XOMarshallerException {
		return (PeriodoPago)XOManager.getObject(XMLProperties.get("p12ft",
		                                                          "objectMapPath"),
		                                        xml);
	}
	/**
	 * Validamos si son correctos los datos de identificacion enviados
	 * segun el formato indicado
	 */
	@GwtIncompatible
	public String validate(final String tipo) {
		// Checks run in order and the first failure wins: null, then non-numeric, then length by
		// type. A null tipo throws once identificacion is numeric. Example: "1234567" gives
		// "identificacion_longitud" for tipo "507", which needs 6 digits, but null for "508",
		// which needs 7.
		if (identificacion == null) return "identificacion_null";
		else if (!NumberUtils.isNumber(identificacion)) return "identificacion";
		else if (tipo.equals("507")) {
			if (identificacion.length()!=6) return "identificacion_longitud";
		}
		else if (tipo.equals("502")||
				 tipo.equals("508")) {
			if (identificacion.length()!=7) return "identificacion_longitud";
		}
		else if (tipo.equals("521")||
				tipo.equals("522")) {
			if (identificacion.length()!=10) return "identificacion_longitud";
		}
		// Null means valid, and any tipo not listed skips the length check entirely.
		return null;
	}

}
