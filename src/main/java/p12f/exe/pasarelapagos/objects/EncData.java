/*
 * Carries a value as a string together with its encType. CreditCardData holds one per instance.
 */
package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;

public class EncData
  implements Serializable {
  
  
  private static final long serialVersionUID = -6367938810044540836L;
  
  public EncData() {
    super();
  }
  
  public String value;
  public String encType;
  
  
} // class
