/*
 * Typed R01F exception whose seven constructors forward an optional numeric code, message and
 * cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class LimitDateException
    extends R01FBaseException {

	/**
	 * Keep this serialization id fixed for compatibility.
	 */
	private static final long serialVersionUID = 3256439196238078391L;

  public LimitDateException() {
    super();
  }

  public LimitDateException(Exception cause) {
    super(cause);
  }

  public LimitDateException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public LimitDateException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public LimitDateException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public LimitDateException(String msg, Exception cause) {
    super(msg, cause);
  }

  public LimitDateException(String msg) {
    super(msg);
  }
}
