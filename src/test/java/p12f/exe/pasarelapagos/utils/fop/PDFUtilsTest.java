/*
 * Decodes the data URIs PDFUtils returns into images and checks their size, colour and content.
 * Barcodes and QR codes are read back with ZXing, so the tests prove that the images encode the
 * given text and not just that an image was produced.
 */
package p12f.exe.pasarelapagos.utils.fop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.qrcode.QRCodeReader;

public class PDFUtilsTest {

	/**
	 * Strips the data:image/TYPE;base64, prefix and decodes the rest; the MIME decoder also
	 * accepts line breaks in the Base64 text.
	 */
	private static BufferedImage image(String dataUri, String type) throws Exception {
		String prefix = "data:image/" + type + ";base64,";
		assertTrue(dataUri.startsWith(prefix));
		return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(dataUri.substring(prefix.length()))));
	}

	@Test
	public void aBarcodeIsAnImageOfTheAskedSize() throws Exception {
		BufferedImage withCaption = image(PDFUtils.getBarCodeImg("9050712345678001000000000011731122600000123450", "400", "100"), "JPEG");
		assertEquals(400, withCaption.getWidth());
		assertEquals(100, withCaption.getHeight());
		// The long form sets every option; the top-left pixel must take the yellow colour,
		// compared on its RGB bits only.
		BufferedImage plain = image(PDFUtils.getBarCodeImg("12345", "200", "60", "L", "BLUE", "yellow", "false", null, "GIF"), "GIF");
		assertEquals(200, plain.getWidth());
		assertEquals(0xffff00, plain.getRGB(0, 0) & 0xffffff);
		// A width that is not a number gives null rather than an exception.
		assertNull(PDFUtils.getBarCodeImg("12345", "ancho", "60"));
	}

	private static BinaryBitmap bitmap(BufferedImage image) {
		// Pixels are read row by row with the image width as scan size, then binarized for the
		// ZXing readers.
		int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
	}

	@Test
	public void theDefaultBarcodeOfAPaymentCodeReadsBack() throws Exception {
		for (String code : new String[] {"9050712345678001000000000011731122600000123450", "905221234567800100000000001170000000000123451231226000"}) {
			// Both codes, 46 and 54 digits, must decode as Code 128 with the default settings.
			assertEquals(code, new Code128Reader().decode(bitmap(image(PDFUtils.getBarCodeImg(code), "JPEG"))).getText());
		}
	}

	@Test
	public void aQRCodeReadsBackToItsText() throws Exception {
		BufferedImage qr = image(PDFUtils.getQRCode("9050712345678001000000000011731122600000123450", "200"), "JPEG");
		assertEquals("9050712345678001000000000011731122600000123450", new QRCodeReader().decode(bitmap(qr)).getText());
	}
}
