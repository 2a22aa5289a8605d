/*
 * Typed R01F exception whose seven constructors hand an optional numeric code, message and cause
 * straight to the matching superclass constructor.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class ConfigLoadException
    extends R01FBaseException {

	/**
	 * Fixed serialization id; keep it unchanged so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 3256439196788078391L;

  public ConfigLoadException() {
    super();
  }

  public ConfigLoadException(Exception cause) {
    super(cause);
  }

  public ConfigLoadException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public ConfigLoadException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public ConfigLoadException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public ConfigLoadException(String msg, Exception cause) {
    super(msg, cause);
  }

  public ConfigLoadException(String msg) {
    super(msg);
  }
}
