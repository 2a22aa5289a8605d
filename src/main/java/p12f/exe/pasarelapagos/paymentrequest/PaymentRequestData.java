/*
 * Holds payment requests and additional data, both keyed by string, and derives totals from them.
 * getImporteTotal sums each request's getImporte, getImporteNormalTotal sums each request's normal
 * or voluntary period amount, and showImporteTotal formats the first kind of total with two
 * decimals. comprobarPeriodos asks each request to check its periods and replaces the map with the
 * requests that passed. Every method that reads peticionesPago needs it to be non-null.
 */
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.DatoAdicional;
import p12f.exe.pasarelapagos.objects.PeriodoPago;

public class PaymentRequestData
		 implements Serializable, Initializable{ 

	private static final long serialVersionUID = -4696444569146441441L;
	
	/* Clases para esta entidad */
	public Map<String,PeticionPago> peticionesPago;
	public Map<String,DatoAdicional> datosAdicionales;
	
	public PaymentRequestData(){
		ObjectUtils.initialize(this);
	}
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	public static PaymentRequestData getObject(String xml) throws XOMarshallerException{
		return (PaymentRequestData)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"), xml);
	}
	
	/**
	 * An empty map gives 0, and the amounts are added up in a long.
	 */
	public long getImporteTotal() {
		long importe = 0;
		Iterator<String> iter = this.peticionesPago.keySet().iterator();
		while ( iter.hasNext() ) {
		    PeticionPago dato = peticionesPago.get( iter.next() );
		    importe += dato.getImporte();
		}
		return importe;
		
	}
	
	/**
	 * For each request, periodoNormal takes precedence over periodoVoluntario, and a request with
	 * neither period adds nothing. Surcharged periods are never counted here.
	 */
	public long getImporteNormalTotal(){
		long importe = 0;
		Iterator<String> iter = this.peticionesPago.keySet().iterator();
		while ( iter.hasNext() ) {
			PeticionPago dato = peticionesPago.get( iter.next() );
			Map<String,PeriodoPago> periodosPago = dato.datosPago.periodosPago;
			if ( periodosPago.get("periodoNormal") != null ){
				PeriodoPago periodo = periodosPago.get("periodoNormal");
				importe += periodo.importe;
			}else if ( periodosPago.get("periodoVoluntario") != null ){
				PeriodoPago periodo = periodosPago.get("periodoVoluntario");
				importe += periodo.importe;
			}
		}
		return importe;
	}
	
	public String showImporteTotal(){
		long importe = 0;
		Iterator<String> iter = this.peticionesPago.keySet().iterator();
		while ( iter.hasNext() ) {
		    PeticionPago dato = peticionesPago.get( iter.next() );
		    importe += dato.getImporte();
		}
		String importeStr = Long.toString(importe);
		// Se rellena con ceros hasta tener al menos tres cifras, para que siempre haya parte entera
		while (importeStr.length() < 3 ) importeStr = "0" + importeStr;
		// Puts a comma before the last two digits. For example, 12345 gives "123,45", and 5,
		// padded to "005", gives "0,05".
		importeStr = importeStr.substring(0,importeStr.length()-2) + "," + 
					 importeStr.substring( importeStr.length()-2 , importeStr.length() );
		return importeStr;
	}
	
	public void comprobarPeriodos(){
		// A request whose check throws is dropped, not rethrown. The requests that are kept are
		// stored under their id, not under their original map key.
		Map<String,PeticionPago> peticionesPagoTemp = new HashMap<String,PeticionPago>();
		Iterator<String> iter = this.peticionesPago.keySet().iterator();
		while ( iter.hasNext() ) {
		    PeticionPago dato = peticionesPago.get( iter.next() );
		    try{
		    	dato.comprobarPeriodos();
		    	peticionesPagoTemp.put( dato.id , dato);
		    }catch (Exception e){
		    	continue;
		    }
		}
		// Solo se conservan las peticiones de pago cuyos periodos siguen vigentes
		this.peticionesPago = peticionesPagoTemp;
	}
}
