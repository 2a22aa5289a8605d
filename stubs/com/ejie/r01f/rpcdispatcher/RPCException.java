/* Stand-in for the r01f framework's RPC exception (not served by any registry). */
package com.ejie.r01f.rpcdispatcher;

import com.ejie.r01f.exceptions.R01FBaseException;

public class RPCException extends R01FBaseException {

	private static final long serialVersionUID = 1L;

	public RPCException(String msg) {
		super(msg);
	}
}
