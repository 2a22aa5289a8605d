package p12f.exe.pasarelapagos.utils.sign;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Datos de input para una petición de firma NSHF
 */
public class SignRequestInputData  {
	
	private InputStream streamToSign;
	public Map signRequestInputDataAttributes;
    
    /**
     * Especificamos el input como un string (ya introducido en XML)
     * @param text
     */
    public void setInput(final String text) {
        streamToSign = new ByteArrayInputStream(text.getBytes());            
    }
    /**
     * Especificamos el input como un stream (ya introducido en XML)
     * @param is
     */
    public void setInput(InputStream is) {
        streamToSign=is;
    }    
    
    /**
     * Obtenemos el input como un string
     * @return
     */    
    public String getString () {
        try {
            byte[] bytes = streamToSign.readAllBytes();
            // lo leído se guarda para que el input se pueda volver a leer
            streamToSign = new ByteArrayInputStream(bytes);
            return new String(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
