/*
 * Base for the payment value objects: it makes them Serializable and offers a helper that joins
 * broken-rule messages.
 */
package p12f.exe.pasarelapagos.v1.objects;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractPagoObj implements Serializable {
	
	private List _brokenRules = null;

	List validateThisObject() {
		return null;
	}
	
	public static String getBrokenRulesAsString(List brokenRules) {

		StringBuffer sb = new StringBuffer();
		
		if ((brokenRules != null) && (brokenRules.size() > 0)) {
			
			Iterator it = brokenRules.iterator();
			
			while (it.hasNext()) {
				// Every element becomes text followed by \r\n, so ["a","b"] gives "a\r\nb\r\n"; a
				// null or empty list gives "".
				sb.append(it.next() + "\r\n");
			}
			
		}
		
		return sb.toString();
		
	}
	
}
