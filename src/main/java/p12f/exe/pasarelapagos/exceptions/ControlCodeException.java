/*
 * Typed R01F exception; each of its seven constructors passes the optional numeric code, message
 * and wrapped cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class ControlCodeException
    extends R01FBaseException {

	/**
	 * Keep this id fixed so serialized instances remain compatible.
	 */
	private static final long serialVersionUID = 3257839196238078391L;

  public ControlCodeException() {
    super();
  }

  public ControlCodeException(Exception cause) {
    super(cause);
  }

  public ControlCodeException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public ControlCodeException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public ControlCodeException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public ControlCodeException(String msg, Exception cause) {
    super(msg, cause);
  }

  public ControlCodeException(String msg) {
    super(msg);
  }
}
