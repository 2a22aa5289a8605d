package p12f.exe.thirdsgateway.objects.config;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Configuración de un registro de terceros: su descripción por idioma y sus variables
 */
public class ThirdsRegistryConfiguration implements Serializable, Initializable {

	private static final long serialVersionUID = -6041879150958235513L;

	public Map<String,String> descripcion;
	public Map<String,VariableConfig> variablesConfig;

	public ThirdsRegistryConfiguration() {
		ObjectUtils.initialize(this);
	}

	/**
	 * Compara por la descripción en el idioma indicado; sin descripción va delante
	 */
	public int compareTo(ThirdsRegistryConfiguration other, String idioma) {
		String thisText = this.descripcion.get(idioma);
		String otherText = other.descripcion.get(idioma);
		if (thisText == null || otherText == null)
			return (thisText == null ? 0 : 1) - (otherText == null ? 0 : 1);
		return thisText.compareTo(otherText);
	}
}
