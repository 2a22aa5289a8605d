/*
 * Reads three XML files from fixed paths, turns each into an object with XOManager and the
 * "objectMapPath" map from the "p12ft" properties, puts them together in a PaymentGatewayData and
 * converts that to a v1 PeticionPago. The result is printed and written to a file. Each read has
 * its own try, so a failed read only prints its error and leaves that part null, and the
 * conversion still runs with the null part. Each stream is closed before the next one is opened.
 */
package p12f.exe.pasarelapagos.transformer.test;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.transformer.ObjectTransformer;
import p12f.exe.pasarelapagos.transformer.ObjectTransformerAPI;
import p12f.exe.pasarelapagos.transformer.ObjectTransformerException;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;

/**
 * Lee de disco un objeto 'PaymentData' compuesto por un 'PEticionPagoRequest', un 'ProtocolData' y un 'PresentationData', 
 * los convierte en un objeto 'PeticionPago' de la versión v1 de la pasarela de pagos.
 *
 */

public class TestConverterPaymentToPeticionPago {
	public static String PATH_PETICIONPAGO_ORIGINAL = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldOriginal.xml";	
	public static String PATH_PAYMENT_REQUEST = "d:\\eAdmin\\config\\p12f\\PaymentRequestData.xml";		
	public static String PATH_PROTOCOL_REQUEST = "d:\\eAdmin\\config\\p12f\\ProtocolData.xml";		
	public static String PATH_PRESENTATION_REQUEST = "d:\\eAdmin\\config\\p12f\\PresentationData.xml";				
	public static String PATH_PETICIONPAGO_FINAL = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldFinal.xml";		
	
	
	public static void main(String[] args) throws ObjectTransformerException, XOMarshallerException, IOException {	
		FileInputStream fis = null;
		PaymentRequestData paymentRequestData=null;
		ProtocolData protocolData=null;
		PresentationRequestData presentationData=null;
					
		// The stream is opened outside the try, so a missing file ends main with
		// FileNotFoundException instead of being caught below.
		fis = new FileInputStream(PATH_PAYMENT_REQUEST);
		try {
			System.out.println("Leer y convertir PaymentRequestData");
			// A file that holds another type fails this cast with ClassCastException, which the
			// catch below also takes.
			paymentRequestData = (PaymentRequestData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),fis);
			System.out.println("Leido y convertido");
		} catch (Exception ex) {
			System.out.println("Error al convertir de XML:paymentRequestData a Objeto");
			ex.printStackTrace();
		}
		fis.close();				
		fis = new FileInputStream(PATH_PROTOCOL_REQUEST);
		try {
			System.out.println("Leer y convertir ProtocolData");
			protocolData = (ProtocolData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),fis);
			System.out.println("Leeido y convertido.");
		} catch (Exception ex) {
			System.out.println("Error al convertir de XML:protocolData a Objeto");
			ex.printStackTrace();
		}
		fis.close();						
		fis = new FileInputStream(PATH_PRESENTATION_REQUEST);
		try {
			System.out.println("Leer y convertir PresentationRequestData");
			presentationData = (PresentationRequestData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),fis);
			System.out.println("Leeido y convertido.");
		} catch (Exception ex) {
			System.out.println("Error al convertir de XML:presentationData a Objeto");
			ex.printStackTrace();
		}
		fis.close();


		// Declared as the ObjectTransformerAPI interface, so only the methods of that interface
		// are used here.
		ObjectTransformerAPI transformer = new ObjectTransformer();
		PaymentGatewayData paymentGatewayData = new PaymentGatewayData();
		paymentGatewayData.paymentRequestData=paymentRequestData;
		paymentGatewayData.protocolData=protocolData;
		paymentGatewayData.presentationData=presentationData;
		
		System.out.println("proceso de conversion......");
		// An ObjectTransformerException is not caught and ends main.
		PeticionPago oldPeticionPago = transformer.transformToOldPaymentData(paymentGatewayData);
		System.out.println("Conversion OK.......");			
		System.out.println(oldPeticionPago.toXML());		
		// toXML is called a second time here, so the file gets the XML again and not the printed
		// text.
		_writeToFile(PATH_PETICIONPAGO_FINAL,oldPeticionPago.toXML());			
	}
	
	 /**
	  * Passing false to FileOutputStream truncates an existing file, and PrintStream encodes the
	  * text with the platform default charset.
	  */
	 private static void _writeToFile(String path,String xmlStr) throws IOException {
			FileOutputStream fos = new FileOutputStream(path,false);
		    PrintStream ps= new PrintStream(fos);    
		    ps.print(xmlStr);    			
		    fos.close();
		    ps.close();
	}	
}
