/*
 * Round-trips a MailRequest with one MailMessage through XML and checks that malformed XML is
 * refused with XOMarshallerException.
 */
package p12f.exe.pasarelapagos.objects.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

public class MailRequestTest {

	@Test
	public void roundTripKeepsTheMessagesAndTheirLists() throws Exception {
		MailRequest request = new MailRequest();
		MailMessage message = new MailMessage();
		message.from = "pasarela@127.0.0.1";
		message.to.addAll(Arrays.asList("a@127.0.0.1", "b@127.0.0.1"));
		// The subject carries <, >, & and double quotes, so marshalling must escape them and
		// unmarshalling must restore them exactly.
		message.subject = "Pago <recibido> & \"cobrado\"";
		message.deleteAttachFiles = Boolean.TRUE;
		request.addMessageToRequestList(message);

		MailRequest back = MailRequest.getObject(request.toXML());

		assertEquals(1, back.mailMessageList.size());
		MailMessage got = back.mailMessageList.get(0);
		assertEquals(message.from, got.from);
		assertEquals(message.to, got.to);
		assertEquals(message.subject, got.subject);
		assertEquals(Boolean.TRUE, got.deleteAttachFiles);
		// A field never set stays null after the round trip rather than becoming an empty string.
		assertNull(got.messageText);
		assertEquals(request.toXML(), back.toXML());
	}

	@Test(expected = XOMarshallerException.class)
	public void malformedXmlIsRefused() throws Exception {
		// Unclosed elements must raise XOMarshallerException rather than return a partly filled
		// object.
		MailRequest.getObject("<mailRequest><mailMessageList>");
	}
}
