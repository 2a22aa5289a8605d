/*
 * Converts in the opposite direction. A v1 PeticionPago is read with the "objectMapPathV1" map and
 * turned into a PaymentGatewayData by transformToNewPaymentData. Its three parts are then printed
 * and written to the same three paths that TestConverterPaymentToPeticionPago reads, so running
 * this class first gives the other one its input.
 */
package p12f.exe.pasarelapagos.transformer.test;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.transformer.ObjectTransformer;
import p12f.exe.pasarelapagos.transformer.ObjectTransformerAPI;
import p12f.exe.pasarelapagos.transformer.ObjectTransformerException;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;

/**
 * Lee de disco un objeto 'PeticionPago' de la versión v1 de la pasarela de pagos y los convierte en 
 * un objeto 'PaymentData' compuesto por un 'PEticionPagoRequest', un 'ProtocolData' y un 'PresentationData'
 *
 */

public class TestConverterPeticionPagoToPayment {
	public static String PATH_PETICIONPAGO_ORIGINAL = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldOriginal.xml";	
	public static String PATH_PAYMENT_REQUEST = "d:\\eAdmin\\config\\p12f\\PaymentRequestData.xml";		
	public static String PATH_PROTOCOL_REQUEST = "d:\\eAdmin\\config\\p12f\\ProtocolData.xml";		
	public static String PATH_PRESENTATION_REQUEST = "d:\\eAdmin\\config\\p12f\\PresentationData.xml";				
	public static String PATH_PETICIONPAGO_FINAL = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldFinal.xml";		
	
	
	public static void main(String[] args) throws ObjectTransformerException, XOMarshallerException, IOException {	

		FileInputStream fis = null;
		PeticionPago peticionPagoV1=null;
		
		fis = new FileInputStream(PATH_PETICIONPAGO_ORIGINAL);
		// The finally closes the stream even when the XML can't be read, and the read error still
		// ends main.
		try {
			peticionPagoV1 = (PeticionPago)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"),fis);
		} finally {
			fis.close();
		}
		
		ObjectTransformerAPI transformer = new ObjectTransformer();
		PaymentGatewayData paymentGatewayData = transformer.transformToNewPaymentData(peticionPagoV1);
		
		System.out.println(paymentGatewayData.paymentRequestData.toXML());
		System.out.println(paymentGatewayData.protocolData.toXML());			
		System.out.println(paymentGatewayData.presentationData.toXML());		
		// Each write replaces the earlier content of its file.
		_writeToFile(PATH_PAYMENT_REQUEST,paymentGatewayData.paymentRequestData.toXML());			
		_writeToFile(PATH_PROTOCOL_REQUEST,paymentGatewayData.protocolData.toXML());			
		_writeToFile(PATH_PRESENTATION_REQUEST,paymentGatewayData.presentationData.toXML());			
	}
	
	 private static void _writeToFile(String path,String xmlStr) throws IOException {
			FileOutputStream fos = new FileOutputStream(path,false);
		    PrintStream ps= new PrintStream(fos);    
		    ps.print(xmlStr);    			
		    fos.close();
		    ps.close();
	}	
}
