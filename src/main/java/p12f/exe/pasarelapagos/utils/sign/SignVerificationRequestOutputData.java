package p12f.exe.pasarelapagos.utils.sign;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Datos de retorno para la verif de firma de un pago con validación local de 
 * firma NSHF
 * 
 */
public class SignVerificationRequestOutputData {

	InputStream signedResult;

	private Map signRequestOutputDataAttributes = new HashMap();

	public static final String IS_VALID_ATTRIBUTE = "IS_VALID_ATTRIBUTE";
	
	public void setResult(final String text) {
		this.signedResult = new ByteArrayInputStream(text.getBytes());
	}

	public void setResult(final InputStream text) {
		this.signedResult = text;
	}

	// Metodos de acceso para los atributos del mapa de atributos.
	public boolean isValid() {
		
		return (Boolean)getSignRequestOutputDataAttributes().get(IS_VALID_ATTRIBUTE);
	}

	public String getResult() {
		try (Reader in = new BufferedReader(new InputStreamReader(this.signedResult))) {
			StringBuffer buffer = new StringBuffer();
			int ch;
			while ((ch = in.read()) > -1) {
				buffer.append((char) ch);
			}
			in.close();
			return buffer.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public InputStream getStreamResult() {
		return this.signedResult;
	}

	

	/**
	 * @return Returns the signRequestOutputDataAttributes.
	 */
	public Map getSignRequestOutputDataAttributes() {
		return this.signRequestOutputDataAttributes;
	}

	/**
	 * @param signRequestOutputDataAttributes The signRequestOutputDataAttributes to set.
	 */
	public void setSignRequestOutputDataAttributes(Map signRequestOutputDataAttributes) {
		this.signRequestOutputDataAttributes = signRequestOutputDataAttributes;
	}
}
