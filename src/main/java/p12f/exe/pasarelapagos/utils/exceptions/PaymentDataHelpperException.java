/*
 * Payment data that cannot be processed, with three constructors for no detail, a message, or a
 * cause; ObjectTransformer rewraps it as ObjectTransformerException.
 */
package p12f.exe.pasarelapagos.utils.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * Payment data that PaymentDataHelper or PeticionPago cannot work with.
 */
public class PaymentDataHelpperException
    extends R01FBaseException {

	private static final long serialVersionUID = -2874193746520317725L;

  public PaymentDataHelpperException() {
    super();
  }

  public PaymentDataHelpperException(Exception cause) {
    super(cause);
  }

  public PaymentDataHelpperException(String msg) {
    super(msg);
  }
}
