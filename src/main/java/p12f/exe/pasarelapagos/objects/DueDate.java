/*
 * Holds a due-date value as text plus an integer unit code, with the static fields giving the
 * codes 0 to 3.
 */
package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;

public class DueDate
	implements Serializable {
  
  public static int NO_UNIT   = 0;
  public static int DAY_TYPE  = 1;
  public static int HOUR_TYPE = 2;
  public static int MONTH_TYPE = 3;

  private static final long serialVersionUID = 1986029553326811360L;
	public String value;
	public int unitType;
	
}
