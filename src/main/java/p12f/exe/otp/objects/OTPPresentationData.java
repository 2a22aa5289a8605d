/*
 * Holds how an OTP is to be presented, either mail or SMS, plus named extra values kept as
 * AditionalData entries keyed by their name. The protected helpers let subclasses write, read and
 * test those entries, and the whole object converts to and from XML through XOManager.
 */
package p12f.exe.otp.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.AditionalData;

public class OTPPresentationData 
  implements Serializable {
  
  private static final long serialVersionUID = 6435663354837778005L;
  
  public static final int PRESENTATION_DATA_MAIL = 1;
  public static final int PRESENTATION_DATA_SMS = 2;
  
  public int presentationDataType;
  
  public Map<String,AditionalData> datosAdicionales;
  
  /**
   * Starts as mail with an empty map, so the helpers do not meet a null map unless a caller
   * replaces it.
   */
  public OTPPresentationData() {
    presentationDataType = OTPPresentationData.PRESENTATION_DATA_MAIL;
    datosAdicionales = new HashMap<String,AditionalData>();
  }
  
  public String toXML() throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"),
                            this);
  }  
  /**
   * Converts the XML to an instance of the object
   * @param xml xml
   * @return the object instance
   */
  public static OTPPresentationData getObject(final String xml) throws XOMarshallerException {
    return (OTPPresentationData) XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),
                                                     xml);
  }
  
  /**
   * Wraps the value in a new AditionalData named by the id; an earlier entry with the same id is
   * replaced.
   */
  protected void _setAditionalData(final String id,
                                   final String value) {
    AditionalData datoAdicional = new AditionalData();
    datoAdicional.name = id;
    datoAdicional.value = value;
    datosAdicionales.put(id,
                         datoAdicional);
  }
  protected String _getAditionalData(final String id) {
    if (datosAdicionales.containsKey(id)) {
      return datosAdicionales.get(id).value;
    } else {
      return null;
    }
  }
  /**
   * True only when the id is present and its value is not the empty string, so a present null
   * value counts as filled.
   */
  protected boolean _isFillAditionalData(final String id) {
    if (datosAdicionales.containsKey(id) &&
        !"".equals(datosAdicionales.get(id).value)) {
      return true;
    } else {
      return false;
    }
  }
}
