/*
 * Typed R01F exception that can carry a numeric code, a message and a wrapped cause, all forwarded
 * unchanged to the superclass constructors.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class DataException
    extends R01FBaseException {

	/**
	 * Fixed serialization id for compatibility.
	 */
	private static final long serialVersionUID = 7951376039406978611L;

  public DataException() {
    super();
  }

  public DataException(Exception cause) {
    super(cause);
  }

  public DataException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public DataException(String msg) {
    super(msg);
  }

  public DataException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public DataException(String msg, Exception cause) {
    super(msg, cause);
  }

  public DataException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }
}
