package p12f.exe.pasarelapagos.utils.fop;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.util.StringUtils;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.xml.utils.DefaultErrorHandler;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Genera un documento PDF utilizando la library FOP
 */
public class XMLTransformer {

    /*********************************************************************************
	 * PDF
	 ********************************************************************************/
	/**
	 * Returns a file in PDF format representing the content of the xml passed as argument
	 * according to the templateFile
	 * @param xmlReader the xml data reader
	 * @param xsltFile the xsl file with the template definition
	 * @return the file in PDF format
	 */
	public static byte[] getPDF(final Reader xmlReader, final File xsltFile) throws XMLTransformerException {
		try {
			// The reader is read to the end and closed here, so the caller cannot reuse it.
			return XMLTransformer.getPDF(XMLTransformer._readerToString(xmlReader),xsltFile);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new XMLTransformerException(ioe.toString());
		}
	}

	/**
	 * Returns a file in PDF format representing the content of the xml passed as argument
	 * according to the templateFile
	 * @param xml the xml content
	 * @param xsltFile the xsl file with the template definition
	 * @return the file in PDF format
	 */
	public static byte[] getPDF(final String xml,final File xsltFile) throws XMLTransformerException {
		// Loads the template as text in the configured charset, replaces $name$ variables from the
		// p12ft configuration, drops everything before "<?xml" and renders the result with FOP. It
		// returns null without an exception when no charset is configured. Any other failure is
		// wrapped in XMLTransformerException.
		R01FLog.to("p12ft.transformer").info("[P12F][FOP] Generando PDF... XMLTransformer.getPDF(...)");
		R01FLog.to("p12ft.transformer").info("[P12F][FOP] Plantilla: " + xsltFile.getPath());
		 
		byte[] resultado = null;
		try {
			// La plantilla al encontrarse plana es necesario ejecutar un tratamiento previo
			// antes de aplicar la librería FOP para la generación del PDF
			String xsltCharset = XMLProperties.get("p12ft","xslTemplateConfig/xsltCharset");
			// A missing charset setting ends here with null instead of an exception.
			if (xsltCharset == null || "".equals(xsltCharset)) return resultado;

			Map<String,String> mapVars = new HashMap<String,String>();
			R01FLog.to("p12ft.transformer").info("[P12F][FOP] Juego de caracteres: " + xsltCharset);			
			R01FLog.to("p12ft.transformer").info("[P12F][FOP] Mapeo de $variables$ a sustituir en plantilla");
			
			NodeIterator nodeIt = XMLProperties.getPropertyNodeIterator("p12ft","xslTemplateConfig/varList/var");
			Node n = nodeIt.nextNode();
			while (n != null) {
				// Each var node needs a text child and a name attribute. A missing one throws a
				// NullPointerException, which is reported as XMLTransformerException.
				String strValue = n.getFirstChild().getNodeValue();
				String strName = n.getAttributes().getNamedItem("name").getNodeValue();
				mapVars.put(strName, strValue);
				R01FLog.to("p12ft.transformer").info("[P12F][FOP] - $" + strName + "$ <== " + strValue);				
				// siguiente variable
				n = nodeIt.nextNode();
			}
			
			// obtenemos la plantilla XSL y sustituimos las variables especificadas en la configuración p12ft
			FileInputStream inStr = new FileInputStream(xsltFile);
			try {
				byte[] fileContent = new byte[(int) xsltFile.length()];
				inStr.read(fileContent);
				String strPlantillaXSLContent = new String(fileContent,xsltCharset);
				
				// -- reemplazamos variables (una plantilla plana es necesario) por sus valores según la configuración p12ft
				strPlantillaXSLContent = StringUtils.replaceVariableValues(strPlantillaXSLContent,
																		  "$",
																		  mapVars).trim();
				// --quitamos salto de linea o saltos de carro. El inicio del fichero generado debe ser <?xml
				// si no es así, Apache FOP fallará con el mensaje "The document must start with the processing instruction (xml...)"
				int indiceComienzoXML = strPlantillaXSLContent.indexOf("<?xml");
				// If "<?xml" is absent, indexOf gives -1 and substring throws, which ends as
				// XMLTransformerException.
				strPlantillaXSLContent = strPlantillaXSLContent.substring(indiceComienzoXML);
				
				return createPDFFile (xml,strPlantillaXSLContent);				
			} finally {
				inStr.close();
			}
		} catch (Exception fopEx) {
			fopEx.printStackTrace();
			throw new XMLTransformerException(fopEx.toString());
		}
	}

	/**
     * Returns the HTML when transforming the xml document using the specified xsl style file
     * @param out
     * @param xmlReader
     * @param xsltFile
     * @throws XMLTransformerException
     */
    public static void getHTML(final OutputStream out,final Reader xmlReader, final File xsltFile) throws XMLTransformerException  {
        try {
        	// Neither the reader nor the output stream is closed here; both remain the caller's.
        	TransformerFactory tFactory = TransformerFactory.newInstance();
	        Transformer transformer = tFactory.newTransformer(new StreamSource(xsltFile));
	        transformer.setErrorListener(new DefaultErrorHandler());	// Xalan only prints the errors of the XML by default
	        transformer.transform(new StreamSource(xmlReader),
	                              new StreamResult(out));
        } catch (Exception ex) {
            // Only the text of the original exception is kept.
            throw new XMLTransformerException(ex.toString());
        }
    }	

	
	/*********************************************************************************
	 * PRIVATE Implementación PDF
	 ********************************************************************************/
	/**
	 * Creates a PDF file using FOP
	 * @param xml xml content
	 * @param templateFile PDF template
	 * @return
	 * @throws IOException
	 */
	private static byte[] createPDFFile(String xml,String templateFile) throws IOException {
		// Step 1: Construir una entrada StreamSource Transformer desde el XSL:FO
		StreamSource transformSource = new StreamSource(new StringReader(templateFile));

		// Step 2: Configurar FOP
		FopFactory fopFactory = FopFactory.newInstance();
		FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

		// Step 3: Configurar el outputStream de destino
		ByteArrayOutputStream pdfoutStream = new ByteArrayOutputStream();

		// Step 4: Construir una entrada StreamSource Transformer desde el XML
		StreamSource source = new StreamSource(new StringReader(xml));

		try {
			// Step 5: Crear el transformer XSLT:FO
			TransformerFactory transfact = TransformerFactory.newInstance();
			Transformer xslfoTransformer = transfact.newTransformer(transformSource);
			xslfoTransformer.setErrorListener(new DefaultErrorHandler());
			try {
				// Step 6: Iniciar la conversión XSL-FO e iniciar el proceso de transformación
				Fop fop = fopFactory.newFop("application/pdf",
											foUserAgent, 
											pdfoutStream); // Apache FOP
				// The XSLT output goes straight into FOP as SAX events, and the intermediate
				// XSL-FO is never serialized.
				Result res = new SAXResult(fop.getDefaultHandler());
				try {
					xslfoTransformer.transform(source, res);
					// Transformer and FOP errors are printed and thrown as IOException.
					return pdfoutStream.toByteArray();
				} catch (TransformerException e) {
					e.printStackTrace();
					throw new IOException(e);
				}
			} catch (FOPException e) {
				e.printStackTrace();
				throw new IOException(e);
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			throw new IOException(e);
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
			throw new IOException(e);
		} finally {
			pdfoutStream.close();
		}
	}

	// Lee todo el contenido del reader como texto y lo cierra
	private static String _readerToString(final Reader reader) throws IOException {
	    char[] arr = new char[8*1024];
	    StringBuilder buffer = new StringBuilder();

	    int numCharsRead;
	    while ((numCharsRead = reader.read(arr, 
	                                       0, 
	                                       arr.length)) != -1) {
	        buffer.append(arr, 0, numCharsRead);
	    }
	    reader.close();

	    return buffer.toString();
	}
}
