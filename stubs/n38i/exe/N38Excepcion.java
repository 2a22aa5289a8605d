/* Stand-in for the XLNets sign-on client's (n38) general error. */
package n38i.exe;

public class N38Excepcion extends Exception {

	private static final long serialVersionUID = 1L;

	public N38Excepcion(String msg) {
		super(msg);
	}
}
