/*
 * Round-trips result and user objects through XML and checks that PaymentSearchResult cuts its
 * payment id into issuer, reference and identification by fixed positions. Which positions are
 * used depends on the format code near the start of the id. The issuer is joined with typoField.
 */
package p12f.exe.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import p12f.exe.pasarelapagos.cancellation.CancellationCriteria;
import p12f.exe.pasarelapagos.cancellation.CancellationData;
import p12f.exe.pasarelapagos.cancellation.CancellationResult;
import p12f.exe.pasarelapagos.objects.Estado;
import p12f.exe.pasarelapagos.objects.users.P12FUser;

public class SearchAndUserObjectsTest {

	/**
	 * The assertion at 210 compares the whole string, so the trailing space in cargo and the order
	 * of every element must come back exactly.
	 */
	private static final String USER_XML = "<user><oidEntity>02005900</oidEntity><hasAlerts>true</hasAlerts><code>usuario.prueba@entidad.example</code><cargo>Responsable del BAZ </cargo><password>00000000T</password><email>usuario.prueba@entidad.example</email><oid>usuario.prueba@entidad.example</oid><surname1>Apellido1</surname1><name>Nombre</name><surname2>Apellido2</surname2><allowedAdmins><listElement>02005900</listElement></allowedAdmins><allowedActions><listElement>EE-C;M</listElement><listElement>SUF-C;A;B;M;E;P;V;O;L</listElement><listElement>USU-C;A;B;M;D</listElement><listElement>EF-C</listElement></allowedActions><dni>00000000T</dni><telephone>900000000</telephone></user>";

	@Test
	public void theSampleUserIsReadAndWrittenBackTheSame() throws Exception {
		P12FUser user = P12FUser.getObject(USER_XML);
		assertTrue(user.hasAlerts);
		assertEquals(4, user.allowedActions.size());
		assertEquals(USER_XML, user.toXML());
	}

	@Test
	public void statsAndCancellationResultsRoundTrip() throws Exception {
		// The oid and the four counts, with the counts kept in order as result.items.
		PaymentStatsResultObject stats = new PaymentStatsResultObject("48000000001507", new String[] {"3", "12345", "2", "10000"});
		PaymentStatsResultObject statsBack = PaymentStatsResultObject.getObject(stats.toXML());
		assertEquals("48000000001507", statsBack.oid);
		assertEquals(Arrays.asList("3", "12345", "2", "10000"), statsBack.result.items);
		PaymentStatsFinantialOrgResult byOrg = new PaymentStatsFinantialOrgResult();
		byOrg.finantialOrg = "2095";
		assertEquals("2095", PaymentStatsFinantialOrgResult.getObject(byOrg.toXML()).finantialOrg);
		PaymentStatsPaymentDateResult byDate = new PaymentStatsPaymentDateResult();
		byDate.paymentDate = "2026-01-02";
		assertEquals("2026-01-02", PaymentStatsPaymentDateResult.getObject(byDate.toXML()).paymentDate);
		PaymentStatsPaymentModeResult byMode = new PaymentStatsPaymentModeResult();
		byMode.paymentMode = "TARJETA";
		assertEquals("TARJETA", PaymentStatsPaymentModeResult.getObject(byMode.toXML()).paymentMode);

		CancellationResult result = new CancellationResult();
		result.cancellationResultOK = true;
		result.cancellationData = new CancellationData();
		result.cancellationData.criteria = new CancellationCriteria();
		result.cancellationData.criteria.type = "NRC";
		result.estado = new Estado();
		result.estado.codigo = "09";
		CancellationResult back = CancellationResult.getObject(result.toXML());
		assertTrue(back.cancellationResultOK);
		assertEquals("NRC", back.cancellationData.criteria.type);
		assertEquals("09", back.estado.codigo);
	}

	@Test
	public void aSearchedPaymentIdSplitsByItsFormat() {
		PaymentSearchResult result = new PaymentSearchResult();
		result.typoField = "001";
		// Format 507 worked through: characters 5 to 12 give the issuer "12345678", which becomes
		// "12345678-001" with typoField. Characters 16 to 28 give the 13-digit reference, and
		// characters 29 to 34 give the 6-digit identification.
		result.pagoIdField = "90507" + "12345678" + "501" + "0000000000123" + "311226" + "000012345";
		assertEquals("12345678-001", result.getEmisor());
		assertEquals("0000000000123", result.getReferencia());
		assertEquals("311226", result.getIdentificacion());
		// Format 502 has a 6-digit issuer, a 12-digit reference and a 7-digit identification. The
		// expected parts show that the leading and trailing blanks are dropped before cutting.
		result.pagoIdField = " 90502" + "123456" + "000000000123" + "1234567" + "000012345 ";
		assertEquals("123456-001", result.getEmisor());
		assertEquals("000000000123", result.getReferencia());
		assertEquals("1234567", result.getIdentificacion());
	}
}
