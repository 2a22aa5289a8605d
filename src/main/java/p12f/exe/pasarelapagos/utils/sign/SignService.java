package p12f.exe.pasarelapagos.utils.sign;

import p12f.exe.pasarelapagos.objects.SignedAuth;

/**
 * Interfaz del servicio de firma (NSHF) que se deberá implementar. 
 * 
 * -El SignHelper será configurado con la implementación y hará su uso para
 *  verificar y firmar.
 * 
 */ 
public interface SignService {
	/**
	 * Verifica la firma con el correspondiente servicio de NSHF
	 * @param signedAuth 
	 * @return true si es correcta y false en caso contrario
	 */          
    Boolean verifySignedAuth (final SignedAuth signedAuth);
    
	/**
	 * Firma con el correspondiente servicio de NSHF
	 * @param input
	 * @return SignRequestOutputData
	 */
    SignRequestOutputData createSign (SignRequestInputData input);
    
    /**
     * Verificación de si el servicio de NSHF es válido
     * @return
     */
    boolean isValidNSHF();
    
	/**
	 * Info de tratamiento del servicio de firma (trazabilidad detallada) 
	 * @param signServiceStepType
	 * @param classMethodName
	 * @param msg
	 * @param msgDetail
	 * @param e
	 */
	void addProcessInfo (final SignServiceStepType signServiceStepType, final String classMethodName, final String msg, final String msgDetail, final Exception e);	
	/**
	 * Envio de mail informativo del estado del tratamiento con el SignService implementado
	 * @param validationResult
	 */
	void sendInfoMail (final boolean validationResult);
}
