package p12f.exe.pasarelapagos.utils.pif;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xml.utils.XMLParserHelper;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.ejie.y31.exception.Y31JanoServiceFileNotFoundException;
import com.ejie.y31.exception.Y31JanoServiceGenericException;
import com.ejie.y31.factory.Y31JanoServiceAbstractFactory;
import com.ejie.y31.service.Y31JanoService;
import com.ejie.y31.vo.Y31AttachmentBean;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

import p12f.exe.pasarelapagos.helpers.SessionTokenHelper;

/*
	Clase que contiene la l&oacute;gica para interactuar con el PIF (leer, escribir, listar, copiar, mover y borrar ficheros)
 */
public class PIFHelper {
	
	private String _sessionToken = null;
	
	/*
	 	Constructor. Obtenemos el token de sesi&oacute;n a partir de la propiedad sessionLoginAppId.
	  	En caso contrario NO setea el token
	 */
	public PIFHelper() {
		_traceConfigurationClass();
		
		SessionTokenHelper tokenHelper = new SessionTokenHelper();
		boolean isTokenObtained = tokenHelper.setSessionToken(XMLProperties.get("p12ft","pif/sessionLoginAppId"),
				 											  XMLProperties.get("p12ft","pif/simulateXLNets").trim().equalsIgnoreCase("true"));
		// If no token is obtained, _sessionToken stays null and every later PIF operation fails
		// inside its own try block.
		if (isTokenObtained) 
			 setSessionToken(tokenHelper.getSessionToken());
		else R01FLog.to("p12ft.pif").warning("[P12F] PIFHelper() no ha podido obtener token");
	}
	public PIFHelper(final String strToken) {
		this._sessionToken=strToken;
	}
	public String getSessionToken() {
		return this._sessionToken;
	}
	public void setSessionToken(final String strToken) {
		this._sessionToken=strToken;
	}
	public boolean writeContentToFile(final String filePath,
								   final String fileName,final String fileContent) {
		// Path and name are joined with no separator, so filePath must already end with "/".
		return this.writeContentToFile(filePath + fileName,fileContent);
	}
	public boolean writeContentToFile(final String filePath,
								   final String fileName,final String fileContent,
								   final Long expirationSecs) {
		return this.writeContentToFile(filePath + fileName,fileContent,expirationSecs);
	}
	public boolean writeContentToFile(final String fileNameWithPath,
								   final String fileContent) {
		// A typed null variable is needed because a bare null third argument would be ambiguous
		// between the (String, String, String) and (String, String, Long) overloads.
		Long noExpirationSecs = null;
		return this.writeContentToFile(fileNameWithPath,fileContent,noExpirationSecs);
	}
	/*
	 	Generación de un fichero en el PIF; false si no se ha podido generar.
	 */
	public boolean writeContentToFile(final String fileNameWithPath,
								   final String fileContent,
								   final Long expirationSecs) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] Generación de fichero " + fileNameWithPath + " en PIF...");
		
		Y31JanoService service = null;
		try {
			try {
				service = Y31JanoServiceAbstractFactory.getInstance();
				
			} catch (Exception ex) {
				// The rethrown exception lands in the outer catches, so this method never throws
				// to its caller; failures are printed and give false.
				R01FLog.to("p12ft.pif").warning(">>>>>>>>>>> No se ha podido crear instancia de Y31JanoService");
				ex.printStackTrace();
				throw ex;		
			} catch (Throwable th) {
				R01FLog.to("p12ft.pif").warning(">>>>>>>>>>> No se ha podido crear instancia de Y31JanoService");
				th.printStackTrace();
				throw th;
			}
			
			// The session token is XML text and is parsed into a Document on every call. A null or
			// unparsable token makes the call fail inside the try, so nothing is written and the
			// method returns false.
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			InputStream contentStream = new ByteArrayInputStream(fileContent.getBytes());
			// Backslashes become forward slashes before upload, so "dir\\a.txt" is stored as
			// "dir/a.txt". Read, list and delete pass the path unchanged.
			String targetName = fileNameWithPath.replace('\\','/');
			boolean preserveName = true;
			Long defaultExpirationSecs;
			String strSegundos = XMLProperties.get("p12ft","pif/file/expirationSecs");
			// A null expiration falls back to the configured pif/file/expirationSecs, or to 7200
			// seconds (two hours) if it is absent. A non-numeric configured value throws
			// NumberFormatException, which is caught, and the file is not written (false).
			if (expirationSecs == null)		
				defaultExpirationSecs = (strSegundos == null) ? 7200L : Long.parseLong(strSegundos);
			else defaultExpirationSecs = expirationSecs;
			
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] PIF borrará el fichero " + fileNameWithPath 
					 						   + " pasados " + defaultExpirationSecs + " segundos...");
			
			Y31AttachmentBean resul = service.put(xlnets,contentStream,targetName,preserveName,defaultExpirationSecs);
			_traza("writeContentToFile/PUT",resul);	
			return true;
		}  catch (Y31JanoServiceGenericException serviceEx) {
			serviceEx.printStackTrace();		

		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return false;
	}
	/*
		Devolvemos el contenido del fichero (filePath + fileName), o null si no se ha podido leer
	 */
	public String readContentFromFile(final String filePath,
										 final String fileName) {
		// filePath must end with "/", because the two parts are concatenated as they are.
		return this.readContentFromFile(filePath + fileName);
	}
	public String readContentFromFile(final String fileNameWithPath) {
		StringBuffer fileContent = new StringBuffer("");
		BufferedInputStream bis = null;
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] Lectura de fichero " + fileNameWithPath + " de PIF...");
		try {
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			bis = new BufferedInputStream(service.get(xlnets,fileNameWithPath));
            byte[] bytesFileContent = new byte[1024];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             
            int bytesRead = 0;
            while ((bytesRead = bis.read(bytesFileContent)) != -1) {              
                bytes.write(bytesFileContent, 0, bytesRead);
			}		
			// decoded at once, so that no character is split between two chunks
			fileContent.append(new String(bytes.toByteArray()));
			
		} catch (Y31JanoServiceGenericException serviceEx) {
			serviceEx.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				bis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] Longitud de fichero: " + fileContent.length());
		return fileContent.toString();
	}
	/*
		Devolvemos las lineas del fichero, o null si no se ha podido leer
	 */
	@SuppressWarnings("unused")
	public List<String> readLines(final String fileNameWithPath) {
		String content =  this.readContentFromFile(fileNameWithPath);
		if (content == null) return null;
		// split drops trailing empty strings, so a final newline adds no extra line, while empty
		// content still yields one empty line. A "\r" before each "\n" is kept in the lines.
		String[] parts = content.split("\n");
		System.out.println("[PIFHelper] readLines(" + fileNameWithPath + "): " + parts.length + " lineas");
		
		List<String> lineas = new ArrayList<String>();
		for (int i = 0; i < parts.length; i++) 
			lineas.add(parts[i]);		
		return lineas;
	}
	/*
		Devolvemos la lista de ficheros del filePath.		
	 */
	@SuppressWarnings("unchecked")
	public List fileList(final String filePath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] fileList: Listando todos los ficheros de " + filePath + " en PIF");
		
		List fList = null;
		try {
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			fList = service.list(xlnets,filePath);
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] listar " + fList.size() + " ficheros");
			
		} catch (Y31JanoServiceFileNotFoundException e) {
			R01FLog.to("p12ft.pif").warning("[P12F][PIFHelper] LIST - FILE NOT FOUND - " + filePath + " (Y31JanoServiceFileNotFoundException)");
			return fList;
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return fList;
	}
	public boolean deleteFile(final String filePath,
						   final String fileName) {
		// As in the other two-part overloads, filePath needs its trailing "/".
		return this.deleteFile(filePath + fileName);
	}
	@SuppressWarnings("unused")
	public boolean deleteFile(final String fileNameWithPath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] deleteFile: Eliminando fichero " + fileNameWithPath + " de PIF");
		try {			
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			service.delete(xlnets,fileNameWithPath);		
			return true;
		} catch (Exception e) {
			e.printStackTrace();		
			return false;
		}
	}
	@SuppressWarnings("unused")
	public void deleteAllFiles(final String filesPath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] deleteAllFiles: Eliminando todos los ficheros de " + filesPath + " en PIF");
		List fList = this.fileList(filesPath);
		// fileList devuelve null si la ruta no existe o falla el listado
		if (fList == null) return;
		
		Y31AttachmentBean resul = null;
		for (int i = 0; i < fList.size(); i++) {
			resul = (Y31AttachmentBean)fList.get(i);
			_traza("deleteAllFiles/DELETE [" + resul.getFileName() + " de " + filesPath + "]",resul);
			// The same collapse applies here: "dir/" plus "/" plus "a.txt" gives "dir//a.txt",
			// which becomes "dir/a.txt".
			String fileNameWithPath = (filesPath + "/" + resul.getFileName()).replaceAll("//","/");
			deleteFile(fileNameWithPath);
		}
	}
	/*
		Copia un fichero de ruta origen en PIF a una ruta destino en PIF
	 */
	@SuppressWarnings("unused")
	public boolean copyFile(final String fileNameWithPath,
							final String targetPath) {
		String fileName = new File(fileNameWithPath).getName();
		// The file name is stripped from the end to leave the folder. For example, "/in/a.txt"
		// gives name "a.txt" and sourcePath "/in/".
		String sourcePath =  fileNameWithPath.replaceFirst(Pattern.quote(fileName) + "$","");
		return this.copyFile(fileName,sourcePath,targetPath);
	}
	@SuppressWarnings("unused")
	public boolean copyFile(final String fileName,
							final String sourcePath,
							final String targetPath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] copyFile: Copiando fichero " + fileName + " de " + sourcePath + " a " + targetPath + " en PIF");
		try {
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			// The separator is added and any doubled slash is collapsed. For example, "/in/"
			// becomes "/in//", then "/in/", then "/in/a.txt".
			String origen = (sourcePath + "/").replaceAll("//","/") + fileName;
			String destino = (targetPath + "/").replaceAll("//","/") + fileName;
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] copyFile: origen  --> " + origen);
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] copyFile: destino --> " + destino);
			Y31AttachmentBean resul = service.copy(xlnets,origen,destino,true);
			_traza("copyFile/COPY",resul);
			// true only means the copy call returned without an exception.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}		
	}
	/*
		Mueve un fichero de ruta origen en PIF a una ruta destino en PIF
	 */
	@SuppressWarnings("unused")
	public void moveFile(final String fileNameWithPath,
						 final String targetPath) {
		String fileName = new File(fileNameWithPath).getName();
		String sourcePath =  fileNameWithPath.replaceFirst(Pattern.quote(fileName) + "$","");
		this.moveFile(fileName,sourcePath,targetPath);
	}
	@SuppressWarnings("unused")
	public void moveFile(final String fileName,
						 final String sourcePath,
						 final String targetPath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] moveFile: Moviendo fichero " + fileName + " de " + sourcePath + " a " + targetPath + " en PIF");
		try {
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			String origen =  (sourcePath + "/").replaceAll("//","/") + fileName;
			String destino = (targetPath + "/").replaceAll("//","/") + fileName;
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] moveFile: origen  --> " + origen);
			R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] moveFile: destino --> " + destino);
			Y31AttachmentBean resul = service.move(xlnets,origen,destino,true);
			_traza("moveFile/MOVE",resul);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*
		Mueve un fichero de ruta origen en PIF a una ruta destino en PIF indicando su expirationSecs
	 */
	public void moveFile(final String fileNameWithPath,
						 final String targetPath,
						 final Long expirationSecs) {
		String fileName = new File(fileNameWithPath).getName();
		String sourcePath =  fileNameWithPath.replaceFirst(Pattern.quote(fileName) + "$","");
		
		if (expirationSecs == null) 
				this.moveFile(fileName,sourcePath,targetPath);
		else {
				// Content goes through a String here, so the target is rewritten from text rather
				// than copied byte for byte.
				String fileContent = readContentFromFile(fileNameWithPath);
				boolean written = fileContent != null
								  && writeContentToFile((targetPath + "/").replaceAll("//","/"),fileName,fileContent,expirationSecs);
				// The copy is written to the target before the source is touched. info returns -1
				// on any failure, so the source is deleted only if it was read and written to the
				// target and can still be found; otherwise the plain move is tried instead.
				if (written && info(fileNameWithPath) > -1) 
						deleteFile(fileNameWithPath);
				else this.moveFile(fileName,sourcePath,targetPath);
		}
	}
	/*
		Devolvemos la información del fichero (longitud)
	 */
	public Long info(final String fileNameWithPath) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] info: Informacion de fichero " + fileNameWithPath);
		
		// -1 is returned when the file does not exist or the call fails, so a value of -1 or
		// greater can be used as an existence test.
		Long size = -1L;
		try {			
			Y31JanoService service = Y31JanoServiceAbstractFactory.getInstance();
			Document xlnets = XMLParserHelper.parseXML(new ByteArrayInputStream(this._sessionToken.getBytes()), false);
			
			Y31AttachmentBean resul = service.info(xlnets,fileNameWithPath);
			_traza("info",resul);
			size = resul.getSize();		
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return size;
	}	
	/**
	 * A null result throws here; every caller runs inside a try, so the operation's catch handles
	 * it.
	 */
	private void _traza(final String methodName,
						final Y31AttachmentBean resul) {
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] "+ methodName +": getContentType --> " + resul.getContentType());
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] "+ methodName +": getFileName    --> " + resul.getFileName());
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] "+ methodName +": getFilePath    --> " + resul.getFilePath());
		R01FLog.to("p12ft.pif").info("[P12F][PIFHelper] "+ methodName +": getSize        --> " + resul.getSize());
	}
	private void _traceConfigurationClass() {
		try {
			// This logs the jar or folder each class was loaded from, which shows which copy of
			// commons-configuration is on the classpath.
			URL locationThis = this.getClass().getResource('/' + this.getClass().getName().replace('.', '/') + ".class");
			R01FLog.to("p12gbt.PIF").info("\n#######################################\n"+
										  "Nombre clase this: " + this.getClass().getName() + "\n"+ 
										  "Location: " + locationThis);
			
			// If the class is missing, ClassNotFoundException is caught and logged, and
			// construction continues.
			Class clazz = Class.forName("org.apache.commons.configuration.Configuration");
			URL location = clazz.getResource('/' + clazz.getName().replace('.', '/') + ".class");
			String serialVersionUID = String.valueOf(ObjectStreamClass.lookup(clazz).getSerialVersionUID());
			
			R01FLog.to("p12gbt.PIF").info("\nNombre clase: " + clazz.getName() + "\n"+ 
										  "Serialization UID: " + serialVersionUID + "\n"+ 
										  "Location: " + location + "\n#######################################\n");
		} catch(Exception e) {
			R01FLog.to("p12gbt.PIF").info("\n#######################################\n"+ 
										   "Excepcion al intentar obtener la clase: org.apache.commons.configuration.Configuration" + "\n" +
										   "Error: " + e.getMessage()+ "\n#######################################\n");
		}		
	}
}
