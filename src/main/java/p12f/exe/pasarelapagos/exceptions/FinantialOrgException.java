/*
 * Typed R01F exception whose seven constructors forward an optional numeric code, message and
 * cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class FinantialOrgException
    extends R01FBaseException {

	/**
	 * Fixed serialization id; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 3256439196788078391L;

  public FinantialOrgException() {
    super();
  }

  public FinantialOrgException(Exception cause) {
    super(cause);
  }

  public FinantialOrgException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public FinantialOrgException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public FinantialOrgException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public FinantialOrgException(String msg, Exception cause) {
    super(msg, cause);
  }

  public FinantialOrgException(String msg) {
    super(msg);
  }
}
