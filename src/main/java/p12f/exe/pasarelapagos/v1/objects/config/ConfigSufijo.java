package p12f.exe.pasarelapagos.v1.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.v1.objects.Aplicacion;
import p12f.exe.pasarelapagos.v1.objects.Descripcion;
import p12f.exe.pasarelapagos.v1.objects.Emisor;
import p12f.exe.pasarelapagos.v1.objects.Liquidacion;
import p12f.exe.pasarelapagos.v1.objects.Presentacion;

/**
 * Clase que almacena la configuración de un sufijo.
 */
public class ConfigSufijo {

	/**
	 * El id del sufijo, por ejem. "EXE001"
	 */
	public String oid;

	/**
	 * El emisor del sufijo (datos de la entidad emisora)
	 */
	public Emisor emisor;

	/**
	 * Los títulos multi-idioma del sufijo
	 */
	public Descripcion descripcion;

	/**
	 * Si se debe informar al SIPCA de los datos del pago (por defecto es false)
	 */
	public boolean informarSIPCA;

	/**
	 * Si se debe informar de la entidad al SIPCA
	 */
	public String entidadSIPCA;

	/**
	 * Si el sufijo es exento del pago o no
	 */
	public boolean exentoPago;

	/**
	 * El código para escribir en Gasto si proviene de GV
	 */
	public boolean gastoGV;

	/**
	 * El modo de pago del sufijo (REDIRECCION | MODAL). Si no se especifica se muestra la página de selección de entidad.
	 */
	public String modoPago;

	/**
	 * El id del expediente asociado al sufijo (todo: ¿debería estar a este nivel de sufijo?)
	 */
	public String expedienteAsociado;

	/**
	 * El ejercicio contable del sufijo (todo: ¿debería estar a este nivel de sufijo?)
	 */
	public String ejercicioContable;

	/**
	 * La lista de conceptos de peticiones de pago múltiples del sufijo
	 */
	public List conceptosPeticionPago;

	/**
	 * El mapa de imágenes específicas del sufijo. La clave es el código de la imagen o debería ser usada tal cual en el html.
	 */
	public Map imagenes;

	/**
	 * Los mensajes específicos del sufijo (cabecera superior de la página, cabecera superior del FNMT, mensaje de póliza de seguros)
	 */
	public Map mensajes;

	/**
	 * Los atributos de datos añadidos por el sufijo (se muestran en la parte inferior de la página de resumen)
	 */
	public List datosAdicionales;

	/**
	 * Los atributos de datos añadidos por el sufijo y devueltos por el TPV sin mostrarse en la página
	 */
	public List datosAuxiliares;

	/**
	 * Los datos de la aplicación del sufijo
	 */
	public Aplicacion aplicacion;
	/**
	 * <p>
	 * Represena distintas configuraciones para la presentacion (correctamente, error...)
	 * </p>
	 *
	 */
	public Presentacion presentacion;
	/**
	 * <p>
	 * Puede contener la configuracion para la liquidacion.
	 * </p>
	 *
	 */
	public Liquidacion liquidacion;
	
	/**
	 * Constructor de sufijo
	 */
	public ConfigSufijo() {

	}

	/**
	 * Uses the V1 map (objectMapPathV1) like ConfigEntidad, not objectMapPath like the search
	 * classes. Keep getObject and toXML on the same map.
	 */
	public static ConfigSufijo getObject(String xml) throws XOMarshallerException {
	    return (ConfigSufijo)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"), xml);
    }

    public String toXML() throws XOMarshallerException {
        return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPathV1"), this);
    }
	
}
