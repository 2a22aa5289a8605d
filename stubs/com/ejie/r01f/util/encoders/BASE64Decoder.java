/* Stand-in for the r01f framework's BASE64 decoder, over java.util.Base64; line breaks are allowed. */
package com.ejie.r01f.util.encoders;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String data) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(data);
		} catch (IllegalArgumentException e) {
			throw new IOException("Not BASE64: " + e.getMessage(), e);
		}
	}
}
