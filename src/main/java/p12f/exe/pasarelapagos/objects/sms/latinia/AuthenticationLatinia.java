/*
 * Authentication values, each read from the p12gt properties under sms/latinia/authentication,
 * that convert to and from XML with the p12ft objectMapPath mapping. Unlike the other classes in
 * this package it does not implement Serializable.
 */
package p12f.exe.pasarelapagos.objects.sms.latinia;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

public class AuthenticationLatinia {

	public	AuthenticationLatinia() {
	}
	
	/**
	 * Field initializers run on each construction, before the empty constructor body. Every new
	 * instance therefore reads the property values current at that moment, and a later change
	 * reaches only instances created after it.
	 */
	public		String						loginEnterprise = XMLProperties.get("p12gt","sms/latinia/authentication/loginEnterprise");
	public		String						userLatinia = XMLProperties.get("p12gt","sms/latinia/authentication/userLatinia");
	public		String						passwordLatinia = XMLProperties.get("p12gt","sms/latinia/authentication/passwordLatinia");
	public		String						refProduct = XMLProperties.get("p12gt","sms/latinia/authentication/refProduct");
	public		String						idContract = XMLProperties.get("p12gt","sms/latinia/authentication/idContract");
	public		String						password = XMLProperties.get("p12gt","sms/latinia/authentication/password");
	
	public String toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft","objectMapPath"),this);
	}
	public static AuthenticationLatinia getObject(final String object) throws XOMarshallerException {
		return (AuthenticationLatinia)XOManager.getObject(XMLProperties.get("p12ft","objectMapPath"),object);
	}

}
