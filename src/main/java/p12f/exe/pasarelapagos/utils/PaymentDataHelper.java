/*
 * Builds a CSB payment code from a PeticionPago for one of five numeric formats (502, 507, 508,
 * 521 or 522), and reads an existing code back into issuer, tribute type and format. getOID and
 * getCSBCode parse datosPago.formato and hand the request to that format's builder. Each builder
 * starts from the format's ID_APP default value plus its csbCode constant, then appends fields
 * from datosPago and its payment periods, with amounts zero-padded to a fixed width.
 * getPaymentTypeConfigAttributes goes the other way: it passes datosPago.codigo to the CSBHelpper
 * decoder for the format and returns a map keyed by the three PAYMENTTYPE_ constants. All methods
 * are static and share no state.
 */
package p12f.exe.pasarelapagos.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import p12f.exe.pasarelapagos.objects.PeriodoPago;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.exceptions.CSBFormatException;
import p12f.exe.pasarelapagos.utils.exceptions.PaymentDataHelpperException;

public class PaymentDataHelper {
    /**
     * Keys of the map returned by getPaymentTypeConfigAttributes.
     */
    public static final String PAYMENTTYPE_ADMIN = "PAYMENTTYPE_ADMIN";
    public static final String PAYMENTTYPE_TYPE = "PAYMENTTYPE_TYPE";
    public static final String PAYMENTTYPE_FORMAT = "PAYMENTTYPE_FORMAT";
    public static String getOID(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        // The order ID is the CSB code itself, so it carries the same nulls and exceptions as
        // getCSBCode.
        return getCSBCode(peticionPago);
    }
    public static String getCSBCode(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        // A null or non-numeric formato makes Integer.parseInt throw NumberFormatException, which
        // is unchecked and is not wrapped in PaymentDataHelpperException.
        int formato = Integer.parseInt(peticionPago.datosPago.formato);

        switch (formato) {
        case 507:
            return getCSB507Code(peticionPago);
        case 508:
            return getCSB508Code(peticionPago);
        case 522:
            return getCSB522Code(peticionPago);
        case 521:
            return getCSB521Code(peticionPago);
        case 502:
            return getCSB502Code(peticionPago);
        }

        // Any format outside the five cases returns null instead of throwing, so callers must
        // check for null.
        return null;
    }
    public static String getCSB507Code(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        String csbCode = CSBConstants.CSB507.ID_APP.defaultValue + CSBConstants.CSB507.csbCode;
        String emisorCSB = null;
        String sufijoCSB = null;

        try {
            // The emisor must have two hyphen-separated parts: "04833001-501" gives emisorCSB
            // "04833001" and sufijoCSB "501", and any third token is ignored. A null emisor or
            // null datosPago raises NullPointerException, and a missing second token raises
            // NoSuchElementException; both become PaymentDataHelpperException.
            StringTokenizer st = new StringTokenizer(peticionPago.datosPago.emisor, "-");
            emisorCSB = st.nextToken();
            sufijoCSB = st.nextToken();

        } catch (NullPointerException nulEx) {
            throw new PaymentDataHelpperException("El código del Emisor no sigue un formato correcto : cif_sin_letras - sufijo , p.e.: 04833001-501 ");
        } catch (NoSuchElementException nulEx) {
            throw new PaymentDataHelpperException("El código del Emisor no sigue un formato correcto : cif_sin_letras - sufijo , p.e.: 04833001-501 ");
        }

        PeriodoPago periodoPago = null;

        if ((peticionPago.datosPago != null) && (peticionPago.datosPago.periodosPago != null) && !peticionPago.datosPago.periodosPago.values().isEmpty()) {
            // Only the first value returned by the map's values() iterator is used, so with
            // several periods the one chosen depends on the map's iteration order.
            periodoPago = peticionPago.datosPago.periodosPago.values().iterator().next();

            // This catches only a map that holds a null value, because the surrounding check
            // already rules out an empty map.
            if (periodoPago == null) {
                throw new PaymentDataHelpperException("PeticionPago.datosPago.periodosPago no contiene ningún periodo de Pago");
            }

            // -- Importe : Rellenar con 0 por la izda hasta obtener 10 dígitos
            String importe = Long.toString(periodoPago.importe);

            // Pads on the left to 10 characters, so an importe of 12345 becomes "0000012345".
            // Amounts that already have 10 or more digits are left unchanged.
            while (importe.length() < 10) {
                importe = "0" + importe;
            }

            // Fields are joined in this order: prefix, issuer, suffix, reference, period
            // identification, amount, and the parity digit's default value. Only the amount is
            // padded, and no field's length is checked.
            csbCode += emisorCSB + sufijoCSB + peticionPago.datosPago.referencia + periodoPago.identificacion + importe +
                       CSBConstants.CSB507.DIGITO_PARIDAD.defaultValue;
        } else {
            throw new PaymentDataHelpperException("PeticionPago.datosPago es nulo o no tiene ningun Periodo de Pago");
        }

        return csbCode;
    }
    public static String getCSB502Code(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        String csbCode = CSBConstants.CSB502.ID_APP.defaultValue + CSBConstants.CSB502.csbCode;
        PeriodoPago periodoPago = null;

        if ((peticionPago.datosPago != null) && (peticionPago.datosPago.periodosPago != null) && !peticionPago.datosPago.periodosPago.values().isEmpty()) {
            periodoPago = peticionPago.datosPago.periodosPago.values().iterator().next();

            if (periodoPago == null) {
                throw new PaymentDataHelpperException("PeticionPago.datosPago.periodosPago no contiene ningún periodo de Pago");
            }

            // -- Importe : Rellenar con 0 por la izda hasta obtener 8 dígitos
            String importe = Long.toString(periodoPago.importe);

            while (importe.length() < 8) {
                importe = "0" + importe;
            }

            // Unlike 507, the whole emisor string is appended without splitting on the hyphen, the
            // amount is 8 digits wide, and no parity digit is added. For example, 12345 becomes
            // "00012345".
            csbCode += peticionPago.datosPago.emisor + peticionPago.datosPago.referencia + periodoPago.identificacion + importe;
        } else {
            throw new PaymentDataHelpperException("PeticionPago.datosPago es nulo o no tiene ningun Periodo de Pago");
        }

        return csbCode;
    }
    public static String getCSB508Code(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        String csbCode = CSBConstants.CSB508.ID_APP.defaultValue + CSBConstants.CSB508.csbCode;
        String emisorCSB = null;
        String tesoreroCSB = null;

        emisorCSB = peticionPago.datosPago.emisor;
        // The treasurer entity comes from the request's top-level emisor object, not from
        // datosPago.
        tesoreroCSB = peticionPago.emisor.entidadTesorera;

        // Due date, amount and identification all come from the "periodoNormal" period.
        String fechaLimiteCSB = null;

        PeriodoPago periodoPago = null;

        if ((peticionPago.datosPago != null) && (peticionPago.datosPago.periodosPago != null) && !peticionPago.datosPago.periodosPago.values().isEmpty()) {
            // Unlike the other builders, 508 looks up the period by the key "periodoNormal", so a
            // non-empty map without that key throws the exception below.
            periodoPago = peticionPago.datosPago.periodosPago.get("periodoNormal");

            if (periodoPago == null) {
                throw new PaymentDataHelpperException("PeticionPago.datosPago.periodosPago no contiene ningún periodo de Pago");
            }
            // fechaFin is appended exactly as stored, with no formatting or padding.
            fechaLimiteCSB = periodoPago.fechaFin;

            // -- Importe : Rellenar con 0 por la izda hasta obtener 8 dígitos
            String importe = Long.toString(periodoPago.importe);

            while (importe.length() < 8) {
                importe = "0" + importe;
            }

            // Fields are joined in this order: prefix, treasurer, due date, issuer, reference,
            // identification, and the 8-digit amount, with no parity digit.
            csbCode += tesoreroCSB + fechaLimiteCSB + emisorCSB + peticionPago.datosPago.referencia + periodoPago.identificacion + importe;
        } else {
            throw new PaymentDataHelpperException("PeticionPago.datosPago es nulo o no tiene ningun Periodo de Pago");
        }

        return csbCode;
    }
    public static String getCSB521Code(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        String csbCode = CSBConstants.CSB521.ID_APP.defaultValue + CSBConstants.CSB521.csbCode;
        String emisorCSB = null;

        emisorCSB = peticionPago.datosPago.emisor;

        PeriodoPago periodoPago = null;

        if ((peticionPago.datosPago != null) && (peticionPago.datosPago.periodosPago != null) && !peticionPago.datosPago.periodosPago.values().isEmpty()) {
            periodoPago = peticionPago.datosPago.periodosPago.values().iterator().next();

            if (periodoPago == null) {
                throw new PaymentDataHelpperException("PeticionPago.datosPago.periodosPago no contiene ningún periodo de Pago");
            }

            // -- Importe : Rellenar con 0 por la izda hasta obtener 8 dígitos
            String importe = Long.toString(periodoPago.importe);

            while (importe.length() < 8) {
                importe = "0" + importe;
            }

            // Built the same way as 502 (whole emisor, 8-digit amount), with the format's parity
            // digit default value added at the end.
            csbCode += emisorCSB + peticionPago.datosPago.referencia + periodoPago.identificacion + importe + CSBConstants.CSB521.DIGITO_PARIDAD.defaultValue;
        } else {
            throw new PaymentDataHelpperException("PeticionPago.datosPago es nulo o no tiene ningun Periodo de Pago");
        }

        return csbCode;
    }
    public static String getCSB522Code(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        // Formato 522
        String csbCode = CSBConstants.CSB522.ID_APP.defaultValue + CSBConstants.CSB522.csbCode;
        // datosPago and periodosPago are used without null checks here, so a null in either raises
        // NullPointerException.
        String emisorCSB = peticionPago.datosPago.emisor;

        // Both "periodoVoluntario" and "periodoConRecargo" are required, with identifications of at
        // least 10 characters.
        PeriodoPago periodoPagoVoluntario = peticionPago.datosPago.periodosPago.get("periodoVoluntario");
        PeriodoPago periodoPagoConRecargo = peticionPago.datosPago.periodosPago.get("periodoConRecargo");
        // The length check must run before the substring calls below, which read characters up to
        // index 9 and would otherwise throw StringIndexOutOfBoundsException. A null identificacion
        // raises NullPointerException here.
        if (periodoPagoVoluntario == null || periodoPagoConRecargo == null
            || periodoPagoVoluntario.identificacion.length() < 10 || periodoPagoConRecargo.identificacion.length() < 10) {
            throw new PaymentDataHelpperException("PeticionPago.datosPago.periodosPago necesita periodoVoluntario y periodoConRecargo con identificaciones de 10 caracteres");
        }

        // -- Importe : Rellenar con 0 por la izquierda hasta obtener 8 dígitos
        // ------------ Voluntario
        String importeVoluntario = Long.toString(periodoPagoVoluntario.importe);

        while (importeVoluntario.length() < 8) {
            importeVoluntario = "0" + importeVoluntario;
        }

        // ------------ Con recargo
        String importeRecargo = Long.toString(periodoPagoConRecargo.importe);

        while (importeRecargo.length() < 8) {
            importeRecargo = "0" + importeRecargo;
        }

        // -- Identificación
        String identificacionVoluntario = periodoPagoVoluntario.identificacion;
        String identificacionConRecargo = periodoPagoConRecargo.identificacion;

        // Character 0 is skipped, 1-3 are the tribute, 4-5 the year, 6-9 the date. Tribute and year
        // come only from the voluntary period.
        String tributo = identificacionVoluntario.substring(1, 4);
        String ejercicio = identificacionVoluntario.substring(4, 6);
        String fechaVol = identificacionVoluntario.substring(6, 10);
        // With a voluntary identification of "9TTTYYFFFF", tributo is "TTT", ejercicio is "YY" and
        // fechaVol is "FFFF". Only characters 6 to 9 of the surcharged period's identification are
        // used.
        String fechaRec = identificacionConRecargo.substring(6, 10);

        // Fields are joined in this order: prefix, issuer, reference, tribute, year, voluntary
        // date, voluntary amount, surcharged date, and surcharged amount.
        csbCode += emisorCSB + peticionPago.datosPago.referencia + tributo + ejercicio + fechaVol + importeVoluntario + fechaRec + importeRecargo;

        return csbCode;
    }
    public static Map<String, String> getPaymentTypeConfigAttributes(final PeticionPago peticionPago) throws PaymentDataHelpperException {
        Map<String, String> data = new HashMap<String, String>();

        // Decodes the code already stored in datosPago.codigo rather than building one from the
        // periods.
        String csbCode = peticionPago.datosPago.codigo;
        String cifEmisor = null;
        String tipo = null;
        String identificacion=null;
        try {
            // This exception is thrown inside the try block, but only CSBFormatException is
            // caught, so it propagates unwrapped. A non-numeric formato likewise escapes as
            // NumberFormatException.
            if (csbCode == null) {
                throw new PaymentDataHelpperException("El codigo CSB es nulo (peticionPago.datosPago.codigo ");
            }

            int formato = Integer.parseInt(peticionPago.datosPago.formato);

            switch (formato) {
            case 507: {
                // Each get call runs its own decode over the full code string.
                cifEmisor = CSBHelpper.decode507(csbCode).get(CSBConstants.CSB507.EMISOR);

                tipo = CSBHelpper.decode507(csbCode).get(CSBConstants.CSB507.SUFIJO);
            }


            break;
            case 508: {
            	cifEmisor = CSBHelpper.decode508(csbCode).get(CSBConstants.CSB508.EMISOR);
            	identificacion = CSBHelpper.decode508(csbCode).get(CSBConstants.CSB508.IDENTIFICACION);
            	// For 508, 521 and 502 the tribute is found by decoding the extracted
            	// identification again through the two-argument overload. For 522 it is read
            	// straight from the full code.
            	tipo = CSBHelpper.decode508(identificacion,CSBConstants.CSB508.IDENTIFICACION).get(CSBConstants.CSB508.TRIBUTO);
            }

            break;
            case 522:
            	cifEmisor = CSBHelpper.decode522(csbCode).get(CSBConstants.CSB522.EMISOR);
            	identificacion = CSBHelpper.decode522(csbCode).get(CSBConstants.CSB522.IDENTIFICACION_SIN_RECARGO);
            	tipo = CSBHelpper.decode522(csbCode).get(CSBConstants.CSB522.TRIBUTO);
            	break;
            case 521:
            	cifEmisor = CSBHelpper.decode521(csbCode).get(CSBConstants.CSB521.EMISOR);
           	 	identificacion = CSBHelpper.decode521(csbCode).get(CSBConstants.CSB521.IDENTIFICACION);
           	 	tipo = CSBHelpper.decode521(identificacion,CSBConstants.CSB521.IDENTIFICACION).get(CSBConstants.CSB521.TRIBUTO);
            	break;
            case 502:
            	cifEmisor = CSBHelpper.decode502(csbCode).get(CSBConstants.CSB502.EMISOR);
            	identificacion = CSBHelpper.decode502(csbCode).get(CSBConstants.CSB502.IDENTIFICACION);
            	tipo = CSBHelpper.decode502(identificacion,CSBConstants.CSB502.IDENTIFICACION).get(CSBConstants.CSB502.TRIBUTO);
            	break;
            }

            // For a format outside the five cases no decoder runs, so admin and type are stored as
            // null while the format string is still stored.
            data.put(PAYMENTTYPE_ADMIN, cifEmisor);
            data.put(PAYMENTTYPE_TYPE, tipo);
            data.put(PAYMENTTYPE_FORMAT, peticionPago.datosPago.formato);

            return data;
        } catch (CSBFormatException e) {
            // Decoder format errors are wrapped, so callers only have to handle
            // PaymentDataHelpperException from decoding.
            throw new PaymentDataHelpperException(e);
        }
    }
}
