/*
 * A concept of a payment resolution that carries backend data keyed by id and a tri-state
 * non-budget flag. Field setup is passed to ObjectUtils.initialize. XML conversion uses XOManager
 * with the p12ft object map.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.Concepto;

public class ConceptoResolucion extends Concepto implements Serializable, Initializable{


	private static final long serialVersionUID = 8240873894273750582L;
	
	public Map<String,BackendData> backendDataMap;
	/**
	 * null stands for "not set", apart from true and false.
	 */
	public Boolean noPresupuestario = null;
	/**
	 * Constructor por defecto
	 */
	public ConceptoResolucion() {
		ObjectUtils.initialize(this);
	}
	
	/**
	 * The declared result is Concepto; to use backendDataMap, cast it back to ConceptoResolucion.
	 */
	public static Concepto getObject(final String xml) throws XOMarshallerException {
		return (ConceptoResolucion) XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	
	@Override
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
}
