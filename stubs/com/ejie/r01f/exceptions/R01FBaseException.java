/* Stand-in for the r01f framework's base exception (not served by any registry): a checked exception
 * with an optional error number. */
package com.ejie.r01f.exceptions;

public class R01FBaseException extends Exception {

	private static final long serialVersionUID = 1L;

	private long exNumber;

	public R01FBaseException() {
		super();
	}
	public R01FBaseException(String msg) {
		super(msg);
	}
	public R01FBaseException(Exception cause) {
		super(cause);
	}
	public R01FBaseException(String msg, Exception cause) {
		super(msg, cause);
	}
	public R01FBaseException(long exNumber, String msg) {
		super(msg);
		this.exNumber = exNumber;
	}
	public R01FBaseException(long exNumber, Exception cause) {
		super(cause);
		this.exNumber = exNumber;
	}
	public R01FBaseException(long exNumber, String msg, Exception cause) {
		super(msg, cause);
		this.exNumber = exNumber;
	}

	/** The message as it was passed in. */
	public String getRawMessage() {
		return super.getMessage();
	}

	/** The message, the error number and the causes. */
	public String getDetailedMessage() {
		StringBuilder sb = new StringBuilder();
		if (exNumber != 0) sb.append('[').append(exNumber).append("] ");
		sb.append(getRawMessage());
		for (Throwable t = getCause(); t != null && t != t.getCause(); t = t.getCause()) {
			sb.append(" <- ").append(t);
		}
		return sb.toString();
	}
}
