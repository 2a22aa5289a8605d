/*
 * Round-trips event and SMS result objects through their XML forms. GatewayEvent is rebuilt from
 * MIME Base64 wrapped in CDATA. ERPIEvent is written without an ERPIProperties element around its
 * properties, yet is read back from that form, from reformatted text and from plain XOManager
 * output. LatiniaResult nests phone results inside message results under PETICION, MENSAJE and
 * TELEFONO elements.
 */
package p12f.exe.pasarelapagos.objects;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xmlproperties.XMLProperties;

import p12f.exe.pasarelapagos.objects.ERPI.ERPIEvent;
import p12f.exe.pasarelapagos.objects.ERPI.ERPIEventContext;
import p12f.exe.pasarelapagos.objects.ERPI.ERPIEventNotificationBody;
import p12f.exe.pasarelapagos.objects.ERPI.ERPIEventProperty;
import p12f.exe.pasarelapagos.objects.sms.latinia.LatiniaMessageAllReceiversResult;
import p12f.exe.pasarelapagos.objects.sms.latinia.LatiniaMessageReceiverResult;
import p12f.exe.pasarelapagos.objects.sms.latinia.LatiniaResult;

public class EventObjectsXMLTest {

	@Test
	public void aGatewayEventIsReadFromItsBase64() throws Exception {
		GatewayEvent event = new GatewayEvent();
		event.id = "90507123456780010000000000010000120";
		event.tipo = "PAGO_ON_LINE_OK";
		event.timeStamp = 1234567890123L;
		event.estado = new Estado();
		event.estado.codigo = "04";
		// The MIME encoder breaks lines every 76 characters, so getObjectFromBase64 has to accept
		// line breaks as well as the CDATA markers added below.
		String base64 = Base64.getMimeEncoder().encodeToString(event.toXML().getBytes(StandardCharsets.UTF_8));

		GatewayEvent back = GatewayEvent.getObjectFromBase64("<![CDATA[" + base64 + "]]>");

		assertEquals(event.id, back.id);
		assertEquals(event.timeStamp, back.timeStamp);
		assertEquals("04", back.estado.codigo);
	}

	@Test
	public void anERPIEventKeepsItsPropertiesWithoutTheWrapper() throws Exception {
		ERPIEvent event = new ERPIEvent();
		event.context = new ERPIEventContext();
		event.context.eventWho = "P12F";
		event.notificationBody = new ERPIEventNotificationBody();
		event.notificationBody.ERPIProperties.add(new ERPIEventProperty(ERPIEventNotificationBody.PROPERTY_NAME_ADMIN_ID, "48000000"));
		event.notificationBody.ERPIProperties.add(new ERPIEventProperty(ERPIEventNotificationBody.PROPERTY_NAME_FORMATO, "507"));
		event.notificationBody.xmlValue = "PGV2ZW50by8+";

		String xml = event.toXML();
		ERPIEvent back = ERPIEvent.getObject(xml);

		// toXML must leave out the ERPIProperties element, and writing the read object again must
		// give identical text.
		assertEquals(-1, xml.indexOf("ERPIProperties"));
		assertEquals("P12F", back.context.eventWho);
		assertEquals(2, back.notificationBody.ERPIProperties.size());
		assertEquals("507", back.notificationBody.getDynamicProperty(ERPIEventNotificationBody.PROPERTY_ID_FORMATO).value);
		assertEquals("<evento/>", back.notificationBody.getXmlValueDecoded64());
		assertEquals(xml, back.toXML());
		// These extra reads show getObject accepting newlines between tags. They also show it
		// accepting the XML that XOManager writes straight from the object map named by the p12ft
		// objectMapPath property.
		assertEquals(2, ERPIEvent.getObject(xml.replace("><", ">\n<")).notificationBody.ERPIProperties.size());
		String wrapped = XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), event).replace("><", ">\n<");
		assertEquals(2, ERPIEvent.getObject(wrapped).notificationBody.ERPIProperties.size());
	}

	@Test
	public void aLatiniaResultOfTwoMessagesOfTwoPhonesRoundTripsInW91D() throws Exception {
		LatiniaResult result = new LatiniaResult();
		// Builds two messages with two phones each. Each number is 60000000 followed by the
		// message and phone indexes, so message 2, phone 2 is 6000000022 with id ID22.
		for (int m = 1; m <= 2; m++) {
			LatiniaMessageAllReceiversResult message = new LatiniaMessageAllReceiversResult();
			message.messageResultId = "" + m;
			for (int p = 1; p <= 2; p++) {
				LatiniaMessageReceiverResult phone = new LatiniaMessageReceiverResult();
				phone.receiverNumber = "60000000" + m + p;
				phone.result = "OK";
				phone.messageId = "ID" + m + p;
				message.addMessageReceiverResult(phone);
			}
			result.addMessageResult(message);
		}

		String xml = result.toXML();
		LatiniaResult back = LatiniaResult.getObject(xml);

		// The document must open with the first message and its first phone, with NUM written as
		// single-quoted attributes.
		assertEquals(0, xml.indexOf("<PETICION><MENSAJE NUM='1'><TELEFONO NUM='6000000011'><RESULTADO>OK</RESULTADO>"));
		assertEquals(2, back.smsMessageResultList.size());
		LatiniaMessageAllReceiversResult second = back.smsMessageResultList.get(1);
		assertEquals("2", second.messageResultId);
		assertEquals("6000000022", second.smsMessageReceiverResultList.get(1).receiverNumber);
		assertEquals(xml, back.toXML());
		// getDataFromSimpleResult returns the IDENTIFICADOR of the first phone of the first
		// message, ID11 here.
		assertEquals("ID11", back.getDataFromSimpleResult("IDENTIFICADOR"));
	}
}
