package p12f.exe.pasarelapagos.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import p12f.exe.pasarelapagos.Configuration;
import p12f.exe.pasarelapagos.Payments;
import p12f.exe.pasarelapagos.exceptions.GatewayException;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.PresentationRequestData;
import p12f.exe.pasarelapagos.paymentrequest.Validacion;

public class SenderHelperTest {

	private static final String URL = "http://127.0.0.1/p12f?a=1&b=\"2\"";
	private static final String URL_ESCAPED = "http://127.0.0.1/p12f?a=1&amp;b=&quot;2&quot;";

	@Test
	public void theGatewayFormCarriesTheValidOrderIds() throws Exception {
		PeticionPago valida = Payments.peticion507();
		valida.id = "id<1>";
		PeticionPago invalida = Payments.peticion507();
		invalida.id = "id2";
		invalida.validacion = new Validacion();
		invalida.validacion.valido = false;
		PaymentGatewayData data = new PaymentGatewayData();
		data.paymentRequestData = new PaymentRequestData();
		data.paymentRequestData.peticionesPago.put(valida.id, valida);
		data.paymentRequestData.peticionesPago.put(invalida.id, invalida);
		data.presentationData = new PresentationRequestData();
		data.presentationData.idioma = "es";
		data.protocolData = new ProtocolData();

		String form = SenderHelper.getHTMLPostCode(data, URL);

		assertTrue(form.contains("action='" + URL_ESCAPED + "'"));
		assertTrue(form.contains("name='p12iOidsPago' value=\"id&lt;1&gt;,\""));
		assertTrue(form.contains("name='p12iPresentationRequestData' value=\"&lt;presentationRequestData&gt;&lt;idioma&gt;es&lt;/idioma&gt;"));
		assertTrue(form.contains("name='p12iProtocolData' value=\"&lt;protocolData&gt;"));
		try (Configuration noMap = new Configuration("p12ft/p12ftObjectMap.xml", "p12ft/sinMapa.xml")) {
			SenderHelper.getHTMLPostCode(data, URL);
			fail("a form with no XML");
		} catch (GatewayException e) {
			assertTrue(e.getCause() instanceof XOMarshallerException);
		}
	}

	@Test
	public void requestParametersAreRepostedButEmptyOnesLeftOut() throws Exception {
		Map<String,String[]> parameters = new LinkedHashMap<String,String[]>();
		parameters.put("oid", new String[] {"a\"b"});
		parameters.put("vacio", new String[] {""});
		String form = SenderHelper.getHTMLPostCode(parameters, URL);
		assertTrue(form.contains("name='oid' value=\"a&quot;b\""));
		assertFalse(form.contains("vacio"));
	}

	@Test
	public void theReceiptFormPostsAnRPCCall() throws Exception {
		String form = SenderHelper.getHTMLJustificantePostCodeByOids("id1,id2", "eu", URL);
		assertTrue(form.contains("name='xmlRPC' value=\"&lt;rpcCall module=&#39;IJ&#39;&gt;&lt;function name=&#39;iniciarPago&#39;&gt;"));
		assertTrue(form.contains("&lt;param name=&#39;oids&#39; type=&#39;String&#39;&gt;id1,id2&lt;/param&gt;"));
		assertTrue(form.contains("name='function' value='iniciarPago'"));
	}

	@Test
	public void bankFormsCarryThePaymentXml() {
		String v1 = SenderHelper.redirigirEntidadV1("<pago id=\"1\"/>", URL);
		assertTrue(v1.contains("name='xmlPago' value=\"&lt;pago id=&quot;1&quot;/&gt;\""));
		assertTrue(v1.contains("name='idOrigen' value='EJ'"));
		String v2 = SenderHelper.redirigirEntidadV2("<paymentData/>", "<presentationData/>", "<protocolData/>", URL);
		assertTrue(v2.contains("name='paymentData' value=\"&lt;paymentData/&gt;\""));
		assertTrue(v2.contains("name='protocolData' value=\"&lt;protocolData/&gt;\""));
		String alert = SenderHelper.redirigirEntidadV2conAlert("<paymentData/>", "<presentationData/>", "<protocolData/>", URL, "Pago 'aceptado' </script>");
		assertTrue(alert.contains("alert('Pago \\u0027aceptado\\u0027 \\u003c/script\\u003e');"));
		assertTrue(alert.contains("name='presentationData' value=\"&lt;presentationData/&gt;\""));
	}
}
