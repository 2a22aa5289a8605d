/*
 * Collects access method names in a list; setMethod appends, so repeated calls with the same value
 * leave duplicates.
 */
package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Class description holding the list of access methods
 * </p>
 */
public class AccesMethod implements Serializable {
	/** Id to serialize */
	private static final long serialVersionUID = -2612806168174797846L;

	/**
	 * These are values meant for methods, but setMethod accepts any string, not only these.
	 */
	public static final String XLNETS = "AccesMethod.XLNETS";
	public static final String USERPASSWORD = "AccesMethod.User.Password";
	public static final String DigitalCertificate = "AccesMethod.DigitalCertificate";

	public List<String> methods;

	public AccesMethod() {
		this.methods = new ArrayList<String>();
	}

	public void setMethod(String setMethod) {
		this.methods.add(setMethod);
	}
}
