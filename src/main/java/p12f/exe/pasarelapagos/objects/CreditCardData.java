/*
 * Groups a timestamp, one EncData and a map of AditionalData keyed by string, serialized to and
 * from XML through XOManager with the p12ft map path. doXOR is a standalone helper that combines
 * two hex-encoded keys byte by byte.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

public class CreditCardData
  implements Serializable {
  
  private static final long serialVersionUID = -6938769091711848932L;
  
   public String timeStamp;
   /**
    * Both containers are created with the instance, so a new CreditCardData never has a null
    * encData or aditionalDataList.
    */
   public EncData encData = new EncData();
   public Map<String, AditionalData> 	aditionalDataList = new HashMap<String, AditionalData>();

  
  public CreditCardData() {
    super();
  }
  
  public String toXML()
    throws XOMarshallerException {
    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
  }

  public static CreditCardData getObject(String xml)
    throws XOMarshallerException {
    return (CreditCardData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
  }
  
  
  
  public static byte[]  doXOR(String clave1, String clave2 ) 
  throws Exception {    
        // Equal string lengths give decoded arrays of equal length for valid hex. A null argument
        // throws NullPointerException here.
        if (clave1.length() != clave2.length()) 
        {
        	throw new Exception("Las dos cadenas deben tener la misma longitud.");
        }

        byte[] keyBytes1 = Hex.decode(clave1);
        byte[] keyBytes2 = Hex.decode(clave2);
        // The output length follows the first key. For example, "0F" and "F0" each decode to one
        // byte and give the single byte 0xFF.
        byte[] keyBytesXOR = new byte[keyBytes1.length];
                 
        for (int i = 0; i < keyBytesXOR.length; i++) {
     	   // The bytes widen with sign extension, but the cast keeps the low eight bits, so the
     	   // result is a plain bytewise XOR. For example, 0x80 ^ 0x01 gives 0x81.
     	   keyBytesXOR[i] = (byte) (keyBytes1[i] ^ keyBytes2[i]);
     	   }
         	   
       return keyBytesXOR; 
 
  }
}
