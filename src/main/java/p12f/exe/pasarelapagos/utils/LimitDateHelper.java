package p12f.exe.pasarelapagos.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

public class LimitDateHelper {
	
	public static boolean compruebaFecha(PeticionPago peticionPago) {
		// validar 0 skips the check, 1 and 2 both check the date, and any other value fails.
		int tipoValidacion = peticionPago.datosPago.validar;
		
		if (tipoValidacion == DatosPago.NO_VALIDAR) {
			return true;
			
		} else if ((tipoValidacion == DatosPago.VALIDACION_NORMAL) ||
				   (tipoValidacion == DatosPago.VALIDACION_TRAFICO)) {
			
			return realizarComprobacionFecha(peticionPago);
		}

		return false;
	}

	/* La validación de fecha rige de forma diferente según el tipo de referencia:
	 *
	 *	F508: Se valida la fecha fin del periodo normal sólo si el periodo lo indica.
	 *
	 *	F507: Cuando el sufijo es inferior a "500", NO SE VALIDA la fecha.
	 *	F507 (resto de casos): Se valida la fecha fin del periodo normal si el periodo lo indica.
	 *
	 *	F502: No se valida fecha.
	 *
	 *	F521, F522: No se valida fecha.
	 */
	public static boolean realizarComprobacionFecha(PeticionPago peticionPago) {

		// ===== Caso 1: F507 ================================================
		if (peticionPago.datosPago.formato.equals("507")) {
			// The suffix is the last three emisor characters. Below 500 no date is checked.
			String sufijo = peticionPago.datosPago.emisor.substring(peticionPago.datosPago.emisor.length()-3);
			int numeroSufijo = Integer.parseInt(sufijo);
			if (numeroSufijo < 500) return true;

			PeriodoPago pp = peticionPago.datosPago.periodosPago.get("periodoNormal");
			// A missing normal period fails the check instead of skipping it.
			if (pp == null) return false;
			if (!pp.validarFechaFin) // El periodo no exige validar la fecha fin.
				return true;
			else
				return comprobarFecha(pp.fechaFin);

		// ===== Caso 2: F502 ================================================
		} else if (peticionPago.datosPago.formato.equals("502")) {
			return true;

		// ===== Caso 3: F508 ================================================
		} else if (peticionPago.datosPago.formato.equals("508")) {
			
			PeriodoPago pp = peticionPago.datosPago.periodosPago.get("periodoNormal");
			if (pp == null) return false;
			if (!pp.validarFechaFin) // El periodo no exige validar la fecha fin.
				return true;
			else
				return comprobarFecha(pp.fechaFin);

		// ===== Caso 4: F521 ================================================
		} else if (peticionPago.datosPago.formato.equals("521")) {
			return true;

		// ===== Caso 5: F522 ================================================
		} else if (peticionPago.datosPago.formato.equals("522")) {
			return true;
		}
		
		// Formats not listed fail.
		return false;
	}


	public static boolean comprobarFecha(String fechaFinPago) {
		// Si no tienen fecha, se puede pagar
		if (fechaFinPago == null) return true;
		
		if (!comprobarFechaCorrecta(fechaFinPago)) return false;

		// Establecemos el siglo actual
		Calendar c2 = Calendar.getInstance();
		String año = Integer.toString(c2.get(Calendar.YEAR));
		// The century comes from the current year. In 2024, "311225" becomes 31 December 2025.
		int intDecenio = Integer.parseInt(año.substring(0,2));
		Date d1 = new Date();
		
		int dia = Integer.parseInt(fechaFinPago.substring(0,2)); 
		int mes = Integer.parseInt(fechaFinPago.substring(2,4));
		int annio = Integer.parseInt(intDecenio +fechaFinPago.substring(4,6));
	
		Calendar calFechaFin = Calendar.getInstance();

		calFechaFin.set(Calendar.DAY_OF_MONTH,dia);
		calFechaFin.set(Calendar.MONTH,mes - 1);
		calFechaFin.set(Calendar.YEAR,annio);

		Date d2 = calFechaFin.getTime();

		// calFechaFin keeps the current time of day and is built after d1. So a payment on the end
		// date itself still passes, and it fails from the next day on.
		if (d1.compareTo(d2)>0) 
			return false;
		else
			return true;
	}

	/**
	 * Comprueba si la fecha es una fecha válida <code> DDMMAA </code>. 
	 *
	 * @param fecha La fecha
	 * @return true si es correcta, false en caso contrario.
	 */
	
	public static boolean comprobarFechaCorrecta(String fecha) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy");
	
	    //Comprobar longitud correcta fecha
	    if (fecha.trim().length() != dateFormat.toPattern().length())
	        return false;
	    
	    // Strict parsing rejects impossible dates such as "310225" or "290223", while "290224"
	    // passes.
	    dateFormat.setLenient(false);
	
	    try {
	        //Si la fecha no es válida en el formato indicado se lanza una excepción
	        dateFormat.parse(fecha.trim());
	    }catch (java.lang.Exception pe) {
	        return false;
	    }
	    
	    return true;
	}
	
	/**
	 * Formatea en <code> DDMMAA </code> la fecha formada por el año dentro del
	 * decenio actual y el día juliano introducidos.
	 */
	public static String formatearFecha(String año, String fechaJuliana) {
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy");
		String anioActual = dateFormatter.format(new Date());

		int intDecenioActual = Integer.parseInt(anioActual.substring(2,3)); 

		String strDecenioActual = String.valueOf(intDecenioActual);

		// The year is "20", then the third digit of the current year, then año. In 2024, año "5"
		// gives 2025, so año is expected to be a single digit.
		String anioCompleto = "20" + strDecenioActual  + año;

		// Asignamos el año y la fecha juliana
		Calendar calFecha = Calendar.getInstance();
		calFecha.set(Calendar.YEAR, Integer.parseInt(anioCompleto));
		// Calendar is lenient by default, so a day number past the end of the year rolls into the
		// next year.
		calFecha.set(Calendar.DAY_OF_YEAR, Integer.parseInt(fechaJuliana));
		
		// Convertimos la fecha a un objeto Date
		Date d1 = calFecha.getTime();
		
		// Y la fecha la formateamos en el SimpleDateFormat con los caracteres definidos
		dateFormatter = new SimpleDateFormat("ddMMyy");
		
		return dateFormatter.format(d1);
	}
	
	
	/**
	 * Null means there is no limit. That covers a null id, a 507 suffix below 500, all-zero 521 or
	 * 522 fields, 508 and unknown formats. The id must be long enough for the positions read, or
	 * substring throws.
	 */
	public static Date obtenerFechaLimiteDePagoID(String pagoID) {
		if(pagoID == null) return null;

		Date formatoFecha = new Date(); 
		String strFormato = pagoID.substring(2,5); // Formato de la referencia
		
		// Establecemos el siglo
		String strYYYY = null;
		Calendar calHoy = Calendar.getInstance();
		String año = Integer.toString(calHoy.get(Calendar.YEAR));
		int intDecenio = Integer.parseInt(año.substring(0,2));

		// calLimite keeps the current time of day; only the date fields are set.
		Calendar calLimite = Calendar.getInstance();

		// Comprobamos el tipo de formato
		if (strFormato.equals("507")) {
			// Con sufijos menores de 500 no hay fecha límite
			String strSufijo = pagoID.substring(13,16);
			// For format 507 the suffix sits at 13-15 and the DDMMYY date at 29-34.
			int intSufijo = Integer.parseInt(strSufijo);
			if(intSufijo < 500) return null;												
			
			String strFecha = pagoID.substring(29,35);
			calLimite.set(Calendar.DAY_OF_MONTH,Integer.parseInt(strFecha.substring(0,2)));
			calLimite.set(Calendar.MONTH,Integer.parseInt(strFecha.substring(2,4))-1);
			calLimite.set(Calendar.YEAR,Integer.parseInt(intDecenio + strFecha.substring(4,6)));
			
			formatoFecha = calLimite.getTime();
		} else if (strFormato.equals("521")) {
			String strDecenioDevengo = pagoID.substring(27,29); // Decenio de devengo
			String strFecha = pagoID.substring(29,33); // Fecha de devengo
				
			// Si los dos campos anteriores son ceros -> no hay fecha -> volver nulo
			if(strDecenioDevengo.equalsIgnoreCase("00") && strFecha.equalsIgnoreCase("0000")) return null;
			
			int nDecenioDevengo = Integer.parseInt(strDecenioDevengo);
				
				// Comprobamos también la variable juliana para saber si calculamos el decenio del año actual
		
			int yJuliana = Integer.parseInt(pagoID.substring(29,30));
			int nDecenio = Integer.parseInt(strDecenioDevengo.substring(0,1));
			// The year is built from the century, the decade digit and the year digit. With decade
			// "29" and date "0045", 9 > 0 raises the decade to 3, giving day 45 of 2030, which is
			// 14 February.
			if( (nDecenioDevengo % 10) > yJuliana) {
				nDecenio++;
			}
		
			strYYYY = String.valueOf(intDecenio) + String.valueOf(nDecenio) + strFecha.substring(0,1);
		
			calLimite.set(Calendar.YEAR, Integer.parseInt(strYYYY));
			calLimite.set(Calendar.DAY_OF_YEAR, Integer.parseInt(strFecha.substring(1,4)));
			formatoFecha = calLimite.getTime();

		} else if (strFormato.equals("522")) {
			String strDecenioDevengo = pagoID.substring(28,30);
			// The liquidation limit sits at 42-45. When it is "0000", the accrual date at 30-33 is
			// used instead.
			String strFecha = pagoID.substring(42,46);
			
			int nDecenioDevengo = Integer.parseInt(strDecenioDevengo);
			// Si no hay fecha límite de la liquidación entonces cogemos la fecha de devengo
			if (strFecha.equalsIgnoreCase("0000")) {
				strFecha = pagoID.substring(30,34);
			}
				
			// Si los dos campos anteriores son ceros -> no hay fecha -> volver nulo
			if (strDecenioDevengo.equalsIgnoreCase("00") && strFecha.equalsIgnoreCase("0000")) return null;
				
				// Comprobamos también la variable juliana para saber si calculamos el decenio del año actual
				int yJuliana = Integer.parseInt(strFecha.substring(0,1));
				
				// Si la unidad del decenio de devengo supera el dígito del año de la fecha, se pasa al decenio siguiente
				int nDecenio = Integer.parseInt(strDecenioDevengo.substring(0,1));
				if( (nDecenioDevengo % 10) > yJuliana) {
					nDecenio++;	
				}

				strYYYY = String.valueOf(intDecenio) + String.valueOf(nDecenio) + strFecha.substring(0,1);

				calLimite.set(Calendar.YEAR, Integer.parseInt(strYYYY));
				calLimite.set(Calendar.DAY_OF_YEAR, Integer.parseInt(strFecha.substring(1,4)));
				formatoFecha = calLimite.getTime();

		} else if (strFormato.equals("508")) {	
			return null;
		} else {
			return null;
		}
		
		return formatoFecha;
							
	}
	
}
