package p12f.exe.pasarelapagos.transformer.test;

import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.util.encoders.BASE64Encoder;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;

import p12f.exe.pasarelapagos.transformer.ObjectTransformerException;
import p12f.exe.pasarelapagos.v1.objects.Aplicacion;
import p12f.exe.pasarelapagos.v1.objects.Imagen;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;

/**
 * Lee de disco un objeto 'PeticionPago' de la versión v1 de la pasarela de pagos, le añade un objeto serializado
 * como imagen y lo vuelve a escribir y leer
 *
 */
public class ToPeticionPago {
	/**
	 * These are fixed absolute paths. The original file is the same one read by
	 * TestConverterPeticionPagoToPayment.
	 */
	public static String PATH_PETICIONPAGO_ORIGINAL = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldOriginal.xml";	
	public static String PATH_PAYMENT_REQUEST = "d:\\eAdmin\\config\\p12f\\PaymentRequestData.xml";		
	public static String PATH_PROTOCOL_REQUEST = "d:\\eAdmin\\config\\p12f\\ProtocolData.xml";		
	public static String PATH_PRESENTATION_REQUEST = "d:\\eAdmin\\config\\p12f\\PresentationData.xml";				
	public static String PATH_PETICIONPAGO_FINAL2 = "d:\\eAdmin\\config\\p12f\\PeticionPagoOldFinal2.xml";		
	
	
	
	public static void main(String[] args) throws ObjectTransformerException, XOMarshallerException, IOException, ClassNotFoundException {
		// The v1 Aplicacion must be Serializable, or writeObject throws NotSerializableException,
		// which leaves main as an IOException.
		Aplicacion appObject = new Aplicacion();
		FileInputStream fis = null;
		PeticionPago peticionPagoV1=null;
		PeticionPago peticionPagoV2=null;
		
		// leer el xml orifinal y convertirlo a objeto
		fis = new FileInputStream(PATH_PETICIONPAGO_ORIGINAL);
		peticionPagoV1 = (PeticionPago)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"),fis);
		fis.close();
				
		ByteArrayOutputStream   baos= new   ByteArrayOutputStream();     
		ObjectOutputStream out = new  ObjectOutputStream(baos); 
		
		out.writeObject(appObject);
		
		Imagen img = new Imagen();
		// The serialized bytes are stored as BASE64 text, which XML carries and which decodes back
		// to the same bytes whatever the platform charset.
		img.url=new BASE64Encoder().encode(baos.toByteArray());
		img.id="OBJ";
		peticionPagoV1.imagenes.put(img.id,img);
		// toXML output carries no XML declaration, so one is prepended before the text is written.
		_writeToFile(PATH_PETICIONPAGO_FINAL2,"<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>"+peticionPagoV1.toXML());			
		
		// leer del fichero un objeto serializado y convertirlo a objeto 
		fis = new FileInputStream(PATH_PETICIONPAGO_FINAL2);
		// Re-parsing the written file with the V1 mapping checks that the modified XML can still
		// be read.
		peticionPagoV2 = (PeticionPago)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"),fis);
		fis.close();
		
		Imagen img2 = (Imagen) peticionPagoV2.imagenes.get("OBJ");
		ByteArrayInputStream biss = new ByteArrayInputStream(new BASE64Decoder().decodeBuffer(img2.url));
		ObjectInputStream ios = new ObjectInputStream(biss);
		// The object read back is discarded. Any deserialization failure leaves main as
		// IOException or ClassNotFoundException.
		ios.readObject();
	}
	
	 /**
	  * Passing false to FileOutputStream truncates an existing file. PrintStream encodes the text
	  * in ISO-8859-1, the encoding that the written XML declares.
	  */
	 private static void _writeToFile(String path,String xmlStr) throws IOException {
			FileOutputStream fos = new FileOutputStream(path,false);
		    PrintStream ps= new PrintStream(fos, false, "ISO-8859-1");    
		    ps.print(xmlStr);    			
		    fos.close();
		    ps.close();
	}	
}
