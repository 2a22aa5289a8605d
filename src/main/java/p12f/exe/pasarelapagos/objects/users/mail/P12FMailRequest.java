/*
 * Describes a mail to be sent to a list of users: subject, body, an optional template file and
 * named parameters. A caller can read the template with getMessageFromFile and then fill its
 * placeholders with replaceVariableValues, which takes the parameter map as its lookup table. XML
 * conversion goes through XOManager and the p12ft object map.
 */
package p12f.exe.pasarelapagos.objects.users.mail;

import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.users.P12FUsersListRequest;

public class P12FMailRequest  implements Serializable {
	private static final long serialVersionUID = -7253022925741381035L;

	public P12FUsersListRequest usersList;
	public String subject;
	public String body;
	public String mailTemplate;
	public Map<String,String> parameters;
	/**
	 * Constructor por defecto
	 */
	public P12FMailRequest() {
		ObjectUtils.initialize(this);
	}
	
	// IO
	/**
	 * Lee un objeto a partir del XML
	 * @param xml
	 * @return
	 * @throws XOMarshallerException 
	 */
	public static P12FMailRequest getObject(final String xml) throws XOMarshallerException {
		return (P12FMailRequest)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),xml);
	}
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	
	/**
	 * Reads the file whose path is in mailTemplate using the platform default charset, and joins
	 * the lines with no separator, so line breaks are lost. The reader is closed in finally even
	 * if reading fails. The banner lines go to standard output.
	 */
	public String getMessageFromFile() throws Exception {
		System.out.println("==============================");
		System.out.println("    getMessageFromFile\t\t   ");
		System.out.println("==============================");
		String htmlText="";
		FileInputStream fis = new FileInputStream(mailTemplate);
		BufferedReader in = new BufferedReader(new InputStreamReader(fis));
		try {
			String inputLine=null;
			while ((inputLine = in.readLine()) != null) {
			  htmlText+=inputLine;
			}
		} finally {
			in.close();
		}
		return htmlText;
	}
	/**
	 * Copies inStr and replaces each pair of delimiters with the value looked up by the name
	 * between them. For "Hola $n$, $$ ok" with delimiter "$" and n mapped to Ana, the result is
	 * "Hola Ana, $$ ok". An empty name writes the two delimiters back, a name with no entry writes
	 * "null", and an unmatched final delimiter is copied as it is. varValues must be non-null
	 * whenever a name occurs.
	 */
	public String replaceVariableValues(String inStr, String varDelim, Map<String,String> varValues) {
		StringBuffer outBuff = new StringBuffer("");
		String tok1 = varDelim;
		String tok2 = varDelim;

		int p1 = 0;
		int v1 = -1;
		int v2 = -1;

		String varName = null;
		String varValue = null;

		boolean substitution;
		do {
			substitution = false;
			v1 = inStr.indexOf(tok1, p1);
			if (v1 >= 0)
				v2 = inStr.indexOf(tok2, v1 + 1);

			// v2 > v1 holds only when both delimiters were found; when v1 is -1, v2 was reset to
			// -1, so the test fails and the loop ends.
			if (v2 > v1) {
				outBuff.append(inStr.substring(p1, v1));
				varName =
					inStr.substring(v1 + 1, v2);
				if (varName.length() > 0) {
					varValue = varValues.get(varName);
					if (varValue == null)
						outBuff.append("null");
					else
						outBuff.append(varValue);
				}
				else if (varName.length() == 0) {
					outBuff.append(tok1 + tok2);
				}
				// The scan resumes one character past the closing delimiter, so a closing
				// delimiter is never reused as the next opening one.
				p1 = v2 + 1;
				// Resetting both indices stops a stale v2 from a previous pass from matching on
				// the next pass when no opening delimiter is found.
				v1 = v2 = -1;

				substitution = true;
			}
		} 
		while (substitution);

		// Copies the tail after the last replaced pair, or the whole input if nothing was
		// replaced.
		if (p1 < inStr.length())
			outBuff.append(inStr.substring(p1));

		return outBuff.toString();
	}

}
