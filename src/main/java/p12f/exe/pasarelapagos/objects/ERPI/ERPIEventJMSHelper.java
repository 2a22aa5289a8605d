/*
 * Builds an ERPIEvent from a JMS message. Header fields come from the message's string properties,
 * named by the ERPIEventContext constants. The body is the message text, with its XML declaration
 * removed, unmarshalled by ERPIEventNotificationBody.getObject. Errors are printed rather than
 * thrown, so callers can receive a partly filled event.
 */
package p12f.exe.pasarelapagos.objects.ERPI;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.TextMessage;

public class ERPIEventJMSHelper {

// Métodos

	public static ERPIEvent initializeFromTextMessage (final Message msg) {
		ERPIEvent ev = new ERPIEvent();
			
		if (msg instanceof TextMessage) {
			final TextMessage tm = (TextMessage)msg;
			 			
			try {
				 // context
				ev.context = new ERPIEventContext();

				// A missing or empty timestamp becomes "0", so eventTimeStamp ends as 0. A
				// non-numeric value makes parseLong throw a NumberFormatException, which neither
				// catch clause handles.
				String strTimestamp = tm.getStringProperty(ERPIEventContext.TIMESTAMP);
				if (strTimestamp == null || strTimestamp.equalsIgnoreCase("")) {
					strTimestamp = "0";
				}
			
				ev.context.eventEntity        = tm.getStringProperty(ERPIEventContext.ENTIDAD);
				ev.context.eventWho           = tm.getStringProperty(ERPIEventContext.SISTEMA);
				ev.context.eventTipology      = tm.getStringProperty(ERPIEventContext.TIPOLOGIA);
				ev.context.eventWhat          = tm.getStringProperty(ERPIEventContext.WHAT);
				ev.context.eventTimeStamp     = Long.parseLong(strTimestamp); 
				ev.context.eventCorrelationId = tm.getStringProperty(ERPIEventContext.CORRELATIONID);
				ev.context.tokenSesion        = tm.getStringProperty(ERPIEventContext.TOKEN_SESION);

				// notificationBody: el texto del TextMessage es un XML con el que se crea un
				// nuevo ERPIEventNotificationBody que es donde se guardan las propiedades que vienen
				// en el XML
				ev.notificationBody = ERPIEventNotificationBody.getObject(tm.getText().replaceFirst("<[?]{1}xml .*[?]{1}>",""));
			} catch(final JMSException jmse) {
				// The context fields are set before the text is read, so they stay filled if only
				// the body fails.
				jmse.printStackTrace();
			} catch(final XOMarshallerException xme) {
				xme.printStackTrace();					
			}
		} else {
			// Non-text messages get no context or body set here beyond what the ERPIEvent
			// constructor leaves.
			System.out.println("*** ERROR: msg no es un TextMessage");
		}
		
		return ev;
	}
}
