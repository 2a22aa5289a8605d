/*
 * Holds an organisation's configuration: activation and visibility flags, display order, localised
 * descriptions, images, URLs, keys and a constraint list. Instances convert to and from XML with
 * XOManager under the "p12ft" / "objectMapPath" mapping. They sort by orden and then by oid
 * through compareTo. hasChangesForRefresh compares this instance with an earlier one to decide
 * whether a refresh is needed.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import p12f.exe.pasarelapagos.objects.AccesMethod;
import p12f.exe.pasarelapagos.objects.Imagen;
import p12f.exe.pasarelapagos.objects.ORGManager;
import p12f.exe.pasarelapagos.objects.Url;

public class FinantialOrgConfig extends BaseConfigObject 
	implements Comparable<FinantialOrgConfig> {

	private static final long serialVersionUID = -2802305972033265114L;
	public String oid;
	public boolean activa;
	public boolean hidden;
	public boolean TPVVirtual;
	public int orden;
	public Map<String,String> descripcion;
	public Map<String,Imagen> imagenes;
	public Map<String,Url> urls;
	public Map<String,String> caracteristicas;
	public String paymentGatewayVersion;
	public Map<String,String> claves;
	public ORGManager orgManager;
	public AccesMethod accesMethod;
	public ConstraintList constraintList;
	
	
	/**
	 * New instances are active, visible and not TPVVirtual, and have empty maps and fresh nested
	 * objects instead of null.
	 */
	public FinantialOrgConfig() {
		//Colocamos ciertos atributos por defecto
		activa = true;
		hidden = false;
		TPVVirtual = false;
		descripcion = new HashMap<String,String>();
		imagenes = new HashMap<String,Imagen>();
		urls = new HashMap<String,Url>();
		caracteristicas = new HashMap<String,String>();
		claves = new HashMap<String,String>();
		orgManager = new ORGManager();
		accesMethod = new AccesMethod();
		constraintList = new ConstraintList();
	}

	@GwtIncompatible
	public static FinantialOrgConfig getObject(String xml) throws XOMarshallerException {
		return (FinantialOrgConfig)XOManager.
				getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	@Override
	public int compareTo(FinantialOrgConfig objecto) {
		// Sorts ascending by orden, then by oid. For example, orden 2 against 5 returns -3, so the
		// first sorts earlier; with equal orden, "A" sorts before "B". oid must be set for ties.
		if(this.orden != objecto.orden) {
			return this.orden - objecto.orden;
		} else {
			return this.oid.compareTo(objecto.oid);
		}
		
	}
	/**
	 * Devuelve true si hay cambios relevantes para un refresco
	 * @param objecto
	 * @param idioma
	 */
	public boolean hasChangesForRefresh(FinantialOrgConfig objecto, String idioma) {
		// Only activa, orden and the two descriptions take part; hidden, TPVVirtual, images, URLs
		// and the other fields are ignored. A null earlier object always counts as a change.
		if (objecto == null) return true;
		if (objecto.activa != this.activa) return true;
		if (objecto.orden != this.orden) return true;
		// The descriptions under idioma and under idioma + ".short" (for "es": "es" and "es.short")
		// are compared; one missing on one side only counts as a change.
		if (Objects.equals(objecto.descripcion.get(idioma), this.descripcion.get(idioma))==false) return true;
		if (Objects.equals(objecto.descripcion.get(idioma + ".short"), this.descripcion.get(idioma + ".short")) == false) return true;
		return false;			
	}

}
