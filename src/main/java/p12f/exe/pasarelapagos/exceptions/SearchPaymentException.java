/*
 * Checked exception extending Exception directly rather than the R01F base. Its four constructors
 * accept any Throwable as cause.
 */
package p12f.exe.pasarelapagos.exceptions;

public class SearchPaymentException
    extends Exception {

	private static final long serialVersionUID = -1377851163453708032L;

  public SearchPaymentException() {
    super();
  }

  public SearchPaymentException(Throwable ex) {
    super(ex);
  }

  public SearchPaymentException(String msg) {
    super(msg);
  }

  public SearchPaymentException(String msg, Throwable ex) {
    super(msg, ex);
  }
}
