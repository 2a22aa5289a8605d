/*
 * Groups Pago objects keyed by string with extra DatoAdicional entries, and converts to and from
 * XML with XOManager. getImporteTotal sums the active period amount of every Pago, and
 * showImporteTotal repeats that sum and formats it with two decimals after a comma.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class PaymentData implements Serializable,Initializable {

	private static final long serialVersionUID = -9031058359905229505L;

	/********************** POJO Raiz**************************/
	
	public Map<String,Pago> pagos;
	
	public Map<String,DatoAdicional> datosAdicionales;
	
	
	
	public PaymentData(){
		ObjectUtils.initialize(this);
	}
	
	
	
	public String  toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static PaymentData getObject(String xml) throws XOMarshallerException {
		return (PaymentData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}
	
	
	//******************** Metodos Auxiliares ***************

	public long getImporteTotal(){
		
		// Only the first active period of each Pago is added; a Pago with no active period adds 0
		// here, with none of the date-based fallback of Pago.getImporte.
		long total = 0;
		
		// pagos and each Pago's datosPago.periodosPago must be non-null, since both are iterated
		// directly.
		Iterator<String> it = this.pagos.keySet().iterator();
		
		while (it.hasNext()){
		
			Pago pago = this.pagos.get(it.next());
			Map<String,PeriodoPago> periodosPago = pago.datosPago.periodosPago;
			Iterator<String> iter = periodosPago.keySet().iterator();
			while (iter.hasNext()){
				PeriodoPago periodoPago = periodosPago.get(iter.next());
				if (periodoPago.activo){
					total = total + periodoPago.importe;
					break;
				}
			}
		}
		return total;
	}
	
	public String showImporteTotal(){
		
		long total = 0;
		
		Iterator<String> it = this.pagos.keySet().iterator();
		
		while (it.hasNext()){
		
			Pago pago = this.pagos.get(it.next());
			Map<String,PeriodoPago> periodosPago = pago.datosPago.periodosPago;
			Iterator<String> iter = periodosPago.keySet().iterator();
			while (iter.hasNext()){
				PeriodoPago periodoPago = periodosPago.get(iter.next());
				if (periodoPago.activo){
					total = total + periodoPago.importe;
					break;
				}
			}
		}
		
		String importe = Long.toString(total);
		// Left-padding to three digits keeps at least one integer digit: 5 becomes "005" and then
		// "0,05", while 12345 gives "123,45".
		while (importe.length()<3)
			importe="0"+importe;
		
		//separar decimales
		importe = importe.substring(0,importe.length()-2)+","+importe.substring(importe.length()-2, importe.length());
		
		return importe;
	}
}
