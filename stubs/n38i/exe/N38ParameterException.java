/* Stand-in for the XLNets sign-on client's (n38) error for a bad parameter. */
package n38i.exe;

public class N38ParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public N38ParameterException(String msg) {
		super(msg);
	}
}
