/*
 * Represents one ticket line with line number, amount, descriptions keyed by string, units and
 * optional VAT figures, and converts to and from XML through XOManager. It can be built empty,
 * with a fresh description map, or from a ConceptoPeticion by reflection. In the reflective case,
 * each public field of this class is looked up by name on the request object, and any reflection
 * failure is reported as a PaymentException.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.exceptions.PaymentException;
import p12f.exe.pasarelapagos.paymentrequest.ConceptoPeticion;

public class Concepto  implements Serializable {

  private static final long serialVersionUID = 9013095707462163861L;

  
  // Atributos del concepto para el ticket
   public int numeroLinea;
   public long importe;
   /**
    * Only the no-argument constructor creates this map.
    */
   public Map<String,String> descripcion ;
   public int unidades;
   public boolean IVARepercutido = false;
   
   // Informacion IVA opcional para el ticket 
   public boolean tieneIVARepercutido = false;
   /**
    * Optional VAT figures start at zero when nothing sets them.
    */
   public long baseImponible = 0;
   public long importeIVA = 0;
   public long tipoIVA = 0;
    
 
   // Copia por reflexion los campos publicos del concepto de la peticion
   @GwtIncompatible
  public  Concepto(ConceptoPeticion peticionPago)
      throws PaymentException {
    super();
    // getDeclaredFields returns only fields declared in this class, including the private static
    // serialVersionUID, which the public check below skips.
    Field[] fieldsThis = this.getClass().getDeclaredFields();
    Field thisField = null;
    Field otherField = null;
    
    try { 
			for (int i=0;i<fieldsThis.length;i++){
				thisField = fieldsThis[i];
				if (Modifier.isPublic(thisField.getModifiers())) {
				 	
					// getField finds public fields only, including inherited ones. If
					// ConceptoPeticion has no public field with this name, NoSuchFieldException
					// ends the constructor with a PaymentException.
					otherField = peticionPago.getClass().getField(thisField.getName());
					
					Object objValue = otherField.get(peticionPago);
					otherField.set(this,objValue);
				}	
		   }
    } catch (SecurityException e) {
      e.printStackTrace();
      throw new PaymentException("Concepto (ConceptoPeticion peticionPago)::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago." +
                                 "Revisa la configuracion de los campos");
            
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      throw new PaymentException("Concepto (ConceptoPeticion peticionPago)." +
                                 "NoSuchFieldException::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago." +
                                 "Revisa la configuracion de los campos");
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      throw new PaymentException("Concepto (ConceptoPeticion peticionPago)." +
                                 "IllegalAccessException::No se pueden obtener el BackEndDataMap para los Conceptos de Peticion de Pago." +
                                 "Revisa la configuracion de los campos");
    }
  }
  
	
	 public Concepto(){
		 super();
		 descripcion = new HashMap<String, String>();
	  }
	 
	 @GwtIncompatible 
	 public  String toXML()
       throws XOMarshallerException {
     return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
   }
   
	 @GwtIncompatible 
   public static Concepto getObject(String xml)
     throws XOMarshallerException {
     return (Concepto)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
   }
}
