package p12f.exe.pasarelapagos.transformer;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.rpcdispatcher.RPCCall;
import com.ejie.r01f.rpcdispatcher.RPCClient;
import com.ejie.r01f.rpcdispatcher.RPCException;
import com.ejie.r01f.rpcdispatcher.RPCFunction;
import com.ejie.r01f.rpcdispatcher.RPCParameter;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;
import p12f.exe.pasarelapagos.v1.objects.ResultadoOperacion;

/**
 * Esta clase debe modificar el objeto pasado (el PaymentGatewayData)
 * seteando algunos de sus campos.
 */
public class PaymentManagerAPIToV1 {
	
	/**
	 * Invocación a la pasarela para dar de alta una peticionPago
	 * @param paymentGatewayData
	 * @return el paymentGatewayData con el nuevo id, o null si hay error
	 */
	public PaymentGatewayData doExecInitializePayment(PaymentGatewayData paymentGatewayData) {
		// The transformer is needed twice: to build the v1 request and to turn the v1 pagoID back
		// into an id in the new OID format.
		R01FLog.to("p12ft.transformer").finest(":::::::::::: CLIENT : PaymentManagerAPIToV1.createPayment ::::::::::::");
		RPCCall rpcCall = null;
		ObjectTransformer transformer = new ObjectTransformer();
		try {
		// 1.- Transformar el payment data a un objeto 'PeticionPago' de la versión 1
		PeticionPago peticionPago = transformer.transformToOldPaymentData(paymentGatewayData);

		// 2.- Crear el RPCCALL
		rpcCall = _createNewPeticionPagoRPCCALL(peticionPago);

		// imprimir la llamada (solo log)
		R01FLog.to("p12ft.transformer")
			.finest(rpcCall.toXML());

		// 3.- Enviar la llamada a la pasarela
		ResultadoOperacion resultado = sendRPCCall(rpcCall);
		// The gateway gives the new pagoID; an answer without one is an error.
		if (resultado == null || resultado.pagoID == null || "".equals(resultado.pagoID)) return null;

		///////////////////////////////////////////////////////////////////////////////////////////
		// Modificar el paymentGatewayData, ahora con el nuevo id (pagoID) de la pasarela v1
		///////////////////////////////////////////////////////////////////////////////////////////
		p12f.exe.pasarelapagos.paymentrequest.PeticionPago peticionPagoInicializada = paymentGatewayData.paymentRequestData.peticionesPago.values().iterator().next();
		// Only the first entry of peticionesPago is updated. An empty map makes next() throw
		// NoSuchElementException, which is not caught here. The new id comes from the pagoID that
		// the gateway answered, converted by getNewOIDFormat.
		peticionPagoInicializada.id = transformer.getNewOIDFormat(resultado.pagoID);
		// The same object is stored under its new id, in place of its entry under the previous key.
		paymentGatewayData.paymentRequestData.peticionesPago.values().remove(peticionPagoInicializada);
		paymentGatewayData.paymentRequestData.peticionesPago.put(peticionPagoInicializada.id,peticionPagoInicializada);
		return paymentGatewayData;
		} catch (ObjectTransformerException e) {
			e.printStackTrace();
		} catch (RPCException e) {
			e.printStackTrace();
		} catch (XOMarshallerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached after any caught failure in transformation, marshalling or transport. null is
		// the only error signal, so callers must check for it. Runtime exceptions are not caught
		// and propagate.
		return null;
	}

	/**
	 * Crear la funcion RPC 'newPeticionPago'
	 */
	public RPCCall _createNewPeticionPagoRPCCALL(PeticionPago peticionPago)  throws RPCException, XOMarshallerException {
		// 1.- Creat la llamada
		RPCCall rpcCall = new RPCCall();
		// The module name and the function name set below together name the remote function that
		// is invoked.
		rpcCall.setModule("ia");
		
		// 2.- Crear la función
		RPCFunction function = new RPCFunction();
		function.setName("newPeticionPago");
		
		// 3.- Crear los parámetros
		// Parámetros a dar de alta por la función:
		// instanciaPasarela: 1 
		// emisor: peticionPago.emisor.codigo 
		// referencia: peticionPago.referencia 
		// identificacion: peticionPago.identificacion 
		// importe: peticionPago.importe 
		// peticionPagoXML: peticionPago.xml
		
		RPCParameter parameterInstancia = new RPCParameter("instanciaPasarela","String","1");
		// emisor must not be null, since its codigo is read directly. Referencia and
		// identificacion are passed as they are.
		RPCParameter parameterEmisor = new RPCParameter("emisor","String",peticionPago.emisor.codigo);
		RPCParameter parameterReferencia= new RPCParameter("referencia","String",peticionPago.referencia);
		RPCParameter parameterIdentificacion= new RPCParameter("identificacion","String",peticionPago.identificacion);
		// The amount travels as text produced by Java string conversion, while the parameter is
		// declared as type double.
		RPCParameter parameterImporte= new RPCParameter("importe","double",""+peticionPago.importe);
		// toXML can throw XOMarshallerException, which propagates to the caller.
		RPCParameter parameterPeticionPagoXML= new RPCParameter("peticionPagoXML","XML",peticionPago.toXML());

		// 4.- Compleatar la llamada
		function.putParameter(parameterInstancia);
		function.putParameter(parameterEmisor);
		function.putParameter(parameterReferencia);
		function.putParameter(parameterIdentificacion);
		function.putParameter(parameterImporte);
		function.putParameter(parameterPeticionPagoXML);
		rpcCall.addFunction(function);
		return rpcCall;
	}
	
	/**
	 * Envia la llamada RPC al servicio identificado por urlPasarela y devuelve su salida
	 * como un 'ResultadoOperacion'
	 * @throws IOException 
	 */
	public ResultadoOperacion sendRPCCall(RPCCall rpcCall) throws IOException  {
		RPCClient rpcClient = null;
		// 0.- lectura de los parámetros de configuración relativos a la pasarela de pagos
		String url = XMLProperties.get("p12ft","integracionPasarelaV1/urlPasarela");
		
	    // The proxy/@required attribute must exist in the p12ft properties, since getNodeValue is
	    // called on the returned node without a check.
	    String proxyRequired = XMLProperties.getPropertyNode("p12ft","integracionPasarelaV1/proxy/@required").getNodeValue();
	    
	    // Only the value "true", in any letter case, enables the proxy. Any other value gives a
	    // direct connection to url.
	    if (proxyRequired.equalsIgnoreCase("true")){
			String proxyHost = XMLProperties.getProperty("p12ft","integracionPasarelaV1/proxy/host");
			String proxyPort = XMLProperties.getProperty("p12ft","integracionPasarelaV1/proxy/port");
			rpcClient = new RPCClient(url,proxyHost,proxyPort);
			// ¿hay autorización?
			if (XMLProperties.getPropertyNode("p12ft","integracionPasarelaV1/proxy/authorization") != null){
				String authorizationRequired = XMLProperties.getProperty("p12ft","integracionPasarelaV1/proxy/authorization/@required");
				if (authorizationRequired.equalsIgnoreCase("true")){
					String proxyUsr = XMLProperties.getProperty("p12ft","integracionPasarelaV1/proxy/authorization/usr");
					String proxyPwd = XMLProperties.getProperty("p12ft","integracionPasarelaV1/proxy/authorization/pwd");
					rpcClient.setProxyAuthorization(proxyUsr,proxyPwd);
				}
			} 
	    } else {
	    	rpcClient = new RPCClient(url);
	    }	    
    	// 1.- Hacer la llamada y coger el resultado
		InputStream is = rpcClient.sendRPCCall(rpcCall);
	    // InputStreamReader decodes the response with the platform default charset.
	    BufferedReader in = new BufferedReader (new InputStreamReader (is));
	    String returnString = new String();
	    String inputLine = new String();
	    // readLine drops line separators, so "<a>\n<b/>\n</a>" is joined as "<a><b/></a>". This is
	    // what ResultadoOperacion.getObject receives.
	    try {
		    while ((inputLine = in.readLine()) != null){
		         returnString = returnString + inputLine;
		    } 
	    } finally {
	    	in.close();
	    }
	    ResultadoOperacion resultadoOperacion = null;
		try {
			resultadoOperacion = ResultadoOperacion.getObject(returnString);
		} catch (XOMarshallerException e) {
			// Unmarshalling errors are rethrown as IOException carrying only the detailed message,
			// so callers handle a single exception type.
			throw new IOException(e.getDetailedMessage());
		}
	    return resultadoOperacion;
	}
	
	/**
	 * Sin implementación (no utilizado)
	 */
	public void _returnVale(InputStream is) throws IOException {
	}

}
