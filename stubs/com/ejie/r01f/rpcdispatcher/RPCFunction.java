/* Stand-in for the r01f framework's RPC function: a name and its parameters in order. */
package com.ejie.r01f.rpcdispatcher;

import java.util.ArrayList;
import java.util.List;

public class RPCFunction {

	private String name;
	private final List<RPCParameter> parameters = new ArrayList<RPCParameter>();

	public void setName(String name) {
		this.name = name;
	}

	public void putParameter(RPCParameter parameter) {
		parameters.add(parameter);
	}

	String toXML() {
		StringBuilder sb = new StringBuilder("<function name='").append(RPCCall.escape(name)).append("'>");
		for (RPCParameter p : parameters) sb.append(p.toXML());
		return sb.append("</function>").toString();
	}
}
