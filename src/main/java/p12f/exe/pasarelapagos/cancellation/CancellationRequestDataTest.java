/*
 * Builds a sample cancellation request and result and prints the XML of each, so the object
 * mapping can be checked by eye. It prints the CancellationData first, then nests that same
 * instance in a CancellationResult together with an Estado stamped with the current date and time.
 */
package p12f.exe.pasarelapagos.cancellation;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.text.SimpleDateFormat;
import java.util.Date;

import p12f.exe.pasarelapagos.objects.Estado;

public class CancellationRequestDataTest {
	
	public static void main(String[] args) throws XOMarshallerException {
		CancellationData crd = new CancellationData();
		CancellationCriteria cc = new CancellationCriteria();
		cc.type = "nrc";
		cc.data = "234235235235";
		crd.criteria = cc;
		System.out.println(crd.toXML());
		
		CancellationResult cr = new CancellationResult();
		cr.cancellationData=crd;
		cr.cancellationResultOK=true;
		
		Estado estado = new Estado();
		estado.codigo="03";
		estado.numeroOperacion="12345678901234";
		Date fecha = new Date();
		// The date comes out as six digits (day, month, two-digit year) and the time as 24-hour
		// hours, minutes, seconds, so a moment at 09:05:03 gives 090503.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("ddMMyy");
		SimpleDateFormat hourFormatter = new SimpleDateFormat("HHmmss");
		estado.fechaPago=dateFormatter.format(fecha);
		estado.horaPago=hourFormatter.format(fecha);
		estado.entidad="2095";
		estado.oficina="0001";
		
		// The result holds the very request object printed above, so its XML repeats that
		// criterion.
		cr.estado=estado;
		cr.id = "9050704833001800941503916906808021500000050000";
		System.out.println(cr.toXML());
	}
}
