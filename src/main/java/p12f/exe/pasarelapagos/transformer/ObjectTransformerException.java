package p12f.exe.pasarelapagos.transformer;

import com.ejie.r01f.exceptions.R01FBaseException;

/**
 * A payment that cannot be converted between the new and the v1 model.
 */
public class ObjectTransformerException
    extends R01FBaseException {

	private static final long serialVersionUID = -4461809151766420517L;

  public ObjectTransformerException(Exception cause) {
    super(cause);
  }

  public ObjectTransformerException(String msg) {
    super(msg);
  }
}
