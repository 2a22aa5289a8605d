package p12f.exe.pasarelapagos.utils.sign;

/**
 * Tipos de paso en el tratamiento del servicio de firma implementado,
 * con su nivel de log asociado.
 */
public enum SignServiceStepType { 
	STEP_INFO(1),
	STEP_INFO_OK(2),
	STEP_WARNING(3),
	STEP_ERROR(4),
	STEP_SIGN_ERROR(5);		
	
	public int logLvl;
	
	private SignServiceStepType (int logLvl) {
		this.logLvl = logLvl;
	}
}
