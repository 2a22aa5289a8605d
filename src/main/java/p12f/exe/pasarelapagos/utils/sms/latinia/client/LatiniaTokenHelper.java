/*
 * Wraps an AuthenticationLatinia in an XML token built once, at construction, and kept for later
 * reads. Both constructors go through _iniHelper, which stores the credentials and then builds the
 * DOM document through two overloads of tokenAuthenticationLatinia. The first overload unpacks the
 * object and the second creates one child element per field under the root authenticationLatinia.
 * latiniaTokenToString turns that cached document, or any document passed to the static overload,
 * into XML text with a plain identity Transformer. Failures are printed rather than thrown, so a
 * caller may receive a null token or an empty string.
 */
package p12f.exe.pasarelapagos.utils.sms.latinia.client;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import p12f.exe.pasarelapagos.objects.sms.latinia.AuthenticationLatinia;

public class LatiniaTokenHelper {

	
	/**
	 * Only _iniHelper assigns this field, so the credentials stay fixed for the helper's lifetime.
	 */
	private AuthenticationLatinia authLatinia;
	/**
	 * Stays null if building the document failed during construction.
	 */
	private Document token;
	
	public LatiniaTokenHelper() {
		_iniHelper();
	}

	public LatiniaTokenHelper(AuthenticationLatinia authLatinia) {
		_iniHelper(authLatinia);
	}
	
	private void _iniHelper() {
		// With no arguments, the token is built from a newly constructed AuthenticationLatinia.
		_iniHelper(new AuthenticationLatinia());
	}
	
	private void _iniHelper(AuthenticationLatinia authLatinia) {
		// The credentials are stored before building, so getAuthenticationLatinia still returns
		// them even if building fails.
		this.authLatinia = authLatinia;
		try {
		
			token = tokenAuthenticationLatinia(authLatinia);
		
		} catch (ParserConfigurationException e) {
			// The exception is only printed, so the constructor returns normally and token remains
			// null.
			e.printStackTrace();
		}
	}
	
	public AuthenticationLatinia getAuthenticationLatinia() {
		return authLatinia;
	}
	
	public Document getToken() {
		return token;
	}
	
	private Document tokenAuthenticationLatinia(AuthenticationLatinia authLatinia) throws ParserConfigurationException {

		
		// Passes the six fields positionally in the order the string overload expects; swapping
		// two arguments would place their values under each other's element names.
		return tokenAuthenticationLatinia(	authLatinia.userLatinia,
														authLatinia.passwordLatinia,
														authLatinia.refProduct,
														authLatinia.idContract,
														authLatinia.loginEnterprise,
														authLatinia.password	);		
	
	}
	/**
	 * Genera el token XML con las credenciales de acceso al servicio SMS Latinia
	 * @throws ParserConfigurationException
	 */
	private Document  tokenAuthenticationLatinia(String userLatinia, 
													String passwordLatinia, 
													String refProduct, 
													String idContract, 
													String loginEnterprise, 
													String password) 
										throws ParserConfigurationException {

		// Creamos el documento XML que será nuestro token
	      
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = dbf.newDocumentBuilder();
		// A new empty document is created on every call, so no two tokens share nodes.
		Document tokenLatinia = builder.newDocument();

		// The children are appended below in a fixed order, which is the order they appear in the
		// serialized XML.
		Element authenticationLatinia = tokenLatinia.createElement("authenticationLatinia");
		
			Element elUserLatinia = tokenLatinia.createElement("userLatinia");
			elUserLatinia.appendChild(tokenLatinia.createTextNode(userLatinia));
			authenticationLatinia.appendChild(elUserLatinia);
					
			Element elPasswordLatinia = tokenLatinia.createElement("passwordLatinia");
			elPasswordLatinia.appendChild(tokenLatinia.createTextNode(passwordLatinia));
			authenticationLatinia.appendChild(elPasswordLatinia);
			
			Element elRefProduct = tokenLatinia.createElement("refProduct");
			elRefProduct.appendChild(tokenLatinia.createTextNode(refProduct));	
			authenticationLatinia.appendChild(elRefProduct);
			
			Element elIdContract = tokenLatinia.createElement("idContract");
			elIdContract.appendChild(tokenLatinia.createTextNode(idContract));
			authenticationLatinia.appendChild(elIdContract);
			
			Element elLoginEnterprise = tokenLatinia.createElement("loginEnterprise");
			elLoginEnterprise.appendChild(tokenLatinia.createTextNode(loginEnterprise));	
			authenticationLatinia.appendChild(elLoginEnterprise);
			
			Element elPassword = tokenLatinia.createElement("password");
			elPassword.appendChild(tokenLatinia.createTextNode(password));
			authenticationLatinia.appendChild(elPassword);
			
		// The root is attached last, once all six children are in place.
		tokenLatinia.appendChild(authenticationLatinia);
		
		return tokenLatinia;

	}
	
	/**
	 * Serializes the cached token, which may be null if construction failed.
	 */
	public String latiniaTokenToString() {
		return latiniaTokenToString(this.token);
	}
	
	/**
	 * Serializes any DOM document by running an identity Transformer (no stylesheet) into a
	 * StringWriter and returning the collected text.
	 */
	public static String latiniaTokenToString(Document latiniaToken) {

		String resul = "";
		try {
			DOMSource domSource = new DOMSource(latiniaToken);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			resul = writer.toString();
		 
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
		return resul;
	
	}
	
}
