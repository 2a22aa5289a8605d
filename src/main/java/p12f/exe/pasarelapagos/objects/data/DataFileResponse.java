package p12f.exe.pasarelapagos.objects.data;

import java.io.Serializable;

/**
 * Resultado de una operación con ficheros de datos: un código de DataFileConstants y un texto
 */
public class DataFileResponse implements Serializable {

	private static final long serialVersionUID = -3190447720463614012L;

	private int responseCode;
	private String response;

	public int getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
	public String getResponse() {
		return response;
	}
	public void setResponse(String response) {
		this.response = response;
	}
}
