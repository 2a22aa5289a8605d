/*
 * Tests the configuration objects for administrations, payment types and event listeners. It
 * covers XML round trips, the comma-separated inherits list, deciding whether a change needs a
 * refresh, sort order, splitting a payment type oid, and string bit maps that switch events and
 * options by position. It ends with BackendEventConstants.getComputedEvent, which maps a status
 * code and a use to a backend event.
 */
package p12f.exe.pasarelapagos.objects.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.BackendEventConstants;
import p12f.exe.pasarelapagos.objects.ObjectInheritance;
import p12f.exe.pasarelapagos.paymentrequest.FinantialOrg;

public class ConfigObjectsTest {

	/**
	 * Every admin built here shares cif and grupo, so two calls with the same arguments give
	 * configurations that differ in nothing the tests set.
	 */
	private static AdminConfig admin(String oid, String descripcion) {
		AdminConfig admin = new AdminConfig();
		admin.oid = oid;
		admin.cif = "48000000";
		admin.grupo = "DIPU";
		admin.descripcion.put("es", descripcion);
		return admin;
	}

	@Test
	public void adminAndPaymentTypeConfigurationsRoundTrip() throws Exception {
		AdminConfig admin = admin("02", "Diputación");
		admin.codEmisor.put("48000000", "48000000");
		FinantialOrg org = new FinantialOrg();
		org.oid = "2095";
		admin.finantialOrgs.put(org.oid, org);
		admin.enableObjetInheritance(ObjectInheritance.LIQUIDATION_INHERITANCE);
		AdminConfig adminBack = AdminConfig.getObject(admin.toXML());
		assertEquals("Diputación", adminBack.descripcion.get("es"));
		assertEquals("2095", adminBack.finantialOrgs.get("2095").oid);
		// The inherits string set through enableObjetInheritance must survive the round trip
		// unchanged.
		assertEquals(admin.inherits, adminBack.inherits);
		assertEquals(admin.toXML(), adminBack.toXML());

		PaymentTypeConfig type = new PaymentTypeConfig();
		type.oid = "48000000001507";
		type.validar = PaymentTypeConfig.VALIDACION_NORMAL;
		type.showOnLiquidationGenerator = Boolean.TRUE;
		PaymentTypeConfig typeBack = PaymentTypeConfig.getObject(type.toXML());
		assertEquals(type.oid, typeBack.oid);
		assertEquals(PaymentTypeConfig.VALIDACION_NORMAL, typeBack.validar);
		assertEquals(Boolean.TRUE, typeBack.showOnLiquidationGenerator);
	}

	@Test
	public void sendEventsZippedOverridesTheConfigBitMapOnRead() throws Exception {
		HolderCertEventConfig conf = new HolderCertEventConfig("1", false);
		assertFalse(HolderCertEventConfig.getObject(conf.toXML()).isSendEventsZipped());
		// The added sendEventsZipped element must win over the false given to the constructor when
		// the XML is read.
		String zippedByFlag = conf.toXML().replace("</holderCertEventConfig>", "<sendEventsZipped>true</sendEventsZipped></holderCertEventConfig>");
		HolderCertEventListenerConfig listener = new HolderCertEventListenerConfig();
		listener.url = "http://127.0.0.1/eventos";
		assertEquals(listener.url, HolderCertEventListenerConfig.getObject(listener.toXML()).url);
		HolderCertEventConfig back = HolderCertEventConfig.getObject(zippedByFlag);
		assertTrue(back.isSendEventsZipped());
		// The one-character map given to the constructor comes back padded with zeros to eleven
		// positions.
		assertEquals("10000000000", back.getEventBitMap());
	}

	@Test
	public void inheritanceIsSwitchedOnAndOff() throws Exception {
		PaymentTypeConfig type = new PaymentTypeConfig();
		assertFalse(type.inheritsThisObject(ObjectInheritance.APPLICATION_INHERITANCE));
		type.enableObjetInheritance(ObjectInheritance.APPLICATION_INHERITANCE);
		type.enableObjetInheritance(ObjectInheritance.BACKENDATA_INHERITANCE);
		// Enabling an inheritance already present does not add it twice, and entries keep the
		// order in which they were enabled.
		type.enableObjetInheritance(ObjectInheritance.APPLICATION_INHERITANCE);
		assertEquals("Aplication,BackendData", type.inherits);
		assertTrue(type.inheritsThisObject(ObjectInheritance.BACKENDATA_INHERITANCE));
		// Disabling matches the name regardless of case.
		type.disableObjetInheritance("backenddata");
		assertEquals("Aplication", type.inherits);
		assertFalse(type.inheritsThisObject(ObjectInheritance.BACKENDATA_INHERITANCE));
		// An unknown inheritance name throws and leaves the inherits string as it was.
		try {
			type.enableObjetInheritance("Other");
			throw new AssertionError("an unknown inheritance was accepted");
		} catch (Exception e) {
			assertEquals("Aplication", type.inherits);
		}
	}

	@Test
	public void refreshIsNeededOnlyForRelevantChanges() {
		AdminConfig admin = admin("02", "Diputación");
		AdminConfig same = admin("02", "Diputación");
		// A different calle does not count as a refresh-relevant change, so differing only there
		// gives false.
		same.calle = "Otra calle";
		admin.codEmisor.put("48000000", "001");
		same.codEmisor.put("48000000", "001");
		assertFalse(admin.hasChangesForRefresh(same, "es"));
		// A fresh admin lacks the codEmisor entry, and another differs in its Spanish description.
		// Both count as changes, as does an added financial organisation.
		assertTrue(admin.hasChangesForRefresh(admin("02", "Diputación"), "es"));
		assertTrue(admin.hasChangesForRefresh(admin("02", "Otra"), "es"));
		FinantialOrg org = new FinantialOrg();
		org.oid = "2095";
		same.finantialOrgs.put(org.oid, org);
		assertTrue(admin.hasChangesForRefresh(same, "es"));

		PaymentTypeConfig type = new PaymentTypeConfig();
		type.descripcion.put("es", "Tasa");
		PaymentTypeConfig other = new PaymentTypeConfig();
		other.descripcion.put("es", "Tasa");
		assertFalse(type.hasChangesForRefresh(other, "es"));
		// For payment types, a missing Spanish description or an extra financial organisation also
		// triggers a refresh.
		assertTrue(type.hasChangesForRefresh(new PaymentTypeConfig(), "es"));
		other.finantialOrgs.put(org.oid, org);
		assertTrue(type.hasChangesForRefresh(other, "es"));
	}

	@Test
	public void configurationsSortByTheirKeys() {
		List<AdminConfig> admins = new ArrayList<AdminConfig>(Arrays.asList(admin("03", "b"), admin("01", "c"), admin("02", "a")));
		// Admins sort by oid alone, whatever their descriptions.
		Collections.sort(admins);
		assertEquals("01", admins.get(0).oid);
		assertEquals("03", admins.get(2).oid);

		PaymentTypeConfig t1 = new PaymentTypeConfig();
		t1.tributo = "002";
		t1.oid = "A";
		PaymentTypeConfig t2 = new PaymentTypeConfig();
		t2.tributo = "001";
		t2.oid = "Z";
		PaymentTypeConfig t3 = new PaymentTypeConfig();
		t3.tributo = "001";
		t3.oid = "B";
		List<PaymentTypeConfig> types = new ArrayList<PaymentTypeConfig>(Arrays.asList(t1, t2, t3));
		// Payment types sort by tributo first and oid second, giving (001,B), (001,Z), (002,A).
		Collections.sort(types);
		assertEquals(Arrays.asList(t3, t2, t1), types);
	}

	@Test
	public void aPaymentTypeOidSplitsIntoIssuerTypeAndFormat() {
		// The oid splits from the right: the last three characters are the format, the three
		// before them the tributo, and the rest the emitter. So 48000000001507 gives 48000000, 001
		// and 507, and the 12-character 480000002521 gives 480000, 002 and 521.
		PaymentTypeConfig type = new PaymentTypeConfig();
		type.oid = "48000000001507";
		Map<String,String> attributes = type.getPaymentTypeAttributes();
		assertEquals("48000000", attributes.get(PaymentTypeConfig.EMISOR));
		assertEquals("001", attributes.get(PaymentTypeConfig.TRIBUTO));
		assertEquals("507", attributes.get(PaymentTypeConfig.FORMATO));
		type.oid = "480000002521";
		attributes = type.getPaymentTypeAttributes();
		assertEquals("480000", attributes.get(PaymentTypeConfig.EMISOR));
		assertEquals("002", attributes.get(PaymentTypeConfig.TRIBUTO));
		assertEquals("521", attributes.get(PaymentTypeConfig.FORMATO));
		// A four-character oid is too short to split and gives an empty map.
		type.oid = "4800";
		assertTrue(type.getPaymentTypeAttributes().isEmpty());
	}

	@Test
	public void backendEventBitMapsHoldOnePositionPerEvent() {
		// The expected map puts the simple pay-ok event in the first of sixteen positions, set to
		// 1. The grouped enforced-accepted-no-ok event sits in the last position, cleared to 0,
		// while the grouped pay-ok flag in the second stays on.
		BackendEventListenerImplConfig conf = new BackendEventListenerImplConfig("L1", BackendEventListenerImplConfig.ALL_GROUP_EVENTS, "impl");
		assertFalse(conf.isPayOkSimpleEventActive());
		assertTrue(conf.isPayOkGroupedEventActive());
		conf.setPayOkSimpleEventActive(true);
		conf.setEnforcedAcceptedNoOkGroupedEventActive(false);
		assertEquals("1101010101010100", conf.eventListenerMethodBitMap);
		assertTrue(conf.isPayOkSimpleEventActive());
		assertFalse(conf.isEnforcedAcceptedNoOkGroupedEventActive());
	}

	@Test
	public void holderCertEventMasksAreCleanedAndCombined() {
		// Characters other than 1 count as 0 and the map is padded to eleven positions, so 1x1
		// becomes 10100000000.
		HolderCertEventConfig conf = new HolderCertEventConfig("1x1");
		assertEquals("10100000000", conf.getEventBitMap());
		// After these two calls only the fourth position is off.
		conf.setVoidEventBitMap();
		conf.disableOnSendSimpleEvent();
		assertEquals("11101111111", conf.getEventBitMap());
		// ANDing with the simple-event mask leaves only the first and seventh positions of this
		// map on.
		conf.simpleBitMapAND();
		assertEquals("10000010000", conf.getEventBitMap());
		conf.setEventBitMap(HolderCertEventConfig.ALL_EVENTS_ENABLE);
		// ANDing the all-enabled map with the batch mask yields the mask itself.
		conf.multipleBatchBitMapAND();
		assertEquals(HolderCertEventConfig.MULTIPLE_BATCH_EVENTS, conf.getEventBitMap());
		// The second argument is the configuration map, padded to three positions; enabling
		// additional data in batch events sets the third.
		HolderCertEventConfig withConf = new HolderCertEventConfig("1", "0");
		assertEquals("000", withConf.getConfigBitMap());
		withConf.enableSendAditonalDataInMultipleBatchEvents();
		assertEquals("001", withConf.getConfigBitMap());
	}

	@Test
	public void theBackendEventFollowsStatusAndUse() {
		// The same status code gives different events for different uses, and status 31 has no
		// event under the general use, giving null.
		assertEquals(BackendEventConstants.PAY_OK, BackendEventConstants.getComputedEvent("06", BackendEventConstants.USE_REFUND));
		assertEquals(BackendEventConstants.PAY_NO_OK, BackendEventConstants.getComputedEvent("04", BackendEventConstants.USE_GENERAL));
		assertEquals(BackendEventConstants.REFUND_OK, BackendEventConstants.getComputedEvent("31", BackendEventConstants.USE_REFUND));
		assertEquals(BackendEventConstants.ENFORCED_APPROVED_OK, BackendEventConstants.getComputedEvent("14", BackendEventConstants.USE_ENFORCE));
		assertNull(BackendEventConstants.getComputedEvent("31", BackendEventConstants.USE_GENERAL));
	}
}
