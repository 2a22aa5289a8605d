/*
 * Tests receipt building and the XML transformer. Requests are built as 507 payments, each with
 * its CSB code as id and the test template, rendered to a base64 PDF by DataFileUtils and read
 * back with PDFBox text extraction. Other tests render XML to HTML with a throwaway stylesheet,
 * check that malformed XML raises XMLTransformerException, and check that getPDF returns null once
 * the configured XSLT charset is blanked.
 */
package p12f.exe.pasarelapagos.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.Test;

import p12f.exe.pasarelapagos.Configuration;
import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.utils.PaymentDataHelper;
import p12f.exe.pasarelapagos.utils.fop.XMLTransformer;
import p12f.exe.pasarelapagos.utils.fop.XMLTransformerException;

public class PaymentReceiptTest {

	private static final String TEMPLATE = "src/test/resources/receipt/receipt.xsl";

	/**
	 * The id comes from PaymentDataHelper.getCSBCode and is the key under which receipt stores the
	 * request; the request is also marked with the given gateway version.
	 */
	private static PeticionPago peticion(String version, String referencia) throws Exception {
		PeticionPago peticion = Payments.peticion("507", "12345678-001", referencia, "periodoNormal", "311226", 12345);
		peticion.id = PaymentDataHelper.getCSBCode(peticion);
		peticion.liquidacion.paymentGatewayVersion = version;
		peticion.liquidacion.urlPlantilla = TEMPLATE;
		return peticion;
	}

	private static PDDocument receipt(PeticionPago... peticiones) throws Exception {
		PaymentRequestData data = new PaymentRequestData();
		for (PeticionPago peticion : peticiones) data.peticionesPago.put(peticion.id, peticion);
		String pdf = DataFileUtils.doBuildPaymentReceiptFile(data, new PresentationRequestData(), new ProtocolData());
		// The PDF comes back as base64 text; the MIME decoder is used because it skips line breaks
		// inside it.
		return PDDocument.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(pdf)));
	}

	/**
	 * Closes the document even when extraction throws, so each test releases it.
	 */
	private static String text(PDDocument document) throws Exception {
		try {
			return new PDFTextStripper().getText(document);
		} finally {
			document.close();
		}
	}

	@Test
	public void aReceiptShowsThePayersReferenceAndAmount() throws Exception {
		String text = text(receipt(peticion("2", "0000000000117")));
		assertTrue(text.contains("Referencia: 0000000000117"));
		assertTrue(text.contains("Importe: 12345"));
		assertTrue(text.contains("http://127.0.0.1:8080/p12f"));
	}

	@Test
	public void severalRequestsAreMergedOnePerPageEachWithItsOwnData() throws Exception {
		// Requests of versions 2 and 1 go into one receipt. Each page is read on its own and its
		// first Referencia number is collected, and the set must be exactly the three references.
		PDDocument merged = receipt(peticion("2", "0000000000117"), peticion("1", "0000000000217"), peticion("1", "0000000000317"));
		Set<String> references = new HashSet<String>();
		try {
			for (int page = 1; page <= merged.getNumberOfPages(); page++) {
				PDFTextStripper stripper = new PDFTextStripper();
				stripper.setStartPage(page);
				stripper.setEndPage(page);
				Matcher reference = Pattern.compile("Referencia: (\\d+)").matcher(stripper.getText(merged));
				assertTrue(reference.find());
				references.add(reference.group(1));
			}
		} finally {
			merged.close();
		}
		assertEquals(new HashSet<String>(Arrays.asList("0000000000117", "0000000000217", "0000000000317")), references);
	}

	@Test
	public void xmlIsRenderedToHtml() throws Exception {
		Path xsl = Files.createTempFile("receipt", ".xsl");
		// The stylesheet writes only the referencia element's text inside a paragraph, so the
		// output shows just what toXML put there.
		Files.writeString(xsl, "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:output method='html'/>"
			+ "<xsl:template match='/'><p><xsl:value-of select='//referencia'/></p></xsl:template></xsl:stylesheet>");
		java.io.ByteArrayOutputStream html = new java.io.ByteArrayOutputStream();
		XMLTransformer.getHTML(html, new java.io.StringReader(peticion("2", "0000000000117").toXML()), xsl.toFile());
		Files.delete(xsl);
		assertEquals("<p>0000000000117</p>", html.toString("UTF-8").trim());
	}

	@Test
	public void malformedXmlIsReportedForPDFAndHTML() throws Exception {
		try {
			// An unclosed root element must fail in both the PDF path and the HTML path.
			XMLTransformer.getPDF("<paymentRequestData>", new File(TEMPLATE));
			fail("malformed XML must be reported");
		} catch (XMLTransformerException expected) {
		}
		try {
			XMLTransformer.getHTML(new java.io.ByteArrayOutputStream(), new java.io.StringReader("<paymentRequestData>"), new File(TEMPLATE));
			fail("malformed XML must be reported");
		} catch (XMLTransformerException expected) {
		}
	}

	@Test
	public void withoutACharsetThereIsNoPDF() throws Exception {
		// Replacing the charset element with nothing leaves the configuration without an XSLT
		// charset, and getPDF then returns null rather than throwing.
		try (Configuration noCharset = new Configuration("<xsltCharset>UTF-8</xsltCharset>", "")) {
			assertNull(XMLTransformer.getPDF("<paymentRequestData/>", new File(TEMPLATE)));
		}
	}
}
