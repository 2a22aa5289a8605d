/*
 * Holds one registry entry: the third's data, its variables keyed by id and a validation outcome
 * string. Besides XML marshalling through the configured object map, the static factory builds an
 * empty entry from a ThirdsRegistryConfiguration, creating one Variable for each configured
 * variable.
 */
package p12f.exe.thirdsgateway.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;
import p12f.exe.thirdsgateway.objects.config.VariableConfig;

public class RegistryItem
	 implements Initializable,Serializable{
	
	private static final long serialVersionUID = -4669064669477925775L;
	
	public ThirdData thirdData;
	
	public Map<String,Variable> data;
	
	public String validationsOk;
	
    public RegistryItem() {
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {		
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),this);
	}

	public static RegistryItem getObject(final String xml) throws XOMarshallerException {
		return (RegistryItem)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	}
	
	// Crea un registro con una variable vacía por cada variable configurada
	public static RegistryItem getObject(ThirdsRegistryConfiguration registroConf,String id){
		RegistryItem registro = new RegistryItem();
		// Keys of variablesConfig only serve to look up each VariableConfig, and the entry is
		// stored under varConfig.id. Two configs that share an id therefore leave only the last
		// one, and an empty configuration yields an empty data map.
		for (Iterator<String> itVariables = registroConf.variablesConfig.keySet().iterator(); itVariables.hasNext();) {
			String keyVar = itVariables.next();
			VariableConfig varConfig = registroConf.variablesConfig.get(keyVar);
			Variable variable = new Variable();
			variable.id = varConfig.id;
			registro.data.put(variable.id, variable);
		}
		return registro;
	}
}
