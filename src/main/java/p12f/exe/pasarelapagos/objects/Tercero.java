package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import p12f.exe.pasarelapagos.utils.PaymentComparator;

/**
 * Objeto de datos de un tercero.
 */
public class Tercero implements Serializable {

	private static final long serialVersionUID = -7682172607548741967L;
	
	/**
	 * Codes for tipoTercero, kept as digit strings; compare them with equals.
	 */
	public static final String TIPO_CIF = "1";
	public static final String TIPO_NIF = "2";
	public static final String TIPO_EXTRANJERO = "3";
	/**
	 * El dni/nif o cif del tercero
	 */
	public String dniNif;
	/**
	 * Razon social del tercero
	 */
	public String razonSocial;
	/**
	 * La calle
	 */
	public String calle;
	/**
	 * El municipio
	 */
	public String municipio;
	/**
	 * El territorio
	 */
	public String territorio;
	/**
	 * El pais
	 */
	public String pais;
	/**
	 * El codigo postal
	 */
	public String codigoPostal;
	/**
	 * tipo del tercero
	 */
	public String tipoTercero;
	/**
	 * El primer apellido
	 */
	public String primerApellido;
	/**
	 * El segundo apellido
	 */
	public String segundoApellido;
	/**
	 * Lista de datos adicionales
	 */
	public List<DatoAdicional> datosAdicionales;
	
	/**
	 * datosAdicionales starts empty, so items can be added without a null check.
	 */
	public Tercero() {
		this.datosAdicionales = new ArrayList<DatoAdicional>();
	}

	/**
	 * Left out of GWT client compilation; uses the object map at property objectMapPath of p12ft.
	 */
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	@GwtIncompatible
	public static Tercero getObject(final String xml) throws XOMarshallerException {
		return (Tercero)XOManager.getObject(XMLProperties.get("p12ft",
		                                                      "objectMapPath"),
		                                    xml);
	}
	/**
	 * Comprobamos si hay diferencias entre este tercero y el indicado.
	 * Devuelve true si las hay.
	 */
	@GwtIncompatible
	public boolean updateTercero(final Tercero tercero) {
		// True only when PaymentComparator returns a non-empty list. A null list counts as no
		// difference. Only the list's size is used, not its contents.
		boolean actualizado = false;
		// - Obtenemos la lista de diferencias entre los objetos
		List differences = PaymentComparator.compare(this,
													 tercero);
		if (differences!=null && differences.size()>0) {
			actualizado = true;
			// Logged at fine level to the p12ft.updatePeticionPago logger, and only when a
			// difference exists.
			R01FLog.to("p12ft.updatePeticionPago").fine("Se ha actualizado la peticion de pago......");
		}
		return actualizado;
	}
}
