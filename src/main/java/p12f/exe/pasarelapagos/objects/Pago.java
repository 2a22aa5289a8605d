/*
 * Models a payment as a tree of public fields: datosPago with its payment periods, descripcion,
 * conceptos, emisor, expediente, imagenes, mensajes, domiciliacion, tpvVirtual and
 * datosAdicionales. An instance is built either empty, with each field given a new object, or by
 * reflection from a PeticionPago, whose conceptos are then rebuilt one by one as Concepto objects.
 * getImporte picks the amount to charge from the periods. activarPeriodoPago marks one period as
 * the only active one, and getImporte then prefers that period.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.reflection.ReflectionException;
import com.ejie.r01f.reflection.ReflectionUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.exceptions.PaymentException;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.LimitDateHelper;

public class Pago implements Serializable {

	private static final long serialVersionUID = -5698753260504205401L;

	public String id; 
	
	public DatosPago datosPago;
	
	public Map<String,String> descripcion;
	
	public List<Concepto> conceptos;
	
	public Emisor emisor;
	
	public Expediente expediente;
	
	public Map<String,Imagen> imagenes;
	
	public Map<String,Mensaje> mensajes;

	public Domiciliacion domiciliacion;
	
	public TPVVirtual tpvVirtual;
	
	public List<DatoAdicional> datosAdicionales;
	
	
	/**
	 * Every field gets a fresh empty object or collection, so callers can fill nested data without
	 * null checks.
	 */
	public Pago(){
		datosPago = new DatosPago();
		descripcion = new HashMap<String,String>();
		conceptos = new ArrayList<Concepto>();
		emisor = new Emisor();
		expediente = new Expediente();
		imagenes = new HashMap<String,Imagen>();
		mensajes = new HashMap<String,Mensaje>();
		domiciliacion = new Domiciliacion();
		tpvVirtual = new TPVVirtual();
		datosAdicionales = new ArrayList<DatoAdicional>();
	}
	
	/**
	 * For each public field declared by this object's runtime class, copies the value of
	 * peticionPago's same-named public field, then replaces conceptos with new Concepto objects.
	 * Reflection failures are printed and rethrown as PaymentException; NoSuchFieldException
	 * arises when PeticionPago has no public field of that name.
	 */
	@GwtIncompatible
	public Pago(PeticionPago peticionPago) throws PaymentException{
		// Obtenemos la estructura de la clase de pago
		Field[] fieldsThis = this.getClass().getDeclaredFields();
		// Accedemos a cada uno de los elementos de la peticion de pago con el mismo nombre para copiar el objeto si existe en la peticion
		// En caso de los conceptos, se inicia la propagacion en cada uno de los conceptos
		try {
			Field thisField=null;
			Field otherField=null;
			for (int y=0;y<fieldsThis.length;y++){
				thisField=fieldsThis[y];
				if (Modifier.isPublic(thisField.getModifiers())){
					otherField = peticionPago.getClass().getField(thisField.getName());
					if (otherField!=null){
						Object objValue = otherField.get(peticionPago);
						// The value is written through the Field taken from PeticionPago's class,
						// not through thisField.
						otherField.set(this, objValue);
					}
				}
			}
			// Configuramos los conceptos
			_setConceptos(peticionPago.conceptos);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new PaymentException("Pago (PeticionPago peticionPago)::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago.Revisa la configuracion de los campos");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			throw new PaymentException("Pago (PeticionPago peticionPago).NoSuchFieldException::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago.Revisa la configuracion de los campos");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new PaymentException("Pago (PeticionPago peticionPago).IllegalAccessException::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago.Revisa la configuracion de los campos");
		}
	}
	
	@GwtIncompatible
	public String  toXML() throws XOMarshallerException{
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	@GwtIncompatible
	public static Pago getObject(String xml) throws XOMarshallerException{
		return (Pago)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}
	
	
	@GwtIncompatible
	public boolean equals(Pago other) {
		
		// A null argument fails instanceof, so a null other returns false before any reflection.
		if (!(other instanceof Pago))
			return false;
		
		try{			
			//Asegurarse de que son de la misma clase
			if (this.getClass().equals(other.getClass())){
			
				// Each field is read by name from both objects: two nulls count as equal, one null
				// means unequal, and otherwise the values' own equals decides, with the first
				// difference returning false.
				Field[] fields = ReflectionUtils.getAllFieldsArray(this.getClass());
				
				//Los comparamos todos y devolvemos false si alguno difiere
				
				Field f=null;
				Object thisFValue=null;
				Object otherFValue=null;
				for (int i=0;i<fields.length;i++){
					f = fields[i];
					thisFValue=ReflectionUtils.getMemberValue(this, f.getName(), false);
					otherFValue=ReflectionUtils.getMemberValue(other, f.getName(), false);
					// For String fields both lengths are only logged at finest level; this does
					// not affect the result.
					if (thisFValue!=null && otherFValue!=null){
						if (thisFValue.getClass().getName().equalsIgnoreCase("java.lang.String")){
							R01FLog.to("p12ft.pago").finest("This="+((String)thisFValue).length());
							R01FLog.to("p12ft.pago").finest("The other="+((String)otherFValue).length());
						}
					}
					if (thisFValue!=null && otherFValue!=null) {
						if (!thisFValue.equals(otherFValue)){
							R01FLog.to("p12ft.pago").finest("Los objetos difieren en el ("+thisFValue.getClass().getName()+")"+f.getName());
							return false;}
					} else if (thisFValue!=null || otherFValue!=null){
						R01FLog.to("p12ft.pago").finest("No son iguales");
						return false;
					}
						
				}
				return true;
			}
		}catch(ReflectionException reflex){
			// A reflection failure is logged and falls through to the shared false return below,
			// which also logs the different-class message.
			R01FLog.to("p12ft.pago").finest("Excepcion :"+reflex.getDetailedMessage());
			
		}
		R01FLog.to("p12ft.pago").finest("Los objetos no son de la misma clase");
		return false;
	}
	


	
	//******************************** Metodos Auxiliares ***********************************

	@GwtIncompatible
	private void _setConceptos(List<Concepto> conceptosPeticionPago) throws PaymentException {
		Concepto conceptoPago = null;
		ConceptoPeticion conceptoPeticionPago = null;
		// A null list leaves conceptos as copied from the request; otherwise a new list replaces
		// it, so the request's list is only iterated, never changed.
		if (conceptosPeticionPago != null){
			// Se reinicia la lista de conceptos
			this.conceptos = new ArrayList<Concepto>();			
			Iterator<Concepto> it = conceptosPeticionPago.iterator();
			while (it.hasNext()){
				// Each element must be a ConceptoPeticion or this cast throws ClassCastException;
				// every one is wrapped in a new Concepto in list order.
				conceptoPeticionPago = (ConceptoPeticion)it.next();
				conceptoPago = new Concepto(conceptoPeticionPago);
				this.conceptos.add(conceptoPago);
			}
		}
	}

	
	/**
	 * The amount is chosen in this order: the first active period met while iterating the map;
	 * else periodoNormal when formato is "521" or LimitDateHelper.comprobarFecha accepts its
	 * fechaFin; else periodoVoluntario when its fechaFin is accepted; else periodoConRecargo with
	 * no date check; else 0. Example: with no active period, periodoNormal present and formato
	 * "521", periodoNormal's importe is returned without a date check.
	 */
	@GwtIncompatible
	public long getImporte(){
		
		Map<String,PeriodoPago> periodosPago = this.datosPago.periodosPago;
		PeriodoPago periodoPago = null;
		Iterator<String> it = periodosPago.keySet().iterator();
		while (it.hasNext()){
		
			periodoPago = periodosPago.get(it.next());
			if (periodoPago.activo){
				return periodoPago.importe;
			}
		}
		
		if (periodosPago.get("periodoNormal")!=null){
			periodoPago=periodosPago.get("periodoNormal");
			// formato must be non-null whenever this branch is reached, since equals is called on
			// it.
			if (this.datosPago.formato.equals("521") || LimitDateHelper.comprobarFecha(periodoPago.fechaFin))
				return periodoPago.importe;
		}
		
		if (periodosPago.get("periodoVoluntario")!=null){
			periodoPago=periodosPago.get("periodoVoluntario");
			if (LimitDateHelper.comprobarFecha(periodoPago.fechaFin))
				return periodoPago.importe;
		}
		
		if (periodosPago.get("periodoConRecargo")!=null){
			periodoPago=periodosPago.get("periodoConRecargo");
			return periodoPago.importe;
		}
		
		return 0;
	}
	
	/**
	 * Clears activo on every period first, so afterwards at most one period is active and
	 * getImporte returns its importe. An idPeriodo missing from the map leaves all periods
	 * inactive and then throws NullPointerException.
	 */
	@GwtIncompatible
	public void activarPeriodoPago(String idPeriodo){
		
		Iterator<String> it = this.datosPago.periodosPago.keySet().iterator();
		PeriodoPago periodoPago;
		while(it.hasNext()){
			periodoPago=this.datosPago.periodosPago.get(it.next());
			periodoPago.activo=false;
		}
		
		periodoPago=this.datosPago.periodosPago.get(idPeriodo);
		periodoPago.activo=true;
	
	}
	
				
}
