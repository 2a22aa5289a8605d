/*
 * Holds one entity's configuration and converts it to and from XML with XOManager, using the class
 * map path that XMLProperties returns for "p12ft"/"objectMapPathV1".
 * ConfigInstanciaPasarela.configEntidades keys these objects by CIF, and its
 * getConfiguracionSufijo reads configSufijos from them.
 */
package p12f.exe.pasarelapagos.v1.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Map;

import p12f.exe.pasarelapagos.v1.objects.Descripcion;

public class ConfigEntidad {
    public String oid;
    public String cif;
    public int orden;
    public boolean activa;
    public boolean esEntidadPorDefecto = false;
    public Descripcion descripcion;
    /**
     * ConfigInstanciaPasarela.getConfiguracionSufijo casts each value it looks up here by suffix
     * to ConfigSufijo; a null map means no suffix is found.
     */
    public Map configSufijos;

    public ConfigEntidad() {
    }

    public ConfigEntidad(String newOID, String newCif) {
        this.oid = newOID;
        this.cif = newCif;
        this.esEntidadPorDefecto = false;
    }

    public static ConfigEntidad getObject(String xml) throws XOMarshallerException {
        return (ConfigEntidad)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"), xml);
    }

    public String toXML() throws XOMarshallerException {
        return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPathV1"), this);
    }
}
