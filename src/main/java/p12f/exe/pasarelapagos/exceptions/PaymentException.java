package p12f.exe.pasarelapagos.exceptions;

public class PaymentException
    extends Exception {

	private static final long serialVersionUID = -3139453035423120704L;

  /**
   * Checked exception built directly on Exception, outside the R01F hierarchy. Its constructors
   * take any Throwable as cause.
   */
  public PaymentException() {
    super();
  }

  public PaymentException(Throwable ex) {
    super(ex);
  }

  public PaymentException(String msg) {
    super(msg);
  }

  public PaymentException(String msg, Throwable ex) {
    super(msg, ex);
  }

}
