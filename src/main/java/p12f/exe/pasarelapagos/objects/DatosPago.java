/*
 * Holds a request's payment data (format, issuer, type, reference, code and payment periods) and
 * converts it to and from XML through XOManager. validate checks the fields in a fixed order and
 * returns the first failing error code, or null when every check passes. It reads the control-code
 * switch from the p12ft properties, calls ControlCodeHelper on this object, and hands each
 * required PeriodoPago to its own validate along with the format.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.NumberUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.utils.ControlCodeHelper;

public class DatosPago
  implements Serializable {
  private static final long serialVersionUID = -5822582714953535777L;
  
  
  public static final int NO_VALIDAR = 0;
  public static final int VALIDACION_NORMAL = 1;
  public static final int VALIDACION_TRAFICO = 2;
  
  
  
  public String formato;
	public int validar;
	public String cpr;
	public String emisor;
	public String tipo;
	public String referencia;
	public String codigo;
	public Map<String,PeriodoPago> periodosPago  = new HashMap<String,PeriodoPago>();
	
	
	@GwtIncompatible 
  public String toXML()
    throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }
  
  
	 @GwtIncompatible 
  public static DatosPago getObject(String xml)
    throws XOMarshallerException {
    return (DatosPago)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
  
  
	 /**
	  * Validacion de los datos de Pago , en larequest de pedido
	  * @return el codigo del error de validacion, o null si los datos son correctos
	  */
	 @GwtIncompatible 
	 public  String validate()
	 {
		 
		 String error_validacion = null;
		 
		 
		 // Checks stop at the first failure, so input with several problems reports only the
		 // earliest one, such as formato_null before any issuer check.
		 if (formato == null)
			 return "formato_null";
		 
		 
		 // Formato correcto
		 if (!(formato.equals("507") ||
					formato.equals("502") ||
					formato.equals("508") || 
					formato.equals("521") ||
					formato.equals("522")))
		 {
			 return "formato_desconocido";
			 
		 }
		 
		 
		 if (emisor == null)
			 return "emisor_null";
		 
		 
		 if (formato.equals("507"))
		 {
			 if (emisor.length() != 12)
				 return "emisor_longitud";
			 
	     // For format 507 the issuer has 12 characters. Indexes 0 to 7 and 9 to 11 must pass
	     // NumberUtils.isNumber, and neither check examines index 8.
	     String entidad = emisor.substring(0,8);
	     if (!NumberUtils.isNumber(entidad))
	    	 return "emisor_entidad";
	    	 
	     String sufijo = emisor.substring(9,12);
	     if (!NumberUtils.isNumber(sufijo))
	    	 return "emisor_sufijo";
			 
		 }
		 else
		 {
			 // Every format other than 507 needs a six-character issuer that passes
			 // NumberUtils.isNumber as a whole.
			 if (emisor.length() != 6)
				 return "emisor_longitud";
			 
			 if (!NumberUtils.isNumber(emisor)) 
				 return "emisor_entidad";
		 }
		 
		 if (tipo == null)
			 return "tipo_null";
		 
		 
		 if (tipo.length() != 3)
			 return "tipo_longitud";
		 
	   if (!NumberUtils.isNumber(tipo))
			 return "tipo";
		 
	   if (referencia == null)
		 	return "referencia_null";
	   
	   // The numeric check runs before the length check, so a non-numeric reference returns
	   // referencia even when its length is also wrong.
	   if (!NumberUtils.isNumber(referencia))
			 return "referencia";
	   
		 
		 // Reference length depends on the format: 13 for 507, 12 for 502, 508 and 521, and 14 for
		 // 522. For example, a 12-digit reference passes under 502 but returns referencia_longitud
		 // under 507.
		 if (formato.equals("507"))
		 {
			 if (referencia.length() != 13)
				 return "referencia_longitud";
		 }
		 
		 else if (formato.equals("502") || formato.equals("508") || formato.equals("521"))
		 {
			 if (referencia.length() != 12)
				 return "referencia_longitud";
		 }
		 
		 else if (formato.equals("522"))
		 {
			 if (referencia.length() != 14)
				 return "referencia_longitud";
		 }
		 
		
		 
		 String validarCC = XMLProperties.get("p12ft","configPasarela/validaciones/codigoControl");
		 // The control-code check runs only when the property equals the text true.
		 if (((validarCC.equals("true")) && (!ControlCodeHelper.compruebaCC(this))))
			 return "referencia_control";
		
		 
		 // Format 522 needs both periodoVoluntario and periodoConRecargo, validated in that order,
		 // while every other format needs only periodoNormal.
		 if (!formato.equals("522"))
		 {
			 if (((periodosPago == null) || (periodosPago.get("periodoNormal") == null)))
			 {
				 return "periodospago";
			 }
		
		   PeriodoPago periodoNormal = periodosPago.get("periodoNormal");
			 error_validacion = periodoNormal.validate(formato);
			 if (error_validacion != null)
				 return error_validacion;
		 }
		 else if (formato.equals("522"))
		 {
			 if ((periodosPago == null || 
					 	periodosPago.get("periodoVoluntario") == null || 
					 	periodosPago.get("periodoConRecargo") == null))
			 {
					 return "periodospago";
			 }
				 
				 
				 PeriodoPago periodoVoluntario = periodosPago.get("periodoVoluntario");
				 error_validacion = periodoVoluntario.validate(formato);
				 if (error_validacion != null)
					 return error_validacion;
				 
				 PeriodoPago periodoConRecargo = periodosPago.get("periodoConRecargo");
				 error_validacion = periodoConRecargo.validate(formato);
				 if (error_validacion != null)
					 return error_validacion;
				 
				 // dos periodos a validar
			 }
		 
		 // Every failure has already returned, so this value is null.
		 return error_validacion;
		 
	 }
}
