/*
 * Typed R01F exception that callers can catch separately. Each of its seven constructors hands an
 * optional numeric code, message and cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class InitializationErrorException
    extends R01FBaseException {

	/**
	 * Fixed serialization id; keep it stable across builds.
	 */
	private static final long serialVersionUID = 3256439196238078391L;

  public InitializationErrorException() {
    super();
  }

  public InitializationErrorException(Exception cause) {
    super(cause);
  }

  public InitializationErrorException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public InitializationErrorException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public InitializationErrorException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public InitializationErrorException(String msg, Exception cause) {
    super(msg, cause);
  }

  public InitializationErrorException(String msg) {
    super(msg);
  }
}
