/*
 * Typed R01F exception with only four constructors and no numeric code variant; each passes its
 * message and cause straight to the superclass.
 */
package p12f.exe.pasarelapagos.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * Exception de la lógica del flujo especificando el error ocurrido
 * 
 */
public class P12RequestException
    extends R01FBaseException {

  private static final long serialVersionUID = -2412272239110515748L;

  public P12RequestException() {
    super();
  }

  public P12RequestException(Exception cause) {
    super(cause);
  }

  public P12RequestException(String msg, Exception cause) {
    super(msg, cause);
  }

  public P12RequestException(String msg) {
    super(msg);
  }
}
