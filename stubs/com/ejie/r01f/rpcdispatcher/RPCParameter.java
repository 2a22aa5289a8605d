/* Stand-in for the r01f framework's RPC parameter: a named, typed value of an RPC call. */
package com.ejie.r01f.rpcdispatcher;

public class RPCParameter {

	private final String name;
	private final String type;
	private final String value;

	public RPCParameter(String name, String type, String value) throws RPCException {
		if (name == null || type == null) throw new RPCException("An RPC parameter needs a name and a type");
		this.name = name;
		this.type = type;
		this.value = value;
	}

	String toXML() {
		return "<param name='" + RPCCall.escape(name) + "' type='" + RPCCall.escape(type) + "'>"
			+ (value == null ? "" : RPCCall.escape(value)) + "</param>";
	}
}
