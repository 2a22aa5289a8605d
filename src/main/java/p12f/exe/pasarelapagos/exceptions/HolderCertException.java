/*
 * Typed R01F exception whose seven constructors forward an optional numeric code, message and
 * wrapped cause unchanged to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

public class HolderCertException extends R01FBaseException {

  /**
   * Serialization id; keep it fixed so serialized instances stay compatible.
   */
  private static final long serialVersionUID = 1L;

  public HolderCertException() {
    super();
  }

  public HolderCertException(Exception cause) {
    super(cause);
  }

  public HolderCertException(long exNumber, Exception cause) {
    super(exNumber, cause);
  }

  public HolderCertException(long exNumber, String msg, Exception cause) {
    super(exNumber, msg, cause);
  }

  public HolderCertException(long exNumber, String msg) {
    super(exNumber, msg);
  }

  public HolderCertException(String msg, Exception cause) {
    super(msg, cause);
  }

  public HolderCertException(String msg) {
    super(msg);
  }
}
