/*
 * Typed R01F exception; its seven constructors pass any numeric code, message and cause straight
 * to the matching superclass constructor.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class GatewayException
    extends R01FBaseException {

	/**
	 * Keep fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 3256439196788078391L;

  public GatewayException() {
    super();
  }

  public GatewayException(Exception cause) {
    super(cause);
  }

  public GatewayException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public GatewayException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public GatewayException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public GatewayException(String msg, Exception cause) {
    super(msg, cause);
  }

  public GatewayException(String msg) {
    super(msg);
  }
}
