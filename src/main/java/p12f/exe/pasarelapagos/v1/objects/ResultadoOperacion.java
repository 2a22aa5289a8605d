package p12f.exe.pasarelapagos.v1.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

/**
 * Resultado de una operacion en la pasarela v1: su codigo, su mensaje y el pago al que se refiere
 */
public class ResultadoOperacion extends AbstractPagoObj {

	public String codigo;
	public String mensaje;
	public String pagoID;

	public static ResultadoOperacion getObject(String xml) throws XOMarshallerException {
		return (ResultadoOperacion) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPathV1"), xml);
	}
}
