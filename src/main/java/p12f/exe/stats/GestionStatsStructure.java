package p12f.exe.stats;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto para la lectura de los datos de estadística del sistema
 */
public class GestionStatsStructure
	 implements Serializable {
/////////////////////////////////////////////////////////////
//	FIELDS
/////////////////////////////////////////////////////////////
	/**
	 * serialUID
	 */
	private static final long serialVersionUID = -3017919937020780408L;
	
	/**
	 * Mapa con los objetos con los resultados de la consulta
	 */
	public Map<String, GestionStatsResultObject> mapEstructuraResultados = null;
	
	
/////////////////////////////////////////////////////////////
//	CONSTRUCTORS
/////////////////////////////////////////////////////////////
	/**
	 * Constructor de la clase
	 */
	public GestionStatsStructure() {
		// Starts with an empty HashMap, so iteration order means nothing. Sort the values with
		// GestionStatsResultObject.compareTo when order matters.
		mapEstructuraResultados = new HashMap<String, GestionStatsResultObject>();
	}
	
/////////////////////////////////////////////////////////////
//	XML 
/////////////////////////////////////////////////////////////
	public String toXML()
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		return XOManager.getXML(
				XMLProperties.get("p12ft", "objectMapPath"),
				this);
	}
	public static GestionStatsStructure getObject (final String xml)
			throws com.ejie.r01f.xml.marshalling.XOMarshallerException {
		// The cast throws ClassCastException if the XML maps to a different class.
		return (GestionStatsStructure)XOManager.getObject(
											XMLProperties.get("p12ft", "objectMapPath"), 
											xml);
	}
}
