/*
 * Tests SignHelper. It encrypts and decrypts an authorisation document with the two account
 * payment keys taken from either an admin or a bank configuration, and the encType metadata
 * chooses between base64 and hex text. It also moves content between the deprecated flat fields of
 * SignedAuth and the nested base and signed contents, in both directions. Finally it reads the
 * payment-on-account templates from configuration.
 */
package p12f.exe.pasarelapagos.utils.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.BaseAuthData;
import p12f.exe.pasarelapagos.objects.MetadataItem;
import p12f.exe.pasarelapagos.objects.SignedAuth;
import p12f.exe.pasarelapagos.objects.SignedAuthData;
import p12f.exe.pasarelapagos.objects.config.BasicAdminConfig;
import p12f.exe.pasarelapagos.objects.config.FinantialOrgConfig;

public class SignHelperTest {

	private static final String DOCUMENT = "<autorizacion><cuenta>ES7620770024003102575766</cuenta></autorizacion>";

	/**
	 * Builds a new SignedAuth on every call, so each encryption starts from the plain DOCUMENT
	 * whether or not encryptDocument changes the object it is given.
	 */
	private static SignedAuth signedAuth(String encType) {
		SignedAuth auth = new SignedAuth();
		auth.baseAuthContent = new BaseAuthData();
		auth.baseAuthContent.document = DOCUMENT;
		MetadataItem meta = new MetadataItem();
		meta.idValue = "encType";
		meta.value = encType;
		auth.baseAuthContent.metadataList.add(meta);
		return auth;
	}

	@Test
	public void aDocumentIsEncryptedAndDecryptedWithAdminOrBankKeys() throws Exception {
		BasicAdminConfig admin = new BasicAdminConfig();
		admin.claves.put("accountPaymentKey1", "0123456789ABCDEFFEDCBA98765432100123456789ABCDEF");
		admin.claves.put("accountPaymentKey2", "111111111111111122222222222222223333333333333333");
		FinantialOrgConfig bank = new FinantialOrgConfig();
		bank.claves.putAll(admin.claves);
		bank.claves.put("accountPaymentKey2", "444444444444444455555555555555556666666666666666");
		for (String encType : new String[] {"base64", "hex"}) {
			SignedAuth byAdmin = SignHelper.encryptDocument(signedAuth(encType), admin);
			assertNotEquals(DOCUMENT, byAdmin.baseAuthContent.document);
			assertEquals(DOCUMENT, SignHelper.decryptDocument(byAdmin, admin).baseAuthContent.document);
			SignedAuth byBank = SignHelper.encryptDocument(signedAuth(encType), bank);
			assertNotEquals(byAdmin.baseAuthContent.document, byBank.baseAuthContent.document);
			assertEquals(DOCUMENT, SignHelper.decryptDocument(byBank, bank).baseAuthContent.document);
		}
	}

	@Test
	public void theInputToSignReadsAsItsText() {
		SignRequestInputData input = new SignRequestInputData();
		input.setInput(DOCUMENT);
		assertEquals(DOCUMENT, input.getString());
		// Read twice to show that reading the input does not use it up.
		assertEquals(DOCUMENT, input.getString());
	}

	@Test
	public void deprecatedAttributesConvertBothWays() {
		SignedAuth auth = signedAuth("base64");
		auth.signedAuthContent = new SignedAuthData();
		auth.signedAuthContent.signature = "FIRMA";
		// Copies the document and signature into the flat fields and sets baseAuthContent to null,
		// as the assertions below check.
		SignHelper.iniDeprecatedFromNew(auth);
		assertEquals(DOCUMENT, auth.document);
		assertEquals("FIRMA", auth.signedAuthData);
		assertNull(auth.baseAuthContent);

		// The encType argument becomes the first base metadata item, and the last argument becomes
		// the third signed metadata item. The flat document is set to null again.
		SignHelper.iniNewFromDeprecated(auth, "hex", "XAdES", "internal");
		assertEquals(DOCUMENT, auth.baseAuthContent.document);
		assertEquals("hex", auth.baseAuthContent.metadataList.get(0).value);
		assertEquals("FIRMA", auth.signedAuthContent.signature);
		assertEquals("internal", auth.signedAuthContent.metadataList.get(2).value);
		assertNull(auth.document);
	}

	@Test
	public void paymentOnAccountTemplatesComeFromTheConfiguration() {
		SignHelper helper = new SignHelper();
		// The expected texts must match the configuration found on the test classpath.
		assertEquals("Autorizo el cargo en cuenta del pago indicado.", helper.getTemplateForPaymentOnAccount(true).getText());
		assertEquals("La firma de la autorización de cargo en cuenta no es válida.", helper.getTemplateForPaymentOnAccount(false).getText());
	}
}
