package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

/**
 * objeto para cargar la informacion relativa a una peticion, datos para el
 * concentrado y peticion de pago
 * que contiene un batch de pagos
 */
public class BatchProcessRequest
	 implements Serializable,Initializable {
	private static final long serialVersionUID = 7930135960206169137L;
	
	public PaymentOFFLineGenerationMetadata metadata;
	public PeticionPago peticionPago;
	/**
	 * eof and numeroPagos are primitives, so a new instance starts with false and zero rather than
	 * null.
	 */
	public boolean eof;
	public int numeroPagos;
	
	

	public BatchProcessRequest(){
    super();
    // super() runs first, then the Initializable setup provided by ObjectUtils.
    ObjectUtils.initialize(this);
  }

  /**
   * Uses the same marshalling map as the other payment objects, p12ft/objectMapPath, read on each
   * call.
   */
  public String toXML()
      throws XOMarshallerException {
      return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
    }
  
  
  /**
   * The unmarshalled result is cast to BatchProcessRequest.
   */
  public static BatchProcessRequest getObject(String xml)
      throws XOMarshallerException {
      return (BatchProcessRequest)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
    }

}
