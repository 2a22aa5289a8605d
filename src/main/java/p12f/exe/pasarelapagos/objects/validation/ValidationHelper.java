/*
 * Turns the error code returned by a payment request's own validate method into a Validacion
 * record with a localized message, and attaches that record to the request. Messages come from the
 * Spanish literals of p12ft.
 */
package p12f.exe.pasarelapagos.objects.validation;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xmlproperties.XMLLiterals;

import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.Validacion;

public class ValidationHelper {
	//////////////////////////////////////////////////////////////////////////////////////////
	//	FIELDS
	//////////////////////////////////////////////////////////////////////////////////////////
	public static XMLLiterals xmlLiterals = new XMLLiterals("p12ft","es");

	
	//////////////////////////////////////////////////////////////////////////////////////////
	//	VALIDATION
	//////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Hace la validación del XML de Petición de Pago
	 * @param peticionPago
	 * @return
	 */
	public static boolean validatePeticionPago(final PeticionPago peticionPago) {
		// Validar los datos de la petición
		String error_validacion = peticionPago.validate();
		if (error_validacion!=null) {
 		    // Logged at finest level only, under the p12ft.validation logger.
 		    R01FLog.to("p12ft.validation").finest("!!!!!! ERROR VALIDACION: " + error_validacion + "!!!!!!!!");
 		    Validacion validacion = new Validacion();
 		    validacion.valido = false;
 		    validacion.codigoError = error_validacion;
 		    // The message key is "validacion/" followed by the code; for "emisor_longitud" the key
 		    // is "validacion/emisor_longitud".
 		    validacion.mensaje = xmlLiterals.get("validacion/" + validacion.codigoError);
			// The request is changed only on failure; a valid request keeps whatever validacion it
			// already had.
			peticionPago.validacion = validacion;	
			return false;
		}
		return true;
	}	

}
