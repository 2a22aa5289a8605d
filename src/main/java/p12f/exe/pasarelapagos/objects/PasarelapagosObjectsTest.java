/*
 * Command-line round-trip check: parses a sample user XML into a P12FUser and prints the XML that
 * object produces again, so the two can be compared by eye.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import p12f.exe.pasarelapagos.exceptions.PaymentException;
import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.users.P12FUser;

public class PasarelapagosObjectsTest {

	public static void main(String[] args) throws XOMarshallerException, PaymentException, PaymentRequestException {
		
		// Besides scalar fields, the sample has two listElement lists, allowedAdmins and
		// allowedActions, so list mapping is exercised too.
		String xml = "<user><oidEntity>02005900</oidEntity><hasAlerts>true</hasAlerts><code>usuario.prueba@entidad.example</code><cargo>Responsable del BAZ </cargo><password>00000000T</password><email>usuario.prueba@entidad.example</email><oid>usuario.prueba@entidad.example</oid><surname1>Apellido1</surname1><name>Nombre</name><surname2>Apellido2</surname2><allowedAdmins><listElement>02005900</listElement></allowedAdmins><allowedActions><listElement>EE-C;M</listElement><listElement>SUF-C;A;B;M;E;P;V;O;L</listElement><listElement>USU-C;A;B;M;D</listElement><listElement>EF-C</listElement></allowedActions><dni>00000000T</dni><telephone>900000000</telephone></user>";
		
		// Parse and mapping errors are not caught here; they leave main as XOMarshallerException.
		P12FUser user = P12FUser.getObject(xml);
		
		System.out.println(user.toXML());
	}

}
