package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import p12f.exe.pasarelapagos.objects.AccesMethod;
import p12f.exe.pasarelapagos.objects.ORGManager;
import p12f.exe.pasarelapagos.paymentrequest.Aplicacion;
import p12f.exe.pasarelapagos.paymentrequest.Backend;
import p12f.exe.pasarelapagos.paymentrequest.FinantialOrg;
import p12f.exe.pasarelapagos.paymentrequest.Liquidacion;

public class GroupConfig extends BaseConfigObject implements Comparable<GroupConfig> {


	private static final long serialVersionUID = 7266403221255588950L;
	public String oid;
	public boolean activa;
	public int orden;
	public Map<String,String> descripcion;
	public ORGManager orgManager;
	public AccesMethod accesMethod;
	public Map<String,FinantialOrg> finantialOrgs;
	public Aplicacion aplicacion;
	public Liquidacion liquidacion;
	public Backend backend;

	public NoticeList noticeList;
	
	/**
	 * Defaults to active with empty descriptions and fresh nested objects, so none of them is null
	 * on a new instance.
	 */
	public GroupConfig() {
		//Colocamos ciertos atributos por defecto
		activa = true;
		descripcion = new HashMap<String,String>();
		
		orgManager = new ORGManager();
		accesMethod = new AccesMethod();
		finantialOrgs = new HashMap<String,FinantialOrg>();
		aplicacion = new Aplicacion();
		liquidacion = new Liquidacion();
		backend = new Backend();
		noticeList = new NoticeList();
	}

	@GwtIncompatible
	public static GroupConfig getObject(String xml) throws XOMarshallerException {
		return (GroupConfig)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}

	@GwtIncompatible
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	
	
	
	
	/**
	 * Ordena los objetos por su orden y, a igualdad de orden, por oid
	 */
	@Override
	public int compareTo(GroupConfig objecto) {
		// Equal orden falls back to oid, which must then be non-null.
		if(this.orden != objecto.orden)
			return this.orden - objecto.orden;
		else
			return this.oid.compareTo(objecto.oid);
	}
	/**
	 * Devuelve true si hay cambios relevantes para un refresco
	 * @param grupo
	 * @param idioma
	 */
	public boolean hasChangesForRefresh(GroupConfig grupo, String idioma) {
		// A missing previous group always counts as a change; then activa, orden and the
		// description in idioma are compared.
		if (grupo == null) return true;
		if (grupo.activa != this.activa) return true;
		if (grupo.orden != this.orden) return true;
		if (Objects.equals(this.descripcion.get(idioma), grupo.descripcion.get(idioma))==false) return true;
		return false;			
	}	
}
