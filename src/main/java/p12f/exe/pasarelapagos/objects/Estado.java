/*
 * Records the state of a payment: a status code, messages keyed by string, the payment date, time,
 * entity, branch and operation number, an amount, an error reason, identifiers and backend data.
 * It converts to and from XML through XOManager. The status constants are two-digit strings from
 * 00 to 10.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.paymentrequest.BackendData;

public class Estado
	implements Serializable {
  private static final long serialVersionUID = 5596309391631569007L;
  
  public static final String REGISTRADO = "00";
  public static final String EMITIDA_LIQUIDACION = "01";
  public static final String ENVIADO_ENTIDAD = "02";
  public static final String ANULADO = "03";
  public static final String PAGADO = "04";
  public static final String ERROR_PAGO = "05";
  public static final String NO_DATA = "06";
  public static final String PETICION_DEVOLUCION = "07";
  public static final String INGRESO_DEVUELTO = "08";
  public static final String PETICION_EJECUCION = "09";
  public static final String INGRESO_EJECUTADO = "10";


  
  /**
   * The status constants are strings, so codigo is compared as text. For example, PAGADO is "04"
   * with its leading zero.
   */
  public String codigo;	
	public Map<String, Mensaje> mensajes = new HashMap<String, Mensaje>();					
	public String fechaPago;
	public String horaPago;
	public String entidad;
	public String oficina;
	public String numeroOperacion;
	/**
	 * The amount is kept as a string here, unlike the long amounts in Concepto and
	 * DatosResolucion.
	 */
	public String importe;
	
	
	
	public String razonError;
	public String paymentID;
	public String nrc;
  
  
 	// Mapa con los datos de backend
	public Map<String,BackendData> backendDataMap = new HashMap<String,BackendData>();

    

	 
	 public Estado(){
		 super();
	  }
	 
	@GwtIncompatible 
	public String toXML()
       throws XOMarshallerException {
       return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
     }
   
	@GwtIncompatible 
   public static Estado getObject(String xml)
       throws XOMarshallerException {
       return (Estado)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
     }

	

}
