/*
 * Loads the shipped search schema into an in-memory H2 database and adds five payments, each with
 * a history of states. The SQL built by PaymentQuerySQLComposer and
 * PaymentQuerySQLGroupByViewComposer then runs there with the composer's parameters bound in
 * order. The run helper maps each row onto the public fields of a result class by column label.
 * All tests share one connection opened in loadTheShippedSchema and only read data, so their order
 * does not matter.
 */
package p12f.exe.search.sqlutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentSearchResult;
import p12f.exe.search.PaymentStatsResult;
import p12f.exe.search.parameters.PaymentStateSearchedParam;

public class PaymentSearchSQLTest {

	/**
	 * H2 keeps a mem database only while a connection to it is open, so this single connection
	 * holds the data for every test.
	 */
	private static Connection db;

	/**
	 * All payments get the same start timestamp, so the date-range searches on start date only
	 * tell payments apart by the range itself.
	 */
	private static void pago(String id, String formato, String admin, String tipo, long importe, String dni, String exp, String family) throws Exception {
		try (PreparedStatement ps = db.prepareStatement("INSERT INTO P12F_PAGO (PAGO_ID, FORMATO, ADMIN, TIPO, IMPORTE, DNI, EXP_CODE, EXP_FAMILY, FECHA_INICIO) VALUES (?,?,?,?,?,?,?,?,?)")) {
			Object[] values = {id, formato, admin, tipo, importe, dni, exp, family, Timestamp.valueOf("2026-01-01 09:00:00")};
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	private static void estado(String id, String fecha, String codigo, String modo, String entidad, String backend) throws Exception {
		try (PreparedStatement ps = db.prepareStatement("INSERT INTO P12F_ESTADO (PAGO_ID, FECHA, CODIGO, NRC, MODO_PAGO, ENTIDAD, ESTADO_BACKEND) VALUES (?,?,?,?,?,?,?)")) {
			// NRC is derived as "NRC-" plus the payment id, so it is never null.
			Object[] values = {id, Timestamp.valueOf(fecha), codigo, "NRC-" + id, modo, entidad, backend};
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	@BeforeClass
	public static void loadTheShippedSchema() throws Exception {
		db = DriverManager.getConnection("jdbc:h2:mem:p12fsearch");
		String schema = new String(PaymentSearchSQLTest.class.getResourceAsStream("/p12ft/p12ft.search.sql").readAllBytes(), "UTF-8");
		try (Statement st = db.createStatement()) {
			// Strips "--" comments up to the end of each line, then splits on ";". A semicolon
			// inside a string literal in the schema would cut a statement in two.
			for (String ddl : schema.replaceAll("--[^\n]*", "").split(";")) if (!ddl.isBlank()) st.execute(ddl);
		}
		// Final states: P507A paid (04) by TARJETA at 2095; P507B 01 with backend acknowledgement;
		// P502 paid by CARGO at 2100 with no acknowledgement; P521 still 00; P522 03 with
		// acknowledgement.
		pago("P507A", "507", "12345678", "001", 12345, "00000000T", "E1", "F1");
		estado("P507A", "2026-01-01 10:00:00", "00", null, null, null);
		estado("P507A", "2026-01-02 11:00:00", "04", "TARJETA", "2095", "1");
		pago("P507B", "507", "12345678", "002", 5000, "11111111H", "E2", "F1");
		estado("P507B", "2026-01-01 10:00:00", "00", null, null, null);
		estado("P507B", "2026-01-03 10:00:00", "01", null, null, "1");
		// The apostrophe in this DNI is searched for at 402, to check that it is quoted or bound
		// rather than breaking the SQL.
		pago("P502", "502", "123456", "003", 7000, "22222222'J", "E3", "F2");
		estado("P502", "2026-01-01 10:00:00", "00", null, null, null);
		estado("P502", "2026-02-01 10:00:00", "04", "CARGO", "2100", null);
		pago("P521", "521", "654321", "001", 3000, "33333333P", null, null);
		estado("P521", "2026-03-01 10:00:00", "00", null, null, null);
		pago("P522", "522", "654321", "001", 4500, "44444444A", null, null);
		estado("P522", "2026-03-01 10:00:00", "00", null, null, null);
		estado("P522", "2026-03-05 10:00:00", "03", null, null, "1");
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	/** Runs the SQL and fills one object a row, setting each column into the field of its name. */
	private static <T> List<T> run(String sql, List<Object> parameters, Class<T> type) throws Exception {
		List<T> rows = new ArrayList<T>();
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			for (int i = 0; i < parameters.size(); i++) ps.setObject(i + 1, parameters.get(i));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					T row = type.getDeclaredConstructor().newInstance();
					for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
						Field field = _field(type, rs.getMetaData().getColumnLabel(c));
						Object value = rs.getObject(c);
						// Any numeric value, BigDecimal included, is turned into a Long for long
						// fields, because Field.set cannot unwrap a BigDecimal into a long.
						if (value instanceof Number && field.getType() == long.class) value = ((Number) value).longValue();
						if (value instanceof BigDecimal && field.getType() == long.class) value = ((BigDecimal) value).longValue();
						if (value instanceof Timestamp) value = new Date(((Timestamp) value).getTime());
						field.set(row, value);
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/**
	 * Matches ignore case because H2 may report labels in a different case from the field names.
	 * Inherited public fields count too, and a column with no field fails the test.
	 */
	private static Field _field(Class<?> type, String label) {
		for (Field f : type.getFields()) if (f.getName().equalsIgnoreCase(label)) return f;
		throw new AssertionError("no field for column " + label);
	}

	/**
	 * Java evaluates arguments left to right, so composeQuery has already run when getParameters
	 * is called. The ids are sorted so that the asserts do not depend on the SQL row order.
	 */
	private static List<String> search(PaymentQuery query) throws Exception {
		PaymentQuerySQLComposer composer = new PaymentQuerySQLComposer();
		List<String> ids = new ArrayList<String>();
		for (PaymentSearchResult r : run(composer.composeQuery(query), composer.getParameters(), PaymentSearchResult.class)) ids.add(r.pagoIdField);
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void paymentsAreFoundByTheirPaymentData() throws Exception {
		PaymentQuery byType = new PaymentQuery();
		byType.addPaymentDataSearchedParam("12345678", "001", "507");
		PaymentQuerySQLComposer composer = new PaymentQuerySQLComposer();
		List<PaymentSearchResult> found = run(composer.composeQuery(byType), composer.getParameters(), PaymentSearchResult.class);
		// One row per payment, carrying its latest state: P507A has states 00 and 04, yet only 04
		// and its entity come back.
		assertEquals(1, found.size());
		assertEquals("P507A", found.get(0).pagoIdField);
		assertEquals("04", found.get(0).stateCode);
		assertEquals(12345, found.get(0).importe);
		assertEquals("2095", found.get(0).finantialOrgCode);

		PaymentQuery either = new PaymentQuery();
		either.addPaymentDataSearchedParam("12345678", "001", "507");
		either.addPaymentDataSearchedParam("123456", "003", "502");
		either.addPaymentDataSearchedParam("654321", "001", "522");
		// Several payment-data parameters are combined with OR: three triples match three
		// different payments.
		assertEquals(List.of("P502", "P507A", "P522"), search(either));
		PaymentQuery byAdmin = new PaymentQuery();
		byAdmin.addPaymentDataSearchedParam("654321");
		assertEquals(List.of("P521", "P522"), search(byAdmin));
		PaymentQuery onTheDay = new PaymentQuery();
		// Both payments with format 507 started on that day. The empty result at 393, for a range
		// that still covers P507A's later 04 state, shows that these dates filter on the start
		// date.
		onTheDay.addPaymentDataSearchedParam("12345678", null, "507", "2026-01-01", "2026-01-01");
		assertEquals(List.of("P507A", "P507B"), search(onTheDay));
		PaymentQuery later = new PaymentQuery();
		later.addPaymentDataSearchedParam("12345678", null, "507", "2026-01-02", "2026-12-31");
		assertEquals(List.of(), search(later));
	}

	@Test
	public void paymentsAreFoundByThirdPartyAndExp() throws Exception {
		PaymentQuery byDni = new PaymentQuery();
		byDni.addThirdPartyDNIData("11111111H");
		assertEquals(List.of("P507B"), search(byDni));
		PaymentQuery quoted = new PaymentQuery();
		quoted.addThirdPartyDNIData("22222222'J");
		assertEquals(List.of("P502"), search(quoted));

		PaymentQuery byExp = new PaymentQuery();
		byExp.addEXPCodeData("E2");
		assertEquals(List.of("P507B"), search(byExp));
		PaymentQuery byFamily = new PaymentQuery();
		byFamily.addEXPFamilyData("F1");
		byFamily.addPaymentDataSearchedParam("12345678");
		assertEquals(List.of("P507A", "P507B"), search(byFamily));
	}

	@Test
	public void paymentsAreFoundByStateModeAndEntity() throws Exception {
		PaymentQuery paidInJanuary = new PaymentQuery();
		// P507A reached 04 inside the range. P502 reached 04 only in the following month, so it is
		// left out.
		paidInJanuary.addPaymentStateData("04", null, Timestamp.valueOf("2026-01-01 00:00:00"), Timestamp.valueOf("2026-01-31 23:59:59"));
		assertEquals(List.of("P507A"), search(paidInJanuary));
		PaymentQuery notPaid = new PaymentQuery();
		notPaid.addPaymentStateCodeData(PaymentStateSearchedParam.ALL_NOT_PAID);
		// The payments whose latest state is not 04: 01, 00 and 03.
		assertEquals(List.of("P507B", "P521", "P522"), search(notPaid));
		PaymentQuery acknowledged = new PaymentQuery();
		acknowledged.addPaymentStateCodeData(PaymentStateSearchedParam.ALL_NOT_PAID_WITH_BACKEND_ACK);
		// Of those, only the ones whose latest state has ESTADO_BACKEND set; P521 has none.
		assertEquals(List.of("P507B", "P522"), search(acknowledged));
		PaymentQuery acknowledgedOnDate = new PaymentQuery();
		acknowledgedOnDate.addPaymentStateData(PaymentStateSearchedParam.ALL_NOT_PAID_WITH_BACKEND_ACK_ON_DATE, Timestamp.valueOf("2026-03-05 00:00:00"), Timestamp.valueOf("2026-03-05 23:59:59"), null);
		// P522 is the only one acknowledged on that day; P507B's acknowledgement falls two months
		// earlier.
		assertEquals(List.of("P522"), search(acknowledgedOnDate));

		PaymentQuery byMode = new PaymentQuery();
		byMode.addPaymentModeData("CARGO");
		assertEquals(List.of("P502"), search(byMode));
		PaymentQuery byEntity = new PaymentQuery();
		byEntity.addFinantialOrgData("2095");
		assertEquals(List.of("P507A"), search(byEntity));
	}

	@Test
	public void aPaymentsHistoryComesInBothOrders() throws Exception {
		PaymentQuerySQLComposer composer = new PaymentQuerySQLComposer();
		List<String> ascending = new ArrayList<String>();
		// The historic query takes one parameter, the payment id, which is bound here by hand.
		try (PreparedStatement ps = db.prepareStatement(composer.composeHistoricQuery("P507A"))) {
			ps.setObject(1, composer.getParameters().get(0));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) ascending.add(rs.getString("stageCode") + "@" + rs.getString("operationDateTimestamp").substring(0, 10));
			}
		}
		// Every state of the payment, oldest first.
		assertEquals(List.of("00@2026-01-01", "04@2026-01-02"), ascending);
		// In descending order the first row is the latest state, so it carries that state's
		// payment mode.
		try (PreparedStatement ps = db.prepareStatement(composer.composeHistoricQueryOrderByDesc("P507A"))) {
			ps.setObject(1, composer.getParameters().get(0));
			try (ResultSet rs = ps.executeQuery()) {
				assertTrue(rs.next());
				assertEquals("04", rs.getString("stageCode"));
				assertEquals("TARJETA", rs.getString("paymentMode"));
			}
		}
	}

	@Test
	public void statisticsAreGroupedByAdminTypeAndFormat() throws Exception {
		// An empty PaymentQuery adds no filter, so every payment is grouped.
		PaymentQuerySQLGroupByViewComposer composer = new PaymentQuerySQLGroupByViewComposer();
		List<String> groups = new ArrayList<String>();
		for (PaymentStatsResult r : run(composer.composeQuery(new PaymentQuery()), composer.getParameters(), PaymentStatsResult.class)) {
			// The counts read as started count, started amount, completed count, completed amount.
			// P507B gives 1,5000,0,0 because its latest state 01 is not 04, while P502 gives
			// 1,7000,1,7000.
			groups.add(r.adminField + "/" + r.typoField + "/" + r.formatField + ":" + r.nIniciados + "," + r.importeIni + "," + r.nCompletados + "," + r.importe);
		}
		Collections.sort(groups);
		assertEquals(List.of("123456/003/502:1,7000,1,7000", "12345678/001/507:1,12345,1,12345", "12345678/002/507:1,5000,0,0",
			"654321/001/521:1,3000,0,0", "654321/001/522:1,4500,0,0"), groups);

		PaymentQuery filtered = new PaymentQuery();
		filtered.addPaymentDataSearchedParam("12345678");
		filtered.addPaymentDataSearchedParam("123456");
		filtered.addPaymentStateCodeData("04");
		List<PaymentStatsResult> paid = run(composer.composeQuery(filtered), composer.getParameters(), PaymentStatsResult.class);
		// The two admins together with state 04 leave the groups of P507A and P502.
		assertEquals(2, paid.size());
	}
}
