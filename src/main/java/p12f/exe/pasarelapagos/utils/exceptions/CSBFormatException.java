package p12f.exe.pasarelapagos.utils.exceptions;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * A CSB payment code that does not follow the layout of its format.
 */
public class CSBFormatException
    extends R01FBaseException {

	private static final long serialVersionUID = 6192832204519577483L;

  public CSBFormatException(String msg) {
    super(msg);
  }
}
