/* Stand-in for the r01f framework's RPC call: a module and its functions, written as XML text
 * (<rpcCall module='m'><function name='f'><param name='p' type='String'>value</param></function></rpcCall>). */
package com.ejie.r01f.rpcdispatcher;

import java.util.ArrayList;
import java.util.List;

public class RPCCall {

	private String module;
	private final List<RPCFunction> functions = new ArrayList<RPCFunction>();

	public void setModule(String module) {
		this.module = module;
	}

	public void addFunction(RPCFunction function) {
		functions.add(function);
	}

	public String toXML() throws RPCException {
		if (module == null || functions.isEmpty()) throw new RPCException("An RPC call needs a module and a function");
		StringBuilder sb = new StringBuilder("<rpcCall module='").append(escape(module)).append("'>");
		for (RPCFunction f : functions) sb.append(f.toXML());
		return sb.append("</rpcCall>").toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}
}
