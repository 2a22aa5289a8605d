/*
 * Describes a resolution request tied to a payment identified by pagoID, with payment and
 * resolution data, backend values, concepts, application and case file. validate decodes pagoID
 * with CSBHelpper.decode507 and checks the reference length, the backend accounting year, a date
 * format and the return reason, then stores the outcome in validacion. Because validate does
 * nothing when validacion is already set, the first result stays until validacion is set back to
 * null. XML conversion uses XOManager with the "p12ft"/"objectMapPath" mapping.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.DateUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.DatosResolucion;
import p12f.exe.pasarelapagos.objects.Expediente;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.utils.CSBConstants;
import p12f.exe.pasarelapagos.utils.CSBFIELD;
import p12f.exe.pasarelapagos.utils.CSBHelpper;
import p12f.exe.pasarelapagos.utils.exceptions.CSBFormatException;

public class ResolutionRequestData 
	 implements Serializable{
	
	private static final long serialVersionUID = 2831450572622697829L;
	
	/**
	 * Codes for datosResolucion.motivo. validate only checks that motivo is non-empty, not that it
	 * matches one of these codes.
	 */
	public static final String MOTIVO_DEVOLUCION_ESTIMACION_RECURSO = "1";
	public static final String MOTIVO_DEVOLUCION_COBRO_DUPLICADO = "2";
	public static final String MOTIVO_DEVOLUCION_COBRO_ERRONEO = "3";
	public static final String MOTIVO_DEVOLUCION_OTRAS_CAUSAS = "10";	
	
	public String pagoID;
	public DatosPago datosPago;
	public DatosResolucion datosResolucion;
	public Backend backend;
	public List<ConceptoResolucion> conceptos;
	public Aplicacion aplicacion;
	public Expediente expediente;
	
	public Validacion validacion;
	
	/**
	 * Leaves validacion null, so the first call to validate runs the checks.
	 */
	public ResolutionRequestData (){
		this.validacion = null;
	}
	
	public static ResolutionRequestData getObject(String xml) throws XOMarshallerException{
		return (ResolutionRequestData)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	public void validate() {
        PeriodoPago periodo = null;

        String error_msg = null;

        if ( this.validacion == null ){

                try {
                        // The decoded map supplies sufijo, referencia and identificacion. If
                        // referencia is missing, the length check throws a NullPointerException,
                        // which the generic handler catches.
                        Map<CSBFIELD,String> pagoID507Map = CSBHelpper.decode507( this.pagoID );

                        String sufijo           = pagoID507Map.get(CSBConstants.CSB507.SUFIJO);
                        String referencia       = pagoID507Map.get(CSBConstants.CSB507.REFERENCIA); 
                        String identificacion   = pagoID507Map.get(CSBConstants.CSB507.IDENTIFICACION);

                        // comprobar que el campo REFERENCIA es obligatorio y que consta de 13 posiciones
                        if ( referencia.length() != 13 ) 
                                throw new PaymentRequestException( "La referencia debe ser de longitud 13 y ese de longitud " + referencia.length() );
                        
                        // Obligatorios Backend: ejercicioContable
                        if ( this.backend == null )
                        	throw new PaymentRequestException( "No hay datos de backend" );
                        
                        // Only the presence of ejercicioContable is checked, not its value.
                        if ( this.backend.get( "ejercicioContable" ) == null )
                        	throw new PaymentRequestException( "No hay datos de backend del EJERCICIO CONTABLE" );
                        
                        // Obtenemos los periodos de datosPago que indican las fechas de inicio y fin de periodo voluntario del recibo,
                        // segun el sufijo del Pago ID507 obtendremos un formato de fecha u otro
                        periodo = this.datosPago.periodosPago.values().iterator().next();
                        
                        // Only the first period the map's iterator yields is examined. Suffixes
                        // above 500 read identificacion as ddMMyy, and the others read fechaFin as
                        // dd/MM/yyyy, skipped when null. For example, sufijo "501" parses
                        // identificacion and "500" parses fechaFin. The parsed dates are not kept;
                        // only success or an exception matters.
                        if ( Integer.parseInt( sufijo ) > 500 ) 
                                DateUtils.getDateFromFormatedString( identificacion , "ddMMyy" );	
                        else
                        	if ( periodo.fechaFin != null )
                        		DateUtils.getDateFromFormatedString( periodo.fechaFin, "dd/MM/yyyy" );
                        
                        // Todos los campos son obligatorios: importe
                        Long.toString( periodo.importe );
                        
                        // Motivo Devolución (Obligatorio)
                        if ( this.datosResolucion == null || this.datosResolucion.motivo == null || "".equals( this.datosResolucion.motivo ) )
                                throw new PaymentRequestException( "No hay MOTIVO DEVOLUCION" );

                } catch (PaymentRequestException e) {
                        // The exception's raw message becomes the validation message as is.
                        error_msg = e.getRawMessage();
                } catch ( CSBFormatException e ){
                		error_msg = e.getRawMessage();
            	} catch (Exception e){
                        // Unexpected errors, such as a non-numeric sufijo, produce a message that
                        // includes the request's XML when it can be written.
                        e.printStackTrace();
                        error_msg = " Se ha producido algún tipo de excepción no recogida en la validación: " + e.getMessage();
                        // If writing the XML fails, the message still keeps the exception text.
                        try {
                                error_msg += " de la siguiente petición de Resolución:\n" + this.toXML();
                        } catch (XOMarshallerException e1) {
                                e1.printStackTrace();
                        }
                }

                // Each run that gets this far stores a new Validacion: valido true with no
                // message, or false with the collected text. codigoError is left unset.
                Validacion validacion = new Validacion();

                if (error_msg == null){
                    validacion.valido = true;
                }else{
                    validacion.valido = false;
                    validacion.mensaje = error_msg;
                }
                this.validacion = validacion;			
        }
	}

}
