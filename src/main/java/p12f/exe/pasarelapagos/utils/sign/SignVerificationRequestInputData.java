package p12f.exe.pasarelapagos.utils.sign;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Datos de input para una verificación de una firma NSHF
 */
public class SignVerificationRequestInputData  {
	
	private InputStream streamToVerify;
	public Map verifyRequestInputDataAttributes;
    
    /**
     * Especificamos el input como un string (ya introducido en XML)
     * @param text
     */
    public void setInput(final String text) {
        this.streamToVerify = new ByteArrayInputStream(text.getBytes());            
    }
    /**
     * Especificamos el input como un stream (ya introducido en XML)
     * @param is
     */
    public void setInput(InputStream is) {
        this.streamToVerify=is;
    }
}
