/*
 * Drives PaymentManagerAPIToV1.doExecInitializePayment against local HTTP servers on the loopback
 * address. Each test points a Configuration at the server's port through pointTheGatewayAt, and
 * the @After method closes it, so every test must call pointTheGatewayAt before anything can fail.
 * A registered payment must come back as the same request re-keyed by the oid built from the
 * gateway's pagoID, while an error answer or an unreachable gateway both give null.
 */
package p12f.exe.pasarelapagos.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import p12f.exe.pasarelapagos.Configuration;
import com.sun.net.httpserver.HttpServer;

import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import v1gateway.V1GatewayServer;

public class PaymentManagerAPIToV1Test {

	private Configuration config;

	private void pointTheGatewayAt(int port) throws Exception {
		// The second URL is the one aimed at the gateway; its port is chosen by the server at
		// start, so it is only known once the server runs.
		config = new Configuration("http://127.0.0.1:8089/", "http://127.0.0.1:" + port + "/");
	}

	@After
	public void restoreTheConfiguration() throws Exception {
		// Closes the Configuration opened by pointTheGatewayAt; a test that never called it would
		// fail here on a null config.
		config.close();
	}

	@Test
	public void aPaymentIsRegisteredOnTheV1Gateway() throws Exception {
		// Port 0 lets the system pick a free port, read back with getPort.
		V1GatewayServer gateway = V1GatewayServer.start(0);
		try {
			pointTheGatewayAt(gateway.getPort());
			PaymentGatewayData data = ObjectTransformerTest.gatewayData();
			PeticionPago sent = data.paymentRequestData.peticionesPago.get("1");

			PaymentGatewayData result = new PaymentManagerAPIToV1().doExecInitializePayment(data);

			String oid = "9050712345678001000000000011731122600000123450";
			// assertSame: the very request object sent is kept, only re-keyed by the new oid and
			// given it as its id.
			assertSame(sent, result.paymentRequestData.peticionesPago.get(oid));
			assertEquals(oid, result.paymentRequestData.peticionesPago.get(oid).id);
			Map<String,String> received = gateway.getRegistered().get(0);
			assertEquals("12345678-001", received.get("emisor"));
			assertEquals("0000000000117", received.get("referencia"));
			assertEquals("311226", received.get("identificacion"));
			// The gateway gets the amount in units, 12345 cents as 123.45, and the v1 XML carries
			// the pagoID without the leading 90.
			assertEquals("123.45", received.get("importe"));
			assertEquals(true, received.get("peticionPagoXML").contains("<pagoID>50712345678001000000000011731122600000123450</pagoID>"));
		} finally {
			gateway.stop();
		}
	}

	/** A gateway that answers every call with the same text. */
	private static HttpServer gatewayAnswering(String answer) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The request body is drained before answering, whatever it holds.
			exchange.getRequestBody().readAllBytes();
			byte[] body = answer.getBytes("UTF-8");
			// The exact body length is sent as the content length, so the client reads just this
			// answer.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void theNewIdIsTheOneTheGatewayAnswersAndAnAnswerWithoutOneIsAnError() throws Exception {
		// The answered pagoID differs from the one the request would give, so the new key, 90 plus
		// the returned digits, must come from the answer.
		HttpServer gateway = gatewayAnswering("<resultadoOperacion><codigo>OK</codigo><pagoID>50712345678001000000000011731122600000999990</pagoID></resultadoOperacion>");
		try {
			pointTheGatewayAt(gateway.getAddress().getPort());
			PaymentGatewayData result = new PaymentManagerAPIToV1().doExecInitializePayment(ObjectTransformerTest.gatewayData());
			assertEquals(Set.of("9050712345678001000000000011731122600000999990"), result.paymentRequestData.peticionesPago.keySet());
		} finally {
			gateway.stop(0);
			// Closed here because a second Configuration is made below; @After then closes that
			// one.
			config.close();
		}
		gateway = gatewayAnswering("<resultadoOperacion><codigo>ERROR</codigo><mensaje>Llamada no valida</mensaje></resultadoOperacion>");
		try {
			pointTheGatewayAt(gateway.getAddress().getPort());
			// An ERROR answer carries no pagoID, and the call returns null rather than throwing.
			assertNull(new PaymentManagerAPIToV1().doExecInitializePayment(ObjectTransformerTest.gatewayData()));
		} finally {
			gateway.stop(0);
		}
	}

	@Test
	public void withTheGatewayDownNothingIsReturned() throws Exception {
		V1GatewayServer gateway = V1GatewayServer.start(0);
		// Stopping the server first leaves nothing listening on that port, so the call cannot
		// connect and must return null.
		gateway.stop();
		pointTheGatewayAt(gateway.getPort());
		assertNull(new PaymentManagerAPIToV1().doExecInitializePayment(ObjectTransformerTest.gatewayData()));
	}
}
