/* Stand-in for the r01f framework's BASE64 encoder, over java.util.Base64 (MIME lines). */
package com.ejie.r01f.util.encoders;

import java.util.Base64;

public class BASE64Encoder {

	/** BASE64 in lines of 76 characters, with a line break at the end. */
	public String encodeBuffer(byte[] data) {
		return encode(data) + "\n";
	}

	/** BASE64 in lines of 76 characters. */
	public String encode(byte[] data) {
		return Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(data);
	}
}
