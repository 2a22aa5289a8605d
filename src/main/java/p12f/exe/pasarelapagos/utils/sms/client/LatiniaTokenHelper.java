/*
 * Builds an in-memory XML DOM document that carries six credential strings under one root element
 * named authenticationLatinia. The single private method creates a fresh document on every call.
 * It adds one child element per argument in a fixed order (userLatinia, passwordLatinia,
 * refProduct, idContract, loginEnterprise, password), each holding its argument as a text node. It
 * returns the document without serializing it, so callers must turn it into text themselves.
 */
package p12f.exe.pasarelapagos.utils.sms.client;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LatiniaTokenHelper {

	
	/**
	 * Genera el token XML con las credenciales de acceso al servicio SMS Latinia
	 * @throws ParserConfigurationException
	 */
	private Document  tokenAuthenticationLatinia(String userLatinia, 
													String passwordLatinia, 
													String refProduct, 
													String idContract, 
													String loginEnterprise, 
													String password)  throws ParserConfigurationException {

		// Creamos el documento XML que será nuestro token
	      
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// newDocumentBuilder throws ParserConfigurationException when the factory cannot produce a
		// builder for its configuration, and the method passes that exception on to its caller.
		DocumentBuilder builder = dbf.newDocumentBuilder();
		Document tokenLatinia = builder.newDocument();

		Element authenticationLatinia = tokenLatinia.createElement("authenticationLatinia");
		
			Element elUserLatinia = tokenLatinia.createElement("userLatinia");
			// Each value goes in as a text node, so characters such as < or & are escaped on
			// serialization instead of being read as markup.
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
			
		// The root element is attached only after all six children are in place, and a DOM
		// document accepts only one root element.
		tokenLatinia.appendChild(authenticationLatinia);
		
		return tokenLatinia;

	}
	
	
}
