package p12f.exe.pasarelapagos.utils.sign;

/**
 * Datos de retorno de una petición de firma NSHF (los da la implementación de SignService)
 */
public class SignRequestOutputData {
}
