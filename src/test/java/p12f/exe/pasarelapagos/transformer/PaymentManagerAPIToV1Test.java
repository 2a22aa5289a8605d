package p12f.exe.pasarelapagos.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import p12f.exe.pasarelapagos.Configuration;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import v1gateway.V1GatewayServer;

public class PaymentManagerAPIToV1Test {

	private Configuration config;

	private void pointTheGatewayAt(int port) throws Exception {
		config = new Configuration("http://127.0.0.1:8089/", "http://127.0.0.1:" + port + "/");
	}

	@After
	public void restoreTheConfiguration() throws Exception {
		config.close();
	}

	@Test
	public void aPaymentIsRegisteredOnTheV1Gateway() throws Exception {
		V1GatewayServer gateway = V1GatewayServer.start(0);
		try {
			pointTheGatewayAt(gateway.getPort());
			PaymentGatewayData data = ObjectTransformerTest.gatewayData();

			PaymentGatewayData result = new PaymentManagerAPIToV1().doExecInitializePayment(data);

			String oid = "9050712345678001000000000011731122600000123450";
			assertSame(data.paymentRequestData.peticionesPago.get("1"), result.paymentRequestData.peticionesPago.get(oid));
			assertEquals(oid, result.paymentRequestData.peticionesPago.get(oid).id);
			Map<String,String> received = gateway.getRegistered().get(0);
			assertEquals("12345678-001", received.get("emisor"));
			assertEquals("0000000000117", received.get("referencia"));
			assertEquals("311226", received.get("identificacion"));
			assertEquals("123.45", received.get("importe"));
			assertEquals(true, received.get("peticionPagoXML").contains("<pagoID>50712345678001000000000011731122600000123450</pagoID>"));
		} finally {
			gateway.stop();
		}
	}

	@Test
	public void withTheGatewayDownNothingIsReturned() throws Exception {
		V1GatewayServer gateway = V1GatewayServer.start(0);
		gateway.stop();
		pointTheGatewayAt(gateway.getPort());
		assertNull(new PaymentManagerAPIToV1().doExecInitializePayment(ObjectTransformerTest.gatewayData()));
	}
}
