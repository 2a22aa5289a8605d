/*
 * Holds the outcome of a registry search: a result count and a map of registry configurations
 * keyed by string, convertible to and from XML. Both conversions go through XOManager with the
 * same mapping file path, read from the "p12ft" XML properties under "objectMapPath", so an object
 * written by toXML can be read back by getObject.
 */
package p12f.exe.thirdsgateway.objects.config.query;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

/**
 * Representa el resultado de la búsqueda de entidades en el registro a partir
 * de una condición
 */
public class ThirdsRegistryQueryResult
     implements Serializable,Initializable {

    /** UID */
	private static final long serialVersionUID = -8783049783481378192L;
	///////////////////////////////////////////////////////////////////////////////////////////
    //	ESTADO
    ///////////////////////////////////////////////////////////////////////////////////////////
    public int numResult;
    /**
     * numResult is set separately; nothing here ties it to the size of this map.
     */
    public Map<String,ThirdsRegistryConfiguration> results;

    ///////////////////////////////////////////////////////////////////////////////////////////
    //	INITIALIZATION
    ///////////////////////////////////////////////////////////////////////////////////////////
    public ThirdsRegistryQueryResult() {
        // Passes this Initializable instance to ObjectUtils for initialization as soon as it is
        // built.
        ObjectUtils.initialize(this);
    }
	///////////////////////////////////////////////////////////////////////////////////////////
    //	Obtiene la configuración de un objeto a partir de un xml
    ///////////////////////////////////////////////////////////////////////////////////////////
    public static ThirdsRegistryQueryResult getObject(final String xml) throws XOMarshallerException {
    	// A mapping that produces another type fails this cast with ClassCastException;
    	// marshalling errors surface as XOMarshallerException.
    	return (ThirdsRegistryQueryResult)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////
    //	Obtiene el xml asociado a un objeto
    ///////////////////////////////////////////////////////////////////////////////////////////
    public String toXML() throws XOMarshallerException {
    	// Reverse of getObject, using the same mapping path.
    	return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
    }
}
