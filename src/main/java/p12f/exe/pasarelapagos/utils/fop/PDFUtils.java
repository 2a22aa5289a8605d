package p12f.exe.pasarelapagos.utils.fop;

import com.ejie.r01f.log.R01FLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import com.ejie.r01f.util.encoders.BASE64Encoder;

public class PDFUtils {
	
    /**
     * Generación del b64 imagen código barras deuda en PDF en JPEG
     * @param barcodeMessage
     * @return
     */
    public static String getBarCodeImg(final String barcodeMessage) {
    	return PDFUtils.getBarCodeImg(barcodeMessage, null, null);
    }
    
    /**
     * Generación del b64 imagen código barras deuda en PDF en JPEG
     * @param barcodeMessage
     * @param widthStr
     * @param heightStr
     * @return
     */
    public static String getBarCodeImg(final String barcodeMessage, final String widthStr, final String heightStr) {
    	return PDFUtils.getBarCodeImg(barcodeMessage, widthStr, heightStr, null);
    }
    
    /**
     * Generación del b64 imagen código barras deuda en PDF en JPEG
     * @param barcodeMessage
     * @param widthStr
     * @param heightStr
     * @param textSizeStr
     * @return
     */
    public static String getBarCodeImg(final String barcodeMessage, final String widthStr, final String heightStr, final String textSizeStr) {
    	return PDFUtils.getBarCodeImg(barcodeMessage, widthStr, heightStr, null, null, null, "true", textSizeStr, null);
    }    
    
    /**
     * Generación del b64 imagen código barras deuda en PDF
     * @param barcodeMessage
     * @param widthStr
     * @param heightStr
     * @param errorLvlStr
     * @param color
     * @param backColor
     * @param withTextStr
     * @param textSizeStr
     * @param encodeStr
     * @return
     */
    public static String getBarCodeImg(final String barcodeMessage, final String widthStr, final String heightStr, 
    								   final String errorLvlStr, final String color, final String backColor, final String withTextStr, final String textSizeStr, final String encodeStr) {
    	// Invalid colours, error levels or formats fall back to defaults. A non-numeric width,
    	// height or text size ends in the outer catch, and the method then returns null.
    	PDFUtils_ENCODE encode = PDFUtils_ENCODE.JPEG;
    	
    	try {
    		// valueOf is case-sensitive and throws on null, so only "JPEG" or "GIF" select a
    		// format. Values such as "gif" or null leave JPEG.
    		encode = PDFUtils_ENCODE.valueOf(encodeStr);	
    	} catch (Exception ex) {
    		// si el encodeStr no es válido se utiliza el valor por defecto -> JPEG
    	} 
    	
    	ByteArrayOutputStream bos= null;
    	String imageString = null;
    	try {
    		int width = 400;	// the bars of a 54-digit CSB code with their margins take 352 px
    		int height = 80;
    		int textSize = 11;
    		boolean withText = true;
    		
    		if (widthStr != null && !"".equals(widthStr)) width = Integer.parseInt(widthStr);
    		if (heightStr != null && !"".equals(heightStr)) height = Integer.parseInt(heightStr);
    		// Boolean parsing gives true only for "true" in any letter case. Any other non-empty
    		// text turns the caption off.
    		if (withTextStr != null && !"".equals(withTextStr)) withText = Boolean.parseBoolean(withTextStr);
    		if (textSizeStr != null && !"".equals(textSizeStr)) textSize = Integer.parseInt(textSizeStr);
    		
    		// color de fondo por defecto --> blanco
    		Color backgroundColor = null;
    		if (backColor != null && !"".equals(backColor)) {
    			try {
    				// The colour is looked up by the name of a public static field of
    				// java.awt.Color, such as "RED" or "lightGray". An unknown name falls back to
    				// white.
    				Field field = Color.class.getField(backColor);
    				backgroundColor = (Color)field.get(null);
    			} catch (Exception ex) {
    				// si ocurre cualquier error -> color por defecto
    			}
    			if (backgroundColor == null) backgroundColor = Color.WHITE;   			
    		} else {
    			backgroundColor = Color.WHITE;
    		}
    		
    		// color de fuente por defecto --> negro
    		Color textColor = null;
    		if (color != null && !"".equals(color)) {
    			try {
    				// Same lookup as for the background, but an unknown name falls back to black.
    				Field field = Color.class.getField(color);
    				textColor = (Color)field.get(null);
    			} catch (Exception ex) {
    				// si ocurre cualquier error -> color por defecto
    			}
    			if (textColor == null) textColor = Color.BLACK;   			
    		} else {
    			textColor = Color.BLACK;
    		}    		
    		
    		// nivel corrección errores
    		ErrorCorrectionLevel errorLvl = ErrorCorrectionLevel.H;
    		// Only "M", "L" and "Q" change the level. Any other value, including "H", keeps H.
    		if (errorLvlStr != null && !"".equals(errorLvlStr)) {
    			if ("M".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.M;
    			} else if ("L".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.L;    				
    			} else if ("Q".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.Q;    				
    			}
    		}

    		BufferedImage img = PDFUtils.getBarCodeImg(barcodeMessage, width, height, errorLvl, textColor, backgroundColor, withText, textSize, encode);
    		bos = new ByteArrayOutputStream();
    		
    		try {
	    		ImageIO.write(img, encode.getEncodeName(), bos );
	            byte[] imageBytes = bos.toByteArray();
	             
	            BASE64Encoder encoder = new BASE64Encoder();
	            imageString = encoder.encode(imageBytes);             
	            // The enum constant name goes into the data URI, not the ImageIO format name,
	            // giving for example "data:image/JPEG;base64,...".
	            imageString = "data:image/" + encode + ";base64," + imageString;
	            } 
	        catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	        	if (bos != null) bos.close();
	        }
	        // An IOException while encoding the image leads to a null result.
	        return imageString;
    	
        } catch (Exception ex) {
        	ex.printStackTrace();
        }    	
        return imageString; 
    }
    
	/**
	 * Generación del b64 imagen código barras deuda en PDF
	 * 
	 * @param barcodeMessage
	 * @param width
	 * @param height
	 * @param color
	 * @param backgroundColor
	 * @param errorLvl
	 * @param withText
	 * @param textSize
	 * @return
	 * @throws WriterException
	 */
	public static BufferedImage getBarCodeImg(final String barcodeMessage, final int width, final int height, final ErrorCorrectionLevel errorLvl, Color color, Color backgroundColor, 
											  final boolean withText, int textSize, PDFUtils_ENCODE encode) throws WriterException {
		// Draws the caption first and then the bars over the same image, so the caption area must
		// be reserved before encoding.
		BufferedImage img = null;
		int textHeight = 0;
		int textAscent = 0;
		
		// TYPE_INT_RGB has no alpha channel, which lets the JPEG writer encode the image.
		if (withText) {
			// obtencion de la altura texto leyenda inferior
			img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = img.createGraphics();
			
			// Ajustamos el tamaño de la fuente para que el texto no se salga del espacio reservado al mismo
			Font font = new Font("Times", Font.PLAIN, textSize);
			g2d.setFont(font);
			FontMetrics fm = g2d.getFontMetrics();
			int textWidth = fm.stringWidth(barcodeMessage);
			
			// Shrinks the font one point at a time until the caption fits the image width, so
			// textSize can end up smaller than requested.
			while (textWidth > width) {
				R01FLog.to("p12it.liquidacion").info("El tamaño de la fuente es demasiado grande = " + textSize + " (" + width + " - " + textWidth + ") -> se reduce a " + (textSize - 1));
				textSize = textSize - 1;
				font = new Font("Times", Font.PLAIN, textSize);
				g2d.setFont(font);
				fm = g2d.getFontMetrics();
				textWidth = fm.stringWidth(barcodeMessage);
			} 
			
	        textHeight = fm.getHeight();
			textAscent = fm.getAscent();		
						
			g2d.dispose();
			
			// The first graphics context was only used to measure the caption. This one paints the
			// background before the caption so the caption is not covered.
			g2d = img.createGraphics();
			g2d.setColor(backgroundColor);
			g2d.fillRect(0, 0, width, height);
			
			g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	        g2d.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
	        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
	        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			g2d.setFont(font);
			fm = g2d.getFontMetrics();
			g2d.setColor(color);	
			
			// Lo centramos
			long comienzoTexto = Math.round(Math.floor((width - textWidth) / 2));
			if (comienzoTexto > 2) {
				comienzoTexto = comienzoTexto - 2;
			} else {
				comienzoTexto = 0;
			} 			
			
			// Integer division centres the caption, and the result is then shifted 2 pixels left, but
			// not past the left edge. For example, width 250 and text width 180 give x = 35 - 2 = 33.
			// The baseline sits one ascent above the bottom edge.
			g2d.drawString(barcodeMessage, (int) comienzoTexto, height - textAscent);
			R01FLog.to("p12it.liquidacion").info("Texto tamaño = " + textWidth + " (" + width + ") con fuente " + textSize);
			g2d.dispose();
			
		} else {
			// si no hay que generar el texto inferior sólo necesitamos el "lienzo"
			img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = img.createGraphics();
			g2d = img.createGraphics();
			g2d.setColor(backgroundColor);
			g2d.fillRect(0, 0, width, height);
		}
		 
		// creacion de la hash para definir el nivel de correcion de errores
		Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<EncodeHintType,ErrorCorrectionLevel>();
		hintMap.put(EncodeHintType.ERROR_CORRECTION, errorLvl);		
		
		Code128Writer code128Writer = new Code128Writer();
		// Masking with 0xffffff drops the alpha byte so the log shows six hex digits. For example,
		// Color.BLACK gives "#000000".
		String colorStr = "#" + String.format("%06x", color.getRGB() & 0xffffff);
		String backColorStr = "#" + String.format("%06x", backgroundColor.getRGB() & 0xffffff);
		R01FLog.to("p12it.liquidacion").info("Code128: tamaño = " + width + "Wx" + height + "H en " + colorStr + " sobre " + backColorStr + " - error level = " + hintMap.get(EncodeHintType.ERROR_CORRECTION).toString());
		// Bar height is what remains after the caption height and two ascents. For example, height
		// 80, text height 13 and ascent 10 leave 80 - 13 - 20 = 47. Without a caption both values
		// are 0, so the bars use the full height.
		BitMatrix bitMatrix = code128Writer.encode(barcodeMessage, BarcodeFormat.CODE_128, width, height - textHeight - (2 * textAscent), hintMap);

		int matrixWidth = bitMatrix.getWidth();
		int matrixHeight = bitMatrix.getHeight();
		Graphics2D graphics = (Graphics2D) img.getGraphics();
		graphics.setColor(color);
	
		// Each set module is painted as one pixel, shifted down by the ascent so the bars start
		// below the top margin. Pixels falling outside the image are clipped by Graphics2D.
		for (int i=0; i < matrixWidth; i++) {
			for (int j=0; j< matrixHeight; j++) {
			  if (bitMatrix.get(i,j)) 
				  graphics.fillRect(i, j + textAscent, 1, 1);
			}
		}
		return img;
	}	
	
    /**
     * Generación del b64 imagen QRCode deuda en PDF en JPEG
     * @param barcodeMessage
     * @return
     */
    public static String getQRCode(final String barcodeMessage) {
    	return PDFUtils.getQRCode(barcodeMessage, null);
    }    
    
    /**
     * Generación del b64 imagen QRCode deuda en PDF en JPEG
     * @param barcodeMessage
     * @param sizeStr
     * @return
     */
    public static String getQRCode(final String barcodeMessage, final String sizeStr) {
    	return PDFUtils.getQRCode(barcodeMessage, sizeStr, null, null, null, null);
    }    
    
    /**
     * Generación del b64 imagen QRCode deuda en PDF
     * @param barcodeMessage
     * @param sizeStr
     * @param errorLvlStr
     * @param color
     * @param backColor
     * @param encodeStr
     * @return
     */
    public static String getQRCode(final String barcodeMessage, final String sizeStr, final String errorLvlStr, final String color, final String backColor, final String encodeStr) {
    	// Same option rules as the barcode variant: invalid colours, levels or format fall back to
    	// defaults, and a non-numeric size returns null.
    	PDFUtils_ENCODE encode = PDFUtils_ENCODE.JPEG;
    	
    	try {
    		encode = PDFUtils_ENCODE.valueOf(encodeStr);	
    	} catch (Exception ex) {
    		// si el encodeStr no es válido se utiliza el valor por defecto -> JPEG
    	} 
    	
    	ByteArrayOutputStream bos = null;
    	String imageString = null;
    	
    	try {
    		int size = 80;
    		
    		// The size is requested for both the width and the height of the QR matrix.
    		if (sizeStr != null && !"".equals(sizeStr)) size = Integer.parseInt(sizeStr);
    		
    		// color de fondo por defecto --> blanco
    		Color backgroundColor = null;
    		if (backColor != null && !"".equals(backColor)) {
    			try {
    				Field field = Color.class.getField(backColor);
    				backgroundColor = (Color) field.get(null);
    			} catch (Exception ex) {
    				// si ocurre cualquier error -> color por defecto
    			}
    			if (backgroundColor == null) backgroundColor = Color.WHITE;   			
    		} else {
    			backgroundColor = Color.WHITE;
    		}
    		
    		// color de fuente por defecto --> negro
    		Color textColor = null;
    		if (color != null && !"".equals(color)) {
    			try {
    				Field field = Color.class.getField(color);
    				textColor = (Color)field.get(null);
    			} catch (Exception ex) {
    				// si ocurre cualquier error -> color por defecto
    			}
    			if (textColor == null) textColor = Color.BLACK;   			
    		} else {
    			textColor = Color.BLACK;
    		}    		
    		
    		// nivel corrección errores
    		ErrorCorrectionLevel errorLvl = ErrorCorrectionLevel.H;
    		if (errorLvlStr != null && !"".equals(errorLvlStr)) {
    			if ("M".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.M;
    			} else if ("L".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.L;    				
    			} else if ("Q".equals(errorLvlStr)) {
    				errorLvl = ErrorCorrectionLevel.Q;    				
    			}
    		}

    		BufferedImage img = PDFUtils.getQRCode(barcodeMessage, size, errorLvl, textColor, backgroundColor, encode);
    		bos = new ByteArrayOutputStream();
    		try {
	    		ImageIO.write(img, encode.getEncodeName(), bos );
	            byte[] imageBytes = bos.toByteArray();
	             
	            BASE64Encoder encoder = new BASE64Encoder();
	            imageString = encoder.encode(imageBytes);             
	            imageString = "data:image/" + encode + ";base64," + imageString;
	            } 
	        catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	        	if (bos != null) bos.close();
	        }
	        return imageString;								
        } catch (Exception ex) {
        	ex.printStackTrace();
        }    	
        return imageString; 
    }
	
	/**
	 * 
	 * @param barcodeMessage
	 * @param size
	 * @param errorLvl
	 * @param color
	 * @param backgroundColor
	 * @return
	 * @throws WriterException
	 */
	public static BufferedImage getQRCode(final String barcodeMessage, final int size, final ErrorCorrectionLevel errorLvl, Color color, Color backgroundColor, PDFUtils_ENCODE encode) throws WriterException {
		// Builds a square image the size of the matrix ZXing returns, which can exceed the
		// requested size when the content needs more modules.
		BufferedImage image = null;
		QRCodeWriter qrCodeWriter = new QRCodeWriter();
		Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<EncodeHintType,ErrorCorrectionLevel>();
		hintMap.put(EncodeHintType.ERROR_CORRECTION, errorLvl);
		
		R01FLog.to("p12it.liquidacion").info("QRCode: tamaño = " + size + " - error level = " + hintMap.get(EncodeHintType.ERROR_CORRECTION).toString());
		
		Graphics2D graphics2D;
		BitMatrix bitMatrix = qrCodeWriter.encode(barcodeMessage, BarcodeFormat.QR_CODE, size, size, hintMap);
		
		int matrixWidth = bitMatrix.getWidth();
		// The QR matrix is square, so its width serves for both image dimensions.
		image = new BufferedImage(matrixWidth, matrixWidth, BufferedImage.TYPE_INT_RGB);
		image.createGraphics();
		graphics2D = (Graphics2D) image.getGraphics();
		graphics2D.setColor(backgroundColor);
		// The background is filled first, and then each set module is painted as a single pixel on
		// top of it.
		graphics2D.fillRect(0, 0, matrixWidth, matrixWidth);
		graphics2D.setColor(color);		
		for (int i = 0; i < matrixWidth; i++) {
			for (int j = 0; j < matrixWidth; j++) {
				if (bitMatrix.get(i, j)) {
					graphics2D.fillRect(i, j, 1, 1);
				}
			}
		}
		return image;
	}	
	
	/**
	 * Output formats for the encoded image. The constructor argument is the format name passed to
	 * ImageIO.write, while the constant name appears in the data URI.
	 */
	public static enum PDFUtils_ENCODE {
		JPEG("jpeg"),
		GIF("gif");

		private final String encodeName;

		private PDFUtils_ENCODE(final String encodeName) {
		    this.encodeName = encodeName;
		}
		
		public String getEncodeName() {
			return this.encodeName;
		} 
	}
	
}
