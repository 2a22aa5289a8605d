/*
 * Checks how ERPIEvent objects are filled. ERPIEventJMSHelper copies the JMS string properties
 * named by ERPIEventContext constants into the event context and parses the text body as
 * notification XML. initializeFromXMLString reads the same body directly, and traza renders the
 * event as a readable trace.
 */
package p12f.exe.pasarelapagos.objects.ERPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;

import jakarta.jms.TextMessage;

public class ERPIEventJMSHelperTest {

	/**
	 * Notification body shared by both tests: two name/value properties and a Base64 xmlValue in
	 * CDATA, which the tests expect to decode to <evento/>.
	 */
	private static final String BODY = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns:NotificationBody xmlns:ns='urn:p12f:erpi:events'>"
		+ "<ns:Property><name>EMISOR</name><value>48000000</value></ns:Property><ns:Property><name>FORMATO</name><value>507</value></ns:Property>"
		+ "<xmlValue><![CDATA[PGV2ZW50by8+]]></xmlValue></ns:NotificationBody>";

	@Test
	public void anEventIsBuiltFromAJMSTextMessage() {
		Map<String,String> headers = Map.of(ERPIEventContext.ENTIDAD, "EJIE", ERPIEventContext.SISTEMA, "P12F", ERPIEventContext.TIPOLOGIA, "PAGO",
			ERPIEventContext.WHAT, "PAGADO", ERPIEventContext.TIMESTAMP, "1766000000000", ERPIEventContext.CORRELATIONID, "C-1", ERPIEventContext.TOKEN_SESION, "T-1");
		// The proxy answers getStringProperty from the header map and getText with BODY, returning
		// null for every other method. The helper under test therefore must need only those two
		// calls.
		TextMessage message = (TextMessage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TextMessage.class},
			(proxy, method, args) -> "getStringProperty".equals(method.getName()) ? headers.get(args[0]) : "getText".equals(method.getName()) ? BODY : null);

		ERPIEvent event = ERPIEventJMSHelper.initializeFromTextMessage(message);

		assertEquals("EJIE", event.context.eventEntity);
		assertEquals("P12F", event.context.eventWho);
		assertEquals("PAGO", event.context.eventTipology);
		assertEquals("PAGADO", event.context.eventWhat);
		// The timestamp header arrives as a string and must be parsed into the long
		// eventTimeStamp.
		assertEquals(1766000000000L, event.context.eventTimeStamp);
		assertEquals("C-1", event.context.eventCorrelationId);
		assertEquals("T-1", event.context.tokenSesion);
		// PROPERTY_ID_ADMIN_ID must resolve to the property named EMISOR in the body.
		assertEquals("48000000", event.notificationBody.getDynamicProperty(ERPIEventNotificationBody.PROPERTY_ID_ADMIN_ID).value);
		assertEquals("<evento/>", event.notificationBody.getXmlValueDecoded64());
	}

	@Test
	public void anEventIsReadFromXmlAndTraced() {
		ERPIEvent event = new ERPIEvent();
		event.initializeFromXMLString(BODY);
		assertEquals("507", event.notificationBody.getDynamicProperty(ERPIEventNotificationBody.PROPERTY_ID_FORMATO).value);
		String trace = event.traza();
		assertTrue(trace.contains("** Property: EMISOR = 48000000"));
		assertTrue(trace.contains("** XML decoded BASE64:\n   <evento/>"));
	}
}
