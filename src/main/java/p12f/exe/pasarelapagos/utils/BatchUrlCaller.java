/*
 * Sends one HTTP call from the command line: argv[0] is the URL, optional argv[1] is the method
 * (only "POST", in any case, posts; anything else sends GET), and each later argument is a
 * name=value parameter.
 */
package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.net.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BatchUrlCaller {

	/**
	 * Punto de entrada a la lógica BATCH para llamadas a Urls. de la aplicación
	 */
	public static void main(String[] argv) throws IOException {
		String backendURI = argv[0];
		
		String metodoLlamada = "GET";
		HttpClient client = null;
		
		if (argv.length > 1) {
			metodoLlamada = argv[1].toUpperCase();
			
			Map<String,String> parametros = new HashMap<String,String>();
			
			for (int i=2; i<argv.length; i++) {
				// Splits on the first '=' only, so a value may itself contain '='; an argument
				// with no '=' throws ArrayIndexOutOfBoundsException on index 1.
				String[] paramNombreValor = argv[i].split("=", 2);
				
				parametros.put(paramNombreValor[0],paramNombreValor[1]);									  
			}
			if (parametros.size() > 0)
				client = new HttpClient(backendURI,
										parametros);
			else
				client = new HttpClient(backendURI);
		} else
			client = new HttpClient(backendURI);
		
		if ("POST".equals(metodoLlamada))
			client.sendPostHttpCall();
		else
			client.sendGetHttpCall();
	}
	
}
