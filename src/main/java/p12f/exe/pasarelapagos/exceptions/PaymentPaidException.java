/*
 * Typed R01F exception whose seven constructors forward an optional numeric code, message and
 * cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class PaymentPaidException extends R01FBaseException {

  /**
   * Fixed serialization id; keep it stable so serialized instances stay readable.
   */
  private static final long serialVersionUID = 3256439196238078391L;

  public PaymentPaidException() {
    super();
  }

  public PaymentPaidException(Exception cause) {
    super(cause);
  }

  public PaymentPaidException(long exNumber, Exception cause) {
    super(exNumber,cause);
  }

  public PaymentPaidException(long exNumber, String msg, Exception cause) {
    super(exNumber,msg, cause);
  }

  public PaymentPaidException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public PaymentPaidException(String msg, Exception cause) {
    super(msg, cause);
  }

  public PaymentPaidException(String msg) {
    super(msg);
  }

}
