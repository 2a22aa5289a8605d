/*
 * Models one payment request that extends Pago with backend, application, settlement, financial
 * organisations, payment modes, a validation result, an accrual code and an exemption flag. The
 * period methods read datosPago.periodosPago, whose keys periodoNormal, periodoVoluntario and
 * periodoConRecargo select the amounts and due dates. comprobarPeriodos sets each period's activo
 * flag and throws when no period is still open. validate returns a short error code or null, and
 * checks the concepts only when the backend asks for SIPCA reporting.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.exceptions.LimitDateException;
import p12f.exe.pasarelapagos.objects.Pago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.utils.LimitDateHelper;
import p12f.exe.pasarelapagos.utils.exceptions.PaymentDataHelpperException;

public class PeticionPago 
		 extends Pago
		 implements Serializable{

	private static final long serialVersionUID = 8347824902563325608L;
	
	public Backend backend; 
	public Aplicacion aplicacion;
	public Liquidacion liquidacion;
	public Map<String,FinantialOrg> finantialOrgs;
	public Map<String,PaymentMode> paymentModes;
	public Validacion validacion;
	public String devengo;
    // Valores posibles de devengo
    public static final String DEVENGO_PAGO = "0";
    public static final String DEVENGO_EMISION = "1";
    /**
     * Boxed, so besides true and false it can be null, which is its starting value.
     */
    public Boolean exento = null;
	
	/**
	 * Starts with validacion null and with new parts and empty maps, so nested objects can be
	 * filled without null checks.
	 */
	public PeticionPago(){
		super();
		this.validacion = null;
		this.backend = new Backend();
		this.aplicacion = new Aplicacion();
		this.liquidacion = new Liquidacion();
		this.finantialOrgs = new HashMap<String,FinantialOrg>();
		this.paymentModes = new HashMap<String,PaymentMode>();
	}
	
	@GwtIncompatible
	public static Pago getObject(String xmlPeticionPago) throws XOMarshallerException{
		return (PeticionPago)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xmlPeticionPago);
	}
	
	 @Override
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	// Datos de los periodos de pago
    @GwtIncompatible
	public long getImporteNormal(){
    	long importe = 0;
    	Map<String,PeriodoPago> periodosPago = this.datosPago.periodosPago;
		if ( periodosPago.get("periodoNormal") != null ){
			PeriodoPago periodo = periodosPago.get("periodoNormal");
			importe = periodo.importe;
		}else if ( periodosPago.get("periodoVoluntario") != null ){
			PeriodoPago periodo = periodosPago.get("periodoVoluntario");
			importe = periodo.importe;
		}
    	return importe;
	}
    @GwtIncompatible
    public long getImporteConRecargo(){
    	long importe = 0;
		Map<String,PeriodoPago> periodosPago = this.datosPago.periodosPago;
		if ( periodosPago.get("periodoConRecargo") != null ){
			PeriodoPago periodo = periodosPago.get("periodoConRecargo");
			importe = periodo.importe;
		}
    	return importe;
    }
    @GwtIncompatible
    public void comprobarPeriodos() throws LimitDateException, PaymentDataHelpperException{
    	Map<String,PeriodoPago> periodosPago = this.datosPago.periodosPago;
    	PeriodoPago periodo = null;
		if ( periodosPago.get("periodoNormal") != null ){
			periodo = periodosPago.get("periodoNormal");
			String fechaLimite = periodo.fechaFin;
			if ( fechaLimite == null ){
				periodo.activo = true;
			}else{
				if ( LimitDateHelper.comprobarFecha( fechaLimite ) ){
					periodo.activo = true;
				}else{
					// The flag is set before the throw, so the period records its expiry even
					// though the caller receives an exception.
					periodo.activo = false;
					throw new LimitDateException();
				}	
			}
		}else{
			PeriodoPago periodoVol = periodosPago.get("periodoVoluntario");
			PeriodoPago periodoRec = periodosPago.get("periodoConRecargo");
			if ( periodoVol != null && periodoRec != null ){
				String fechaLimiteVol = periodoVol.fechaFin;
				if ( LimitDateHelper.comprobarFecha( fechaLimiteVol ) ){
					periodoVol.activo = true;
					// Only one of the two periods is active at a time: while the voluntary period
					// is open, the surcharged period is switched off.
					periodoRec.activo = false;
				}else{
					periodoVol.activo = false;
					String fechaLimiteRec = periodoRec.fechaFin;
					if  ( LimitDateHelper.comprobarFecha( fechaLimiteRec ) ){
						periodoRec.activo = true;
					}else{
						periodoRec.activo = false;
						throw new LimitDateException();
					}
				}
			}else{
				throw new PaymentDataHelpperException();
			}
		}
    }
	@GwtIncompatible
	public String validate() {
		if ( this.datosPago == null ) return "datospago_null";
		String error_validacion = null;
		error_validacion = this.datosPago.validate();
		if ( error_validacion != null ) return error_validacion;
		
		// Backend Data
		if( this.backend == null || this.backend.backendDataMap == null || this.backend.backendDataMap.size() <= 0 ) 
			return null;
		else{
			// Concepts are checked only when backendDataMap holds informarSIPCA with the value
			// "true". Having no backend data, or any other value, ends validation with null.
			BackendData informarSipca = this.backend.backendDataMap.get( "informarSIPCA");
			if ( informarSipca == null || !"true".equals(informarSipca.value) ) return null;
		}
		// Conceptos 
		// Comprobacion del numero de conceptos, si es 0 no se hace validacion
		if (this.conceptos == null || this.conceptos.size() <= 0) return null;
		
		ConceptoPeticion concepto;
        // The concept at index c needs numeroLinea c+1, so the numbers must run 1, 2, 3 in list
        // order. A list numbered from 0 fails on its first entry with "numero_linea".
        for ( int c=0; c < this.conceptos.size(); c++ ){
             concepto = (ConceptoPeticion) this.conceptos.get(c);
             if ( concepto.numeroLinea != c+1 )
                    return "numero_linea";   
             else if ( concepto.descripcion == null || concepto.descripcion.size() == 0 ) 
                     return "concepto_descripcion";
             else if ( concepto.importe == 0 )
                     return "concepto_importe";
             else if ( concepto.backendDataMap == null || concepto.backendDataMap.size() == 0 )
                     return "concepto_backend_null";
             else{
				 // Every concept needs a non-null codigoIngreso value, whether or not it is a VAT
				 // line.
				 BackendData codigoIngreso = concepto.backendDataMap.get( "codigoIngreso" );
				 if ( codigoIngreso == null || codigoIngreso.value == null )
					 return "codigo_ingreso";
				 
				 // A VAT line needs a non-zero base, rate and amount, plus conceptoIVA and
				 // territorioIVA backend values.
				 if ( concepto.IVARepercutido ){
					 if ( concepto.baseImponible == 0 ) return "base_imponible";  
                     else if ( concepto.tipoIVA == 0 ) return "tipo_IVA";               
                     else if ( concepto.importeIVA == 0 ) return "importe_IVA";               
                     
                     BackendData conceptoIVA = concepto.backendDataMap.get( "conceptoIVA" );
                     if ( conceptoIVA == null || conceptoIVA.value == null )
                    	 return "concepto_IVA";
                     
                     BackendData territorioIVA = concepto.backendDataMap.get( "territorioIVA" );
                     if ( territorioIVA == null || territorioIVA.value == null )
                    	 return "territorio_IVA";
				 }else{
					 // aplicPresupuestaria is required only when noPresupuestario is explicitly
					 // false. A null value skips this check.
					 if ( concepto.noPresupuestario != null && !concepto.noPresupuestario ){
						 BackendData aplicacionPresupuestaria = concepto.backendDataMap.get( "aplicPresupuestaria" );
						 if ( aplicacionPresupuestaria == null || aplicacionPresupuestaria.value == null )
								 return "aplicacion_presupuestaria";
					 }
					 // Vamos a confirmar entonces que hay un concepto con IVA
                     if ( concepto.tieneIVARepercutido ){
                             // A concept flagged tieneIVARepercutido must be followed directly by
                             // a VAT line. For example, with three concepts, a flag on the third
                             // one (index 2) fails because 3 <= 3.
                             if ( this.conceptos.size() <= c+1 ) 
                            	 return "concepto_IVA_repercutido";
                             else{
                            	 ConceptoPeticion conceptoIVARepercutido = (ConceptoPeticion) this.conceptos.get( c+1 );
                            	 if ( conceptoIVARepercutido == null )
                                    return "concepto_IVA_repercutido";
                                 else if ( !conceptoIVARepercutido.IVARepercutido )
                                    return "concepto_IVA_repercutido";              
                             }        
                     }
				 }
			 }
		}
		return null;
	}
}
