/*
 * JUnit 3 tests for the XML round-trip of HolderCertResponse. testToXML checks the XML of a fresh
 * instance and its XML after certCode changes. testGetObject parses fixed XML strings and compares
 * their re-marshalled XML with the XML of an expected object. Both tests need XMLProperties to
 * resolve p12ft/objectMapPath to a mapping whose root element is holderCertResponse.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class HolderCertResponseTest extends TestCase {
	/**
	 * JUnit 3 TestCase creates one instance per test method and passes the method name through
	 * this constructor.
	 */
	public HolderCertResponseTest(String name) {
			super(name);
	}

	@Override
	protected void setUp() throws Exception {
			super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
			super.tearDown();
	}

	/**
	* Test "toXML"
	*/
	public final void testToXML()
	throws XOMarshallerException {
			HolderCertResponse testObject = null;

		// 1.- Que el invocador no informa obj
			// --> Comprobar
			assertNull(testObject);		// *** No informado: comprobar que está a NULL

		// 2.- Que el invocador informa obj
			testObject = new HolderCertResponse();
			// A fresh response marshals to timeStamp 0 followed by certCode 0, so the null
			// reference fields produce no elements.
			assertEquals("<holderCertResponse><timeStamp>0</timeStamp><certCode>0</certCode></holderCertResponse>",testObject.toXML());
			// Setting certCode to CERTCODE_VALID (1) changes only the certCode element of the XML.
			testObject.certCode = HolderCertConstants.CERTCODE_VALID;
			assertEquals("<holderCertResponse><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>",testObject.toXML());
			Map<String,AditionalData> aditionalDataList = new HashMap<String,AditionalData>();
			// Nulling aditionalHolderData explicitly must leave the XML exactly as in the previous
			// check.
			testObject.aditionalHolderData = null;
			assertEquals("<holderCertResponse><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>",testObject.toXML());
			AditionalData ad = new AditionalData();
			ad.name="adName";
			ad.value="adValue";
			aditionalDataList.put(ad.name,ad);
			System.out.println(testObject.toXML());
			assertEquals("<holderCertResponse><aditionalDataList><adName><![CDATA[adValue]]></adName></aditionalDataList><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>",testObject.toXML());			
			System.out.println(testObject.toXML());			
	}

	/**
	* Test "getObject"
	*/
	public final void testGetObject()
	throws XOMarshallerException {
		// expectedObject keeps the constructor defaults, so its XML must equal the XML of the
		// parsed string that has certCode 0.
		HolderCertResponse expectedObject = new HolderCertResponse();
		// Parsed and printed for manual inspection. parsedObject is not asserted.
		HolderCertResponse parsedObject = HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>0</certCode></holderCertResponse>");
		System.out.println(parsedObject.toXML());
		

		// 1.- Que el invocador no informa obj
			// --> Comprobar
			assertEquals(expectedObject.toXML(),HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>0</certCode></holderCertResponse>").toXML());
			// HolderCertResponse has no equals, so the objects are compared by their XML
			assertTrue(expectedObject.toXML().equals(HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>0</certCode></holderCertResponse>").toXML()));
			assertEquals(expectedObject.toXML(),HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>0</certCode></holderCertResponse>").toXML());

		// 2.- Que el invocador informa obj
			// 2.0.- Informando "certCode"
			expectedObject.certCode = HolderCertConstants.CERTCODE_VALID;
			// With certCode set to 1 on the expected object, the parsed XML must also carry
			// certCode 1 for the strings to match.
			assertEquals(expectedObject.toXML(),HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>").toXML());	

			// 2.1.- Informando "aditional data" para el CDATA
			Map<String,String> aditionalDataList = new HashMap<String,String>();
			assertEquals(expectedObject.toXML(),HolderCertResponse.getObject("<holderCertResponse><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>").toXML());	
			AditionalData ad = new AditionalData();
			ad.name="adName";
			ad.value="adValue";
			aditionalDataList.put(ad.name,ad.value);
			assertEquals(expectedObject.toXML(),HolderCertResponse.getObject("<holderCertResponse><aditionalDataList><adName><![CDATA[adValue]]></adName></aditionalDataList><timeStamp>0</timeStamp><certCode>1</certCode></holderCertResponse>").toXML());	

	}


}
