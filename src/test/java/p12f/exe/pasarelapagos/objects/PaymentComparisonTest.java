/*
 * Checks change detection between objects. Tercero.updateTercero returns whether another third
 * party differs, including inside its additional-data list. PaymentComparator.compare lists the
 * differing fields, and Pago.equals compares payments field by field.
 */
package p12f.exe.pasarelapagos.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.utils.PaymentComparator;

public class PaymentComparisonTest {

	/**
	 * Third parties built here differ only in calle, and each carries one email entry in
	 * datosAdicionales.
	 */
	private static Tercero tercero(String calle) {
		Tercero tercero = new Tercero();
		tercero.dniNif = "00000000T";
		tercero.calle = calle;
		DatoAdicional dato = new DatoAdicional();
		dato.id = "email";
		dato.valor = "tercero@127.0.0.1";
		tercero.datosAdicionales.add(dato);
		return tercero;
	}

	@Test
	public void aThirdPartysChangedFieldsAreListed() {
		assertFalse(tercero("Calle Mayor 1").updateTercero(tercero("Calle Mayor 1")));
		assertTrue(tercero("Calle Mayor 1").updateTercero(tercero("Calle Mayor 2")));
		List<String> differences = PaymentComparator.compare(tercero("Calle Mayor 1"), tercero("Calle Mayor 2"));
		assertEquals(1, differences.size());
		assertTrue(differences.get(0).contains("calle"));
		Tercero otherData = tercero("Calle Mayor 1");
		// Only the value inside the additional-data entry changes, so updateTercero must look into
		// the list contents.
		otherData.datosAdicionales.get(0).valor = "otro@127.0.0.1";
		assertTrue(tercero("Calle Mayor 1").updateTercero(otherData));
	}

	@Test
	public void paymentsAreEqualWhenEveryFieldIs() throws Exception {
		PeticionPago peticion = new PeticionPago();
		peticion.id = "P1";
		Pago pago = new Pago(peticion);
		Pago same = new Pago(peticion);
		assertTrue(pago.equals(same));
		same.id = "P2";
		assertFalse(pago.equals(same));
		// The cast picks the equals overload that takes a Pago, and null must give false rather
		// than an exception.
		assertFalse(pago.equals((Pago) null));
	}
}
