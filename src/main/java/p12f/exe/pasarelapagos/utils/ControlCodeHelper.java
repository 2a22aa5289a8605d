/*
 * Validates the check digits of a payment's issuer code and reference against values recomputed
 * from the fields of DatosPago, choosing the algorithm by format code and validation type.
 * compruebaCC is the entry point: it sends format 507 to a modulo-97 sum and formats 502, 508, 521
 * and 522 to a weighted issuer digit plus a weighted modulo-97 reference code. Format 522 carries
 * two reference codes, one for the voluntary period and one for the surcharge period. Periods are
 * looked up in periodosPago by fixed names. Every method is static and keeps no state.
 */
package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.log.R01FLog;

import java.util.StringTokenizer;

import p12f.exe.pasarelapagos.objects.DatosPago;
import p12f.exe.pasarelapagos.objects.PeriodoPago;

public class ControlCodeHelper {
	
	/**
	 * NO_VALIDAR passes without any check, and traffic validation only knows format 507. Any other
	 * pairing of validation type and format, including an unknown format, falls through and
	 * returns false.
	 */
	public static boolean compruebaCC(DatosPago datosPago) {
		int tipoValidacion = datosPago.validar;
		
		if (tipoValidacion == DatosPago.NO_VALIDAR) return true;
			
		if (tipoValidacion == DatosPago.VALIDACION_NORMAL) {
			if ("507".equals(datosPago.formato))
				return validarDC57(datosPago);
			else if ("502".equals(datosPago.formato))
				return validarDC60(datosPago);
			else if ("508".equals(datosPago.formato))
				return validarDC60(datosPago);
			else if ("521".equals(datosPago.formato))
				return validarDC60(datosPago);
			else if ("522".equals(datosPago.formato))
				return validarDC60(datosPago);
		} else if (tipoValidacion == DatosPago.VALIDACION_TRAFICO) {
			if (datosPago.formato.equals("507"))
				return validarDC57NoEstandar(datosPago);
		}

		return false;
	}
	
	public static boolean validarDC57(DatosPago datosPago){
		
		// The last two characters of the reference are its check digits. obtenerDCReferencia57
		// sums only the prefix before them, so the reference needs at least two characters.
		String dcReferencia = datosPago.referencia.substring(datosPago.referencia.length()-2);
		
		String dcReferenciaTest = obtenerDCReferencia57(datosPago);
		
		if (dcReferencia.equals(dcReferenciaTest))
			return true;
		else
			return false;
	}
	
	public static String obtenerDCReferencia57(DatosPago datosPago) {
		
		// The leading part stops four characters before the end and the suffix takes the last
		// three, so the fourth-last character of the issuer code is in neither number.
		long codigoClienteEntidad = Long.parseLong(datosPago.emisor.substring(0,datosPago.emisor.length()-4));
		long sufijo = Long.parseLong(datosPago.emisor.substring(datosPago.emisor.length()-3));
		long referencia = Long.parseLong(datosPago.referencia.substring(0,datosPago.referencia.length()-2));
 
        // The "periodoNormal" entry must be present, and its identificacion must parse as a long.
        PeriodoPago pp = datosPago.periodosPago.get("periodoNormal");
        
		long idtributaria = Long.parseLong(pp.identificacion);
		long importe = pp.importe;
		
		long sum = codigoClienteEntidad+sufijo+referencia+idtributaria+importe;
		
		long mod = sum % 97;
		// The check digits come from the first two decimals of mod/97. For example, mod 48 gives
		// 0.4948..., which yields "49" and a code of 100 - 49 = 51.
		double divisor = mod/97.0;

		String divisorString = Double.toString(divisor);
		// Only mod 0 prints with a single decimal, as "0.0". Padding it to "0.00" keeps the
		// two-character substring in range, and the following test then returns "00".
		if (divisorString.length()==3) divisorString += "0";
		int coma = divisorString.indexOf('.');
		if (coma > 0)
			divisorString=divisorString.substring(coma+1,coma+3);
		else {
			coma = divisorString.indexOf(',');
			if (coma > 0) divisorString=divisorString.substring(coma+1,coma+3);
		}
		if (divisorString.equalsIgnoreCase("00") || divisorString.equalsIgnoreCase("0")) return "00";

		int dc = 100-Integer.parseInt(divisorString);

		String dcString = Integer.toString(dc);
		// Codes below ten are zero-padded to two characters. For example, mod 95 gives "97", and
		// 100 - 97 = 3 becomes "03".
		if (dcString.length() == 1) dcString = "0"+ dc;

		return dcString;
	}
	
	public static boolean validarDC60(DatosPago datosPago) {
	 
		// The last character of the issuer code is its check digit. obtenerDCEmisor60 recomputes
		// it from the first five digits.
		String dcEmisor = datosPago.emisor.substring(datosPago.emisor.length()-1);
		String dcEmisorTest = obtenerDCEmisor60(datosPago.emisor);
		String dcReferencia = "";
		String dcReferenciaTest = "";
		// Format 522 ends in four check characters: the voluntary-period code followed by the
		// surcharge-period code.
		if ("522".equals(datosPago.formato)) {
			dcReferencia = datosPago.referencia.substring(datosPago.referencia.length()-4);
			dcReferenciaTest = obtenerDCReferencia60_recargo(datosPago);
		} else {
			dcReferencia = datosPago.referencia.substring(datosPago.referencia.length()-2);
			dcReferenciaTest = obtenerDCReferencia60(datosPago);
		}
 
		// A wrong issuer digit fails the payment whatever the reference holds.
		if (!dcEmisor.equals(dcEmisorTest))
			return false;
		else if (dcReferencia.equals(dcReferenciaTest))
			return true;
		else
			return false;
	}
	
	/**
	 * The first five digits are weighted 6, 5, 4, 3 and 2 and summed modulo 11, and a remainder of
	 * 10 maps to 0 so the result stays one digit. For example, "123456" gives 6+10+12+12+10 = 50,
	 * and 50 % 11 = 6, which matches its last digit.
	 */
	public static String obtenerDCEmisor60(String codigoEmisor) {
 
		int sum = 0;
		int parteEntera = 0;
	    
		int dig1 = Integer.parseInt(codigoEmisor.substring(0,1));
	    int dig2 = Integer.parseInt(codigoEmisor.substring(1,2));
	    int dig3 = Integer.parseInt(codigoEmisor.substring(2,3));
	    int dig4 = Integer.parseInt(codigoEmisor.substring(3,4));
	    int dig5 = Integer.parseInt(codigoEmisor.substring(4,5));
 
	    dig1 = dig1*6;
	    dig2 = dig2*5;
	    dig3 = dig3*4;
	    dig4 = dig4*3;
	    dig5 = dig5*2;
 
	    sum = dig1+dig2+dig3+dig4+dig5;  
	    	    
	    parteEntera = sum%11;

	    if (parteEntera == 10)
	    	parteEntera = 0;
	    
	    return Integer.toString(parteEntera); 
	}
	
	public static String obtenerDCReferencia60(DatosPago datosPago) {
		
		long emisor = Long.parseLong(datosPago.emisor);
		// Only the first ten characters of the reference enter the sum, so it must be at least ten
		// long.
		long references = Long.parseLong(datosPago.referencia.substring(0,10));
		
		PeriodoPago pp = datosPago.periodosPago.get("periodoNormal");
	 
		String identVol = pp.identificacion;
		long identt = Long.parseLong(identVol);
		long imp = pp.importe;
		
		long t1 = emisor;
		long t2 = references;
		long t3 = identt+imp;
		long t1m = t1*76;
		long t2m = t2*9;
		// The sum is emisor*76 + reference*9 + (identification + amount - 1)*55, reduced modulo
		// 97.
		long t3m = (t3-1)*55;
		
		long sum = t1m + t2m + t3m;
		long mod = sum % 97;
		double divisor = mod/97.0;

		R01FLog.to("p12ft.controlCode").info("Num Division:" + divisor);

		String divisorString = Double.toString(divisor);
		String parteDecimal = "";
		int coma = divisorString.indexOf('.');
		// The second token holds every decimal digit, and only the first two are kept. Mod 0
		// prints as "0.0", whose single decimal is padded to "00", giving a code of 99.
		if (coma > 0){
			StringTokenizer st = new StringTokenizer(divisorString,".");
			st.nextToken();
			parteDecimal = st.nextToken();
			if (parteDecimal.length()== 1){
				parteDecimal += "0";
				divisorString = parteDecimal;			
			}
			else{
				divisorString = parteDecimal.substring(0,2);			
			}
		}
		else {
			coma = divisorString.indexOf(',');
			if (coma > 0){
				StringTokenizer st = new StringTokenizer(divisorString,",");
				st.nextToken();
				parteDecimal = st.nextToken();
				if (parteDecimal.length()==1){
					parteDecimal+= "0";
					divisorString=parteDecimal;
				}
				else {	
					divisorString=parteDecimal.substring(0,2);
				}
			}
		}

		// The code here is 99 minus the two decimals, where format 507 uses 100. For example, mod
		// 48 gives "49" and a code of 50.
		int dc = 99-Integer.parseInt(divisorString);
		String dcString = Integer.toString(dc);
		if (dcString.length()==1) dcString = "0"+dcString;
				
		if (dcString.equals("00")) dcString = "99";
		return dcString;
	}
	
	public static String obtenerDCReferencia60_recargo(DatosPago datosPago) {
		
		long emisor = Long.parseLong(datosPago.emisor);
	
		long references = Long.parseLong(datosPago.referencia.substring(0,10));

		// Both "periodoVoluntario" and "periodoConRecargo" must be present.
		PeriodoPago ppvol = datosPago.periodosPago.get("periodoVoluntario");
		
		String identVol = ppvol.identificacion;
		long identtVol = Long.parseLong(identVol);
		long impVol = ppvol.importe;
		
		PeriodoPago pprecargo = datosPago.periodosPago.get("periodoConRecargo");
			
		String identRec = pprecargo.identificacion;
		long identtRec = Long.parseLong(identRec);
		long impRec = pprecargo.importe;

		// SIN RECARGO: SI EL IMPORTE ES 0 Y EL IDENTIFICADOR TERMINA EN 0000, EL IDENTIFICADOR SE PONE A 0.
		if (impRec==0 && identRec.endsWith("0000")){
			identtRec = 0;
			R01FLog.to("p12ft.controlCode").info("SIN RECARGO > IDENTIFICADOR A 0s");
		}
		
		long t1 = emisor;
		long t2 = references;
		long t3vol = identtVol+impVol;
		long t3rec =  identtRec+impRec;
		
		long t1m = t1*76;
		long t2m = t2*9;
		long t3mvol = (t3vol-1)*55;
		long t3mrec = (t3rec-1)*55;
		
		long sumVol = t1m + t2m + t3mvol;
		long sumRec = t1m + t2m + t3mrec;

		// The weights match obtenerDCReferencia60, and the issuer and reference terms are shared.
		// Only the period term differs between the two codes.
		long modVol = sumVol % 97;
		long modRec = sumRec % 97;
		
		double divisorVol = modVol/97.0;
		double divisorRec = modRec/97.0;
		
		String divisorStringVol = Double.toString(divisorVol);
		String divisorStringRec = Double.toString(divisorRec);
		
		String parteDecimalVol = "";		
		int coma = divisorStringVol.indexOf('.');
		if (coma > 0){
			StringTokenizer st = new StringTokenizer(divisorStringVol,".");
			st.nextToken();
			parteDecimalVol = st.nextToken();
			if (parteDecimalVol.length()==1){
				parteDecimalVol += "0";
				divisorStringVol = parteDecimalVol;			
			}
			else{
				divisorStringVol = parteDecimalVol.substring(0,2);			
			}
		}
		else {
			coma = divisorStringVol.indexOf(',');
			if (coma > 0){
				StringTokenizer st = new StringTokenizer(divisorStringVol,",");
				st.nextToken();
				parteDecimalVol = st.nextToken();
				if (parteDecimalVol.length()==1){
					parteDecimalVol+= "0";
					divisorStringVol=parteDecimalVol;
				}
				else {	
					divisorStringVol=parteDecimalVol.substring(0,2);
				}
			}
		}
		// parteDecimalVol is reused here as scratch space. The voluntary digits are already stored
		// in divisorStringVol, so overwriting it does not change that result.
		coma = divisorStringRec.indexOf('.');
		R01FLog.to("p12ft.controlCode").info("Cálculo comoIndex:" + coma);
		R01FLog.to("p12ft.controlCode").info("strDecimalesRec:" + divisorStringRec);
		
		if (coma > 0){
			StringTokenizer st = new StringTokenizer(divisorStringRec,".");
			st.nextToken();
			parteDecimalVol = st.nextToken();
			if (parteDecimalVol.length()==1){
				parteDecimalVol += "0";
				divisorStringRec = parteDecimalVol;			
			}
			else{
				divisorStringRec = parteDecimalVol.substring(0,2);			
			}
		}
		else {
			coma = divisorStringRec.indexOf(',');
			if (coma > 0){
				StringTokenizer st = new StringTokenizer(divisorStringRec,",");
				st.nextToken();
				parteDecimalVol = st.nextToken();
				if (parteDecimalVol.length()==1){
					parteDecimalVol+= "0";
					divisorStringRec=parteDecimalVol;
				}
				else {	
					divisorStringRec=parteDecimalVol.substring(0,2);
				}
			}
		}
 		
		int dcvol = 99-Integer.parseInt(divisorStringVol);
		String dcStringVol = Integer.toString(dcvol);
		if (dcStringVol.length()==1) dcStringVol = "0"+dcStringVol;
		
		if (dcStringVol.equals("00")) dcStringVol = "99";

		int dcrec = 99-Integer.parseInt(divisorStringRec);
		String dcStringRec = Integer.toString(dcrec);
		if (dcStringRec.length()==1) dcStringRec = "0"+dcStringRec;
		
		if (dcStringRec.equals("00")) dcStringRec = "99";
		
		// The voluntary code comes first, matching the order of the four trailing characters that
		// validarDC60 compares.
		return dcStringVol+dcStringRec;
	}

	public static boolean validarDC57NoEstandar(DatosPago datosPago){
		
		String dcReferencia = datosPago.referencia.substring(datosPago.referencia.length()-2);
		
		String dcReferenciaTest = obtenerDCReferencia57NoEstandar(datosPago);
		
		if (dcReferencia.equals(dcReferenciaTest))
			return true;
		else
			return false;
	}
 
	public static String obtenerDCReferencia57NoEstandar(DatosPago datosPago){

		long codigoClienteEntidad = Long.parseLong(datosPago.emisor.substring(0,datosPago.emisor.length()-4));
		long sufijo = Long.parseLong(datosPago.emisor.substring(datosPago.emisor.length()-3));

		long referencia = Long.parseLong(datosPago.referencia.substring(0,datosPago.referencia.length()-2));
		
		// The sum mirrors obtenerDCReferencia57 without the period identification and amount, so
		// this path never reads periodosPago.
		long sum = codigoClienteEntidad+sufijo+referencia;
		long mod = sum % 97;

		double divisor = mod/97.0;
		
		// Mod 0 returns "00" before any string formatting is done.
		if (divisor == 0)
			return "00";
		
		String divisorString = Double.toString(divisor);		
		int coma = divisorString.indexOf('.');
		if (coma > 0)
			divisorString=divisorString.substring(coma+1,coma+3);
		else {
			coma = divisorString.indexOf(',');
			if (coma > 0) divisorString=divisorString.substring(coma+1,coma+3);
		}
		if (divisorString.equalsIgnoreCase("00") || divisorString.equalsIgnoreCase("0")) return "00";

		int dc = 100-Integer.parseInt(divisorString);

		String dcString = Integer.toString(dc);
		if (dcString.length() == 1) dcString = "0"+ dc;

		return dcString;
	}
}
