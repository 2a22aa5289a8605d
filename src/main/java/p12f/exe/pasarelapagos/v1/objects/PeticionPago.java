/*
 * A version 1 payment request, with its protocol, presentation and emitter parts, the payer's
 * reference, identification and amount, plus lists and maps. It is written out as XML through the
 * object map named by the p12ft property objectMapPathV1, the same map ResultadoOperacion reads
 * replies with.
 */
package p12f.exe.pasarelapagos.v1.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Peticion de pago de la version 1 de la pasarela
 */
public class PeticionPago extends AbstractPagoObj {

	public Protocolo protocolo;
	public Presentacion presentacion;
	public Emisor emisor;
	public String referencia;
	public String identificacion;
	public double importe;
	public List conceptos;
	public Map mensajes;
	public Map imagenes;

	/**
	 * Every part and collection starts empty, so callers can fill them in place without null
	 * checks.
	 */
	public PeticionPago() {
		super();
		this.protocolo = new Protocolo();
		this.presentacion = new Presentacion();
		this.emisor = new Emisor();
		this.conceptos = new ArrayList();
		this.mensajes = new HashMap();
		this.imagenes = new HashMap();
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPathV1"), this);
	}
}
