/*
 * Checked exception through which the crypto helpers report failures, either wrapping the
 * underlying exception or carrying a message.
 */
package p12f.exe.thirdsgateway.security.crypto;

/**
 * <p>La excepción encargada de gestionar los errores producidos en las operaciones de cifrado</p>
 */
public class CryptoHelperException
	 extends Exception {

	 ///////////////////////////////////////////////////////////////////////////////////////////
	 //	CONST
	 ///////////////////////////////////////////////////////////////////////////////////////////
	 /**
	 * UID
	 */
	private static final long serialVersionUID = 7472570084281638031L;
	 
	 ///////////////////////////////////////////////////////////////////////////////////////////
	 //	INITIALIZATION
	 ///////////////////////////////////////////////////////////////////////////////////////////
     public CryptoHelperException() {
             super();
     }
     /**
      * Keeps the original exception as the cause, so its type and stack trace survive.
      */
     public CryptoHelperException(final Exception e) {
             super(e);
     }
     /**
      * Message-only form, used when no underlying exception exists, such as keys of different
      * length.
      */
     public CryptoHelperException(final String msg) {
             super(msg);
     }
}
