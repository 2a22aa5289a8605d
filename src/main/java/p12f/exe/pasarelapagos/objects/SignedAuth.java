/*
 * Bundles a signed authorisation (timestamp, signed and base content objects, signed data string,
 * signature map and document) and converts it to and from XML through XOManager. The constructor
 * builds fresh SignedAuthData and BaseAuthData, so both content fields are non-null on a new
 * object. getXMLStream stands apart from the mapping and reads a fixed file path into a string.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Map;

public class SignedAuth implements Serializable, Initializable {

	private static final long serialVersionUID = 9075490308687350691L;
	public String timeStamp;
	public SignedAuthData signedAuthContent;
	public BaseAuthData baseAuthContent;
	public String signedAuthData;
	public Map signature;
	public String document;
	
	
	public SignedAuth() {
		this.signedAuthContent = new SignedAuthData();
		this.baseAuthContent = new BaseAuthData();
	}

	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
		                                           "objectMapPath"),
		                        this);
	}

	public static SignedAuth getObject(final String xml) throws XOMarshallerException {
		return (SignedAuth)XOManager.getObject(XMLProperties.get("p12ft",
		                                                          "objectMapPath"),
		                                        xml);
	}
	
	public static String getXMLStream() throws IOException {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream("D:///datos//SignedAuth.xml")));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// The not-found exception is printed and then rethrown, so the caller still receives
			// it as an IOException.
			throw e;
		}
		String stream = "";
		String inputLine = "";
		// readLine drops line terminators, so lines are joined with nothing between them, and each
		// is echoed to standard output as it is read.
		while ((inputLine = in.readLine()) != null) {
			System.out.println(inputLine);
			stream += inputLine;
		}
		in.close();
		return stream;
	}
}
