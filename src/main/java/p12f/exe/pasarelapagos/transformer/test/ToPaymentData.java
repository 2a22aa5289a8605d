/*
 * Reads one PaymentRequestData from a fixed path with the "objectMapPath" map and walks the values
 * of its peticionesPago map.
 */
package p12f.exe.pasarelapagos.transformer.test;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

/**
 * Lee de disco un objeto 'PaymentRequestData' y recorre sus peticiones de pago
 */
public class ToPaymentData {
	public static String PATH_PAYMENT_REQUEST = "d:\\eAdmin\\config\\p12f\\PaymentRequestDataCajaMadrid.xml";		

	public static void main(String[] args) throws FileNotFoundException, XOMarshallerException {
		FileInputStream fis = null;
		PaymentRequestData prd=null;
		
		fis = new FileInputStream(PATH_PAYMENT_REQUEST);		
		try {
			prd = (PaymentRequestData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),fis);
		} finally {
			// A failed close is printed and not thrown, so it can't hide an error from getObject.
			try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
		}

		// Only values are visited and the map keys are not read, in the map's own iteration order.
		Iterator<PeticionPago> it = prd.peticionesPago.values().iterator();
		while (it.hasNext()) {
			PeticionPago pp = it.next();
		}		
	}

}
