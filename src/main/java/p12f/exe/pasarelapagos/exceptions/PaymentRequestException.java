/*
 * Typed R01F exception; each of its seven constructors hands any numeric code, message and cause
 * straight to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class PaymentRequestException
    extends R01FBaseException {

	/**
	 * Serialization id; keep it fixed for compatibility.
	 */
	private static final long serialVersionUID = 1L;

  public PaymentRequestException() {
    super();
  }

  public PaymentRequestException(Exception cause) {
    super(cause);
  }

  public PaymentRequestException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public PaymentRequestException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public PaymentRequestException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public PaymentRequestException(String msg, Exception cause) {
    super(msg, cause);
  }

  public PaymentRequestException(String msg) {
    super(msg);
  }
}
