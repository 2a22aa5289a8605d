/*
 * Round-trips holder-certification objects through XML: a HolderCertResponse with nested
 * UpdatedHolderCertData, a HolderData, and a SignedAuth whose metadata items are written as
 * attributes.
 */
package p12f.exe.pasarelapagos.objects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HolderCertObjectsXMLTest {

	@Test
	public void aResponseWithItsUpdatedDataRoundTrips() throws Exception {
		HolderCertResponse response = new HolderCertResponse();
		response.certCode = HolderCertConstants.CERTCODE_VALID;
		response.nrc = "NRC0001";
		response.updatedHolderCertData = new HolderCertResponse.UpdatedHolderCertData();
		response.updatedHolderCertData.accountNumberFormat = HolderCertData.ACCOUNT_NUMBER_FORMAT_IBAN;
		response.updatedHolderCertData.itemToCertNumber = "ES7620770024003102575766";

		String xml = response.toXML();
		HolderCertResponse back = HolderCertResponse.getObject(xml);

		// Serialization starts with timeStamp, still 0 because it was never set, followed by
		// certCode, where CERTCODE_VALID is written as 1.
		assertEquals(0, xml.indexOf("<holderCertResponse><timeStamp>0</timeStamp><certCode>1</certCode>"));
		assertEquals("NRC0001", back.nrc);
		assertEquals("ES7620770024003102575766", back.updatedHolderCertData.itemToCertNumber);
		// Writing the read object again must give the same text, so field order and defaults
		// survive the trip.
		assertEquals(xml, back.toXML());
		HolderData holder = new HolderData();
		holder.holderName = "Ane Garcia";
		assertEquals("Ane Garcia", HolderData.getObject(holder.toXML()).holderName);
	}

	@Test
	public void metadataItemsOfASignedAuthAreAttributes() throws Exception {
		SignedAuth auth = new SignedAuth();
		auth.baseAuthContent = new BaseAuthData();
		auth.baseAuthContent.document = "<autorizacion/>";
		MetadataItem encType = new MetadataItem();
		encType.idValue = "encType";
		encType.value = "base64";
		auth.baseAuthContent.metadataList.add(encType);

		String xml = auth.toXML();
		SignedAuth back = SignedAuth.getObject(xml);

		// Each MetadataItem becomes an element with name and value attributes and an explicit end
		// tag, and idValue comes back from the name attribute.
		assertEquals(true, xml.contains("<metadataItem name='encType' value='base64'></metadataItem>"));
		assertEquals("<autorizacion/>", back.baseAuthContent.document);
		assertEquals("encType", back.baseAuthContent.metadataList.get(0).idValue);
		assertEquals("base64", back.baseAuthContent.metadataList.get(0).value);
	}
}
