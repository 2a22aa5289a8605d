/*
 * Exception that XMLTransformer throws when PDF or HTML generation fails, built from the text of
 * the underlying exception rather than the exception object.
 */
package p12f.exe.pasarelapagos.utils.fop;

import com.ejie.r01f.exceptions.R01FBaseException;

public class XMLTransformerException
	     extends R01FBaseException {

		private static final long serialVersionUID = -7917561299438211878L;

	/*********************************************************************************
	 * Ctor
	 ********************************************************************************/	
	/**
	 * Ctor
	 */
	public XMLTransformerException() {
		super();
	}
	/**
	 * Ctor
	 * @param msg
	 */
	public XMLTransformerException(final String msg) {
		// XMLTransformer passes the failure's toString(), which holds its class name and message.
		super(msg);
	}
}
