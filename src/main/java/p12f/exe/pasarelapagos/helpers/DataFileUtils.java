package p12f.exe.pasarelapagos.helpers;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.rpcdispatcher.RPCException;
import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.util.encoders.BASE64Encoder;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.util.PDFMergerUtility;

import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.data.DataFileConstants;
import p12f.exe.pasarelapagos.objects.data.DataFileResponse;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.transformer.ObjectTransformer;
import p12f.exe.pasarelapagos.transformer.ObjectTransformerException;
import p12f.exe.pasarelapagos.utils.fop.XMLTransformer;

/**
 * Utilidades para el uso de ficheros desde el componente de Data dentro del contenedor.
 */
public class DataFileUtils {
	/**
	 * Constructor privado, para que no se puedan instanciar objetos.
	 */
	private DataFileUtils() {

	}

	/**
	 * Devuelve el contenido de un fichero, o un zip con el contenido si es un directorio.
	 * @param f fichero o directorio
	 * @return array de bytes, o null si el directorio está vacío
	 * @throws IOException
	 */
	public static byte[] getFileBytes(File f) throws IOException {
		if (f.isFile()) {
			return FileUtils.readFileToByteArray(f);
		}
		File[] files=f.listFiles();

		if (getFileSize(f)==0){
			return null;
		}

		ByteArrayOutputStream bos=new ByteArrayOutputStream();

		ZipOutputStream zipfile = new ZipOutputStream(bos);
        ZipEntry zipentry=null;
        for (int i=0; i<files.length; i++) {
	           File dirEntry = files[i];
	           if (dirEntry.isDirectory()) {
	        	   String dirName=dirEntry.getName();
	        	   _addDirectoryToZip(zipfile,dirEntry,dirName);
	           }else{
		           zipentry = new ZipEntry(dirEntry.getName());
		           zipfile.putNextEntry(zipentry);
		           zipfile.write(getFileBytes(dirEntry));
	           }
	       }
		zipfile.close();

		return bos.toByteArray();
	}
	/**
	 * MEtodo que pasa un listado de ficheros a un array de bytes, que se comprime en zip.
	 * @param filesPath array con los rutas de los ficheros
	 * @return array de bytes que tiene el zip
	 * @throws IOException
	 */
	public static byte[] getFileListBytes(String[] filesPath) throws IOException {
		ByteArrayOutputStream bos=new ByteArrayOutputStream();

		ZipOutputStream zipfile = new ZipOutputStream(bos);
        ZipEntry zipentry=null;
        long zipSize=0;
        for (int i=0; i<filesPath.length; i++) {
        	File dirEntry = new File(filesPath[i]);
        	zipSize+=getFileSize(dirEntry);
        	if (dirEntry.isDirectory()) {
        		String dirName=dirEntry.getName();
        		_addDirectoryToZip(zipfile,dirEntry,dirName);
        	}else{
	        	zipentry = new ZipEntry(dirEntry.getName());
	        	zipfile.putNextEntry(zipentry);
	        	zipfile.write(getFileBytes(dirEntry));
        	}
        }
        zipfile.close();
        if (zipSize==0){
			return null;
		}
        return bos.toByteArray();
	}

	/**
	 * Método para obtener el tamaño de un fichero o de un directorio.
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static long getFileSize(File f) throws IOException {
		if (f.isFile()) {
			return f.length();
		}

		return FileUtils.sizeOfDirectory(f);
	}

	/**
	 * Renombra un fichero dentro de su mismo directorio.
	 * @param oldNamePath ruta completa del fichero
	 * @param newName nuevo nombre
	 * @return
	 */
	public static DataFileResponse renameFile(String oldNamePath, String newName) {
		DataFileResponse response = new DataFileResponse();

		File f = new File(oldNamePath);
		String path = f.getParent();
		File fNew = new File(path + File.separator + newName);

		if (fNew.exists()) {
			response.setResponseCode(DataFileConstants.RESULT_EXISTS_FILE);
			return response;
		}

		try {
			response.setResponseCode(f.renameTo(fNew) ? DataFileConstants.RESULT_OK : DataFileConstants.RESULT_ERROR);
		} catch (Exception e) {
			response.setResponseCode(DataFileConstants.RESULT_ERROR);
			response.setResponse(e.getMessage());
		}

		return response;
	}

	/**
	 * Método para subir un fichero al path indicado.
	 * @param path
	 * @param base64content
	 * @return
	 */
	public static DataFileResponse uploadFile(String path, String base64content, boolean rewriteFiles) {
		DataFileResponse response = new DataFileResponse();

		try {
			File f = new File(path);

			if (f.exists() && !rewriteFiles) {
				response.setResponseCode(DataFileConstants.RESULT_EXISTS_FILE);
			} else {
				BASE64Decoder base64Decoder = new BASE64Decoder();
				byte[] data = base64Decoder.decodeBuffer(base64content);

				FileUtils.writeByteArrayToFile(f, data);
				response.setResponseCode(DataFileConstants.RESULT_OK);
			}
		} catch (IOException e) {
			e.printStackTrace();
			response.setResponseCode(DataFileConstants.RESULT_ERROR);
			response.setResponse(e.getMessage());
		}

		return response;
	}

	/**
	 * Método para subir y descomprimir un fichero zip en la ruta indicada.
	 * @param path
	 * @param base64content
	 * @return respuesta con código 1 si se ha descomprimido todo, 0 si algún fichero no se ha sobreescrito
	 * (con la lista de esos ficheros) y -1 si se ha producido un error.
	 */
	public static DataFileResponse uploadAndUnzipFile(String path, String base64content, boolean rewriteFiles) {
		DataFileResponse response = new DataFileResponse();
		StringBuffer noRewritedFiles=new StringBuffer("");
		boolean anyFileRewrite=false;
		BASE64Decoder base64Decoder = new BASE64Decoder();

		ZipInputStream zin = null;
		FileOutputStream fout = null;

		try {
			ByteArrayInputStream bis=new ByteArrayInputStream(base64Decoder.decodeBuffer(base64content));

			String basePath=new File(path).getCanonicalPath() + File.separator;
			zin=new ZipInputStream(bis);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {
				R01FLog.to("p12ft.data").info("Unzipping " + ze.getName());
				File f=new File(path + File.separator + ze.getName());
				// Las entradas no pueden quedar fuera del directorio destino
				if (!(f.getCanonicalPath() + File.separator).startsWith(basePath)) {
					throw new IOException("Entrada fuera del directorio destino: " + ze.getName());
				}

				boolean isDirectory=ze.getName().endsWith("/");
				boolean rewriteFile=true;

				if (isDirectory)
				{
					if (!f.exists()){
						R01FLog.to("p12ft.data").info("Crear directorio " + ze.getName());
						f.mkdir();
					}
				} else {
					if (!(rewriteFiles)) {
						if (f.exists()) {
							R01FLog.to("p12ft.data").info("No se sobreescribe " + ze.getName());

							rewriteFile=false;
							anyFileRewrite=true;
							noRewritedFiles.append(ze.getName()).append(File.pathSeparator);
						}
					}
				}

				if (!isDirectory && rewriteFile){
					f.getParentFile().mkdirs();	// el zip puede no traer las entradas de sus directorios
					fout = new FileOutputStream(f);
					R01FLog.to("p12ft.data").info("Extraer " + ze.getName());
					for (int c = zin.read(); c != -1; c = zin.read()) {
						fout.write(c);
					}

					fout.close();
				}else{
					for (int c = zin.read(); c != -1; c = zin.read()){}
				}

				zin.closeEntry();
			}
			zin.close();
			if (anyFileRewrite){
				response.setResponseCode(DataFileConstants.RESULT_EXISTS_FILE);
				response.setResponse(noRewritedFiles.toString());
			}else{
				response.setResponseCode(DataFileConstants.RESULT_OK);
			}
		} catch (IOException e) {
			e.printStackTrace();
			response.setResponseCode(DataFileConstants.RESULT_ERROR);
			response.setResponse(e.getMessage());
		} finally {
			if (zin != null)
				try {
					zin.close();
				} catch (IOException e) {
					// No se hace nada
				}

			if (fout != null)
				try {
					fout.close();
				} catch (IOException e) {
					// No se hace nada
				}
		}

		return response;
	}

	/**
	 * Cámbia los permisos del fichero.
	 * @param completeFileName ruta completa del fichero
	 * @param permissions permisos, un número de 3 digitos, siendo un número de 0 a 7.
	 * @return
	 */
	public static boolean changePermissions(String completeFileName,  int permissions) {
		File f = new File(completeFileName);

		if (f.exists() && _checkPermissions(permissions)) {
			try {
				R01FLog.to("p12ft.data").info("chmod " + permissions + " " + completeFileName);
				return Runtime.getRuntime().exec(new String[] {"chmod", String.valueOf(permissions),
						completeFileName}).waitFor() == 0;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		return false;
	}

	/**
	 * Agrega un directorio a un fichero comprimido.
	 * @param zipfile
	 * @param dir
	 * @param basePath
	 */
	private static void _addDirectoryToZip(ZipOutputStream zipfile, File dir, String basePath) throws IOException {
		try {
			File[] files=dir.listFiles();
			ZipEntry zipentry=null;
			for (int i=0; i<files.length; i++) {
				File dirEntry = files[i];
				if (dirEntry.isDirectory()) {
					_addDirectoryToZip(zipfile,dirEntry,basePath + File.separator + dirEntry.getName());
				}else{
					zipentry=new ZipEntry(basePath + File.separator + dirEntry.getName());
					zipfile.putNextEntry(zipentry);
					zipfile.write(getFileBytes(dirEntry));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Método para verificar si se pueden cambiar los permisos.
	 * @param permissions
	 * @return
	 */
	private static boolean _checkPermissions(int permissions) {
		if (String.valueOf(permissions).matches("[0-7]{1,3}")) {
			return true;
		}

		return false;
	}

	/**
	 * Método para obtener la liquidacion/justificante en pdf en base64 de un listado de peticiones de pago.
	 * @param paymentRequestData data de peticion de pago con todas las peticiones de pago
	 * @param presentationRequestData data de peticion de presentacion
	 * @param protocolData data del protocolo
	 * @return
	 */
	public static String doBuildPaymentReceiptFile(PaymentRequestData paymentRequestData, PresentationRequestData presentationRequestData, ProtocolData protocolData) {
		PeticionPago peticionPago=null;

		try {
			if (paymentRequestData.peticionesPago.size()==1){
				Iterator<String> it=paymentRequestData.peticionesPago.keySet().iterator();
				peticionPago=paymentRequestData.peticionesPago.get(it.next());
				String paymentGatewayVersion=peticionPago.liquidacion.paymentGatewayVersion;
				//la plantilla se obtiene del xml, que se rellena en los clientes
				String xsl=peticionPago.liquidacion.urlPlantilla;
				R01FLog.to("p12ft.liquidacion").info("> urlPlantilla: "+xsl);
				File plantillaXSL=new File(xsl);
				String xml=null;

				if (paymentGatewayVersion.equals("1")) {
					p12f.exe.pasarelapagos.v1.objects.PeticionPago peticionPagoVieja = _getPeticionPagoV1(
							paymentRequestData.toXML(),
							presentationRequestData.toXML(),
							protocolData.toXML());
					R01FLog.to("p12ft.liquidacion").info("[P12F -DATA][Peticion de Pago V1:\n" + peticionPagoVieja.toXML() + "\n\n\n");
					xml = peticionPagoVieja.toXML();
				} else if (paymentGatewayVersion.equals("2")) {
						R01FLog.to("p12ft.liquidacion").info("[P12F - DATA][doBuildPaymentReceiptFile] PaymentRequestData V2:\n"
									+ paymentRequestData.toXML() + "\n\n\n");
					xml=paymentRequestData.toXML();
				}
				byte [] pdf=XMLTransformer.getPDF(xml, plantillaXSL);

				BASE64Encoder base64Encoder = new BASE64Encoder();
				return base64Encoder.encodeBuffer(pdf);
			}
			//Si hay mas de una peticion de pago, se mezclan en un unico pdf

			String resultStream =null;
			String xml=null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			//Creo un utilidad para juntar todos los archivos en uno solo
	        PDFMergerUtility mergepdf =new PDFMergerUtility();

	        //Definir el stream de destino.
	        mergepdf.setDestinationStream(out);

	        List<InputStream> pdfs=new ArrayList<InputStream>();

			Iterator<String> it=paymentRequestData.peticionesPago.keySet().iterator();

			while (it.hasNext()){
				peticionPago=paymentRequestData.peticionesPago.get(it.next());

				String paymentGatewayVersion=peticionPago.liquidacion.paymentGatewayVersion;
				PaymentRequestData paymentRequestDataAux=new PaymentRequestData();
				paymentRequestDataAux.peticionesPago.put(peticionPago.id,peticionPago);
				paymentRequestDataAux.datosAdicionales=paymentRequestData.datosAdicionales;

				String paymentRequestDataAuxXML=paymentRequestDataAux.toXML();

				//la plantilla se obtiene del xml, que se rellena en los clientes
				String xsl=peticionPago.liquidacion.urlPlantilla;
				R01FLog.to("p12ft.liquidacion").info("> urlPlantilla: "+xsl);
				File plantillaXSL=new File(xsl);

				if (paymentGatewayVersion.equals("1")) {
					p12f.exe.pasarelapagos.v1.objects.PeticionPago peticionPagoVieja = _getPeticionPagoV1(
							paymentRequestDataAuxXML,
							presentationRequestData.toXML(),
							protocolData.toXML());

					R01FLog.to("p12ft.liquidacion").info("[P12f][P12F - DATA] Peticion de Pago V1:\n" + peticionPagoVieja.toXML() + "\n\n\n");
					xml = peticionPagoVieja.toXML();
				} else if (paymentGatewayVersion.equals("2")) {
					R01FLog.to("p12ft.liquidacion").info("[P12f][P12F - DATA] PaymentRequestData V2:\n"
									+ paymentRequestDataAuxXML + "\n\n\n");
					xml=paymentRequestDataAuxXML;
				}
				byte[] pdfAux=XMLTransformer.getPDF(xml, plantillaXSL);
				InputStream pdf=new ByteArrayInputStream(pdfAux);
				pdfs.add(pdf);
			}

			//Inicio la mezcla de documentos pdf

	        mergepdf.addSources(pdfs);
	        mergepdf.mergeDocuments();
    		BASE64Encoder base64Encoder = new BASE64Encoder();
			resultStream = base64Encoder.encodeBuffer(out.toByteArray());

	        mergepdf.getDestinationStream().flush();
	        mergepdf.getDestinationStream().close();

			return resultStream;

		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

		return null;
	}


	private static p12f.exe.pasarelapagos.v1.objects.PeticionPago _getPeticionPagoV1(String paymentRequestDataXML,String presentationRequestDataXML,String protocolDataXML) throws RPCException, XOMarshallerException, ObjectTransformerException{
		ObjectTransformer transformer=new ObjectTransformer();
		return transformer.transformToOldPaymentData(paymentRequestDataXML,presentationRequestDataXML,protocolDataXML);
	}

}
