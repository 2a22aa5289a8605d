/*
 * Wraps a pluggable SignService for signature verification, signing and trace reporting. It also
 * offers static helpers that encrypt or decrypt the document inside a SignedAuth with two
 * half-keys held in an administration or financial-entity configuration. The two-argument encrypt
 * and decrypt overloads read encType from the document's metadata, defaulting to base64, and
 * delegate to the three-argument overloads. Those look up accountPaymentKey1 and
 * accountPaymentKey2, rebuild a SignedAuth from the input's XML and set its document to the
 * TripleDESEBCDICCryptoHelper output. Two further static methods move content between the
 * deprecated document/signedAuthData fields and the baseAuthContent/signedAuthContent containers,
 * both gated by the nshf/initializeDeprecatedAttributes property.
 */
package p12f.exe.pasarelapagos.utils.sign;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.util.Iterator;

import p12f.exe.pasarelapagos.exceptions.ConfigLoadException;
import p12f.exe.pasarelapagos.exceptions.P12RequestException;
import p12f.exe.pasarelapagos.objects.BaseAuthData;
import p12f.exe.pasarelapagos.objects.MetadataItem;
import p12f.exe.pasarelapagos.objects.SignedAuth;
import p12f.exe.pasarelapagos.objects.SignedAuthData;
import p12f.exe.pasarelapagos.objects.config.BasicAdminConfig;
import p12f.exe.pasarelapagos.objects.config.FinantialOrgConfig;
import p12f.exe.thirdsgateway.security.crypto.TripleDESEBCDICCryptoHelper;

/**
 * Helper que implementará las diferentes necesidades de
 * firmar/validar cada Admin/EF
 */ 
public class SignHelper {
	
	// Constantes
	public static final String defaultEncType = "base64";
	
	/**
	 * Signature service every instance method delegates to; it stays null after the no-argument
	 * constructor until setSignServiceImplementation is called. Only verifySignedAuth and
	 * createSign check for null, so set a service before calling isValidNSHF, addProcessInfo or
	 * sendInfoMail.
	 */
	private SignService _signService = null;
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Inyeccion de la implementacion del servicio de NSHF 
	///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor por defecto (con servicio de firma (signService) inicializado a nulo) 
	 */
	public SignHelper() {
	}
	/**
	 * Constructor que inicializa la implementacion del servicio de firma, signServiceImpl
	 * 
	 * @param signServiceImpl
	 */
	public SignHelper(final SignService signServiceImpl) {
		// Stores the given implementation as is, so passing null here leaves the helper in the
		// same state as the default constructor.
		_signService = signServiceImpl;
	}	
	/**
	 * Permite especificar una implementación determinada del servicio de firma 
	 * @param signServiceImpl Implementación del servicio de NSHF que se usara.
	 */
	void setSignServiceImplementation(final SignService signServiceImpl) {
		// Package-private, so only classes in this package can swap the service after
		// construction; a later call replaces the previous implementation.
		_signService = signServiceImpl;
	}
	
    /**
     * Verificacion de firma invocando al correspondiente servicio de NSHF
     * @param signedAuth 
     * @return true si es correcta y false en caso contrario
     */          
    public Boolean verifySignedAuth (SignedAuth signedAuth) throws P12RequestException {
    	// Fails fast with a P12RequestException instead of a NullPointerException when no service
    	// has been injected.
    	if (_signService==null) throw new P12RequestException("<<<<<<<<<<<<<< SignService es nulo : Se debe especificar una implementación para el SHF: pe.: p12g..SignServiceSHFImpl");
    	
    	// The Boolean comes straight from the service, so whatever it returns, null included,
    	// reaches the caller unchanged.
    	return _signService.verifySignedAuth(signedAuth);
    }    
	/**
	 * Firma invocando al correspondiente servicio de NSHF
	 * @param input
	 * @return SignRequestOutputData
	 */
    public SignRequestOutputData createSign (SignRequestInputData input) throws P12RequestException {       	
    	// Same null guard as verifySignedAuth, raising P12RequestException before any signing is
    	// attempted.
    	if (_signService==null) throw new P12RequestException("<<<<<<<<<<<<<< SignService es nulo : Se debe especificar una implementación para el SHF: pe.: p12g..SignServiceSHFImpl");
    	
    	return _signService.createSign(input);
    }
    /**
     * Reports whatever the injected service answers; there is no null check here, so the service
     * must already be set.
     */
    public boolean isValidNSHF () {
    	return _signService.isValidNSHF();
    }
    
	/**
	 * Returns a new SignTemplate whose text is read from the p12ft properties, with the path
	 * chosen by bValidAuth. True selects nshf/templates/paymentOnAccountValidation and false
	 * selects nshf/templates/paymentOnAccountInvalidSignature.
	 */
	public SignTemplate getTemplateForPaymentOnAccount (boolean bValidAuth) {
        SignTemplate template = new SignTemplate();
        if (bValidAuth) template.setText(XMLProperties.get("p12ft","nshf/templates/paymentOnAccountValidation"));
        else template.setText(XMLProperties.get("p12ft","nshf/templates/paymentOnAccountInvalidSignature"));
    	return template;
    }	
    	
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Cifrado & descifrado con las claves de la Administracion o de la Entidad Financiera
    //   (encType por defecto base64)
    ///////////////////////////////////////////////////////////////////////////////////////////////
    
    public static SignedAuth encryptDocument(SignedAuth signedAuth, BasicAdminConfig adminConfig) throws Exception {
    	// Start from base64 and let a matching metadata item override it; with no baseAuthContent
    	// the default is kept and a warning is logged.
    	String encType = defaultEncType;
    	
    	// Metadata: Codificación 
    	// - <metadataItem name="encType" type="xs:string" value="utf-8" />
    	if (signedAuth.baseAuthContent!=null) {
	    	Iterator<MetadataItem> it = signedAuth.baseAuthContent.metadataList.iterator();
	    	while (it.hasNext()) {
	    		MetadataItem meta = it.next();
	    		// The name match ignores case, so "ENCTYPE" also counts. If several items match,
	    		// the last one wins. Example: items [encType=utf-8, encType=base64] yield base64.
	    		if (meta.idValue.equalsIgnoreCase("encType")) {
	    			encType = meta.value;
	    		}
	    		// Every metadata item is logged, not only the encType one.
	    		R01FLog.to("p12ft.sign").info("[P12F][NSHF][METADATOS] encryptDocument - signedAuth.baseAuthContent.metadataList: "+meta.idValue+"="+meta.value);
	    	}
    	} else {
    		R01FLog.to("p12ft.sign").warning("[P12F][NSHF][METADATOS] encryptDocument - encryptedSignedAuth.baseAuthContent==null; usando encType por defecto: "+encType);
    	}
    	
    	// Hands the chosen encType to the admin three-argument overload, which passes it to the
    	// cipher unchanged.
    	return encryptDocument(signedAuth,adminConfig,encType);
    }    
    public static SignedAuth encryptDocument(SignedAuth signedAuth, BasicAdminConfig adminConfig, String encType) throws Exception {
    	// The result is built by marshalling the input to XML and reading it back with
    	// SignedAuth.getObject; only its baseAuthContent.document is replaced afterwards. The
    	// plaintext is still read from the input signedAuth.
    	SignedAuth encryptedSignedAuth = SignedAuth.getObject(signedAuth.toXML());
    	try {	       	
    		// -Recuperar las claves de la Admin
    		String clave1 = adminConfig.claves.get("accountPaymentKey1");
    		String clave2 = adminConfig.claves.get("accountPaymentKey2");
    		// Both half-keys must be configured; if either is missing, a plain Exception naming
    		// the administration oid is thrown before any cipher work.
    		if (clave1==null || clave2==null) throw new Exception("[P12F] SignHelper.encryptDocument(...,ADMIN) - No se han definido las claves accountPaymentKey1 y accountPaymentKey2 para la Administracion: "+adminConfig.oid);
    		encryptedSignedAuth.baseAuthContent.document = SignHelper._encryptSignedAuthDocument(clave1, clave2, signedAuth, encType);
    		
    		return encryptedSignedAuth;
    	} catch(XOMarshallerException e) {
    		// Marshalling and configuration failures are rethrown wrapped in a plain Exception, so
    		// callers only need to handle Exception.
    		throw new Exception(e);
    	} catch(ConfigLoadException e) {
    		throw new Exception(e);
    	}    	
    }
    
    public static SignedAuth encryptDocument(SignedAuth signedAuth, FinantialOrgConfig efConfig) throws Exception {
    	// Financial-entity variant of the metadata scan above: base64 by default, a
    	// case-insensitive encType item overrides it, and the last match wins.
    	String encType = defaultEncType;

    	// Metadata: Codificación 
    	//  - <metadataItem name="encType" type="xs:string" value="utf-8" />
    	if (signedAuth.baseAuthContent!=null) {
	    	Iterator<MetadataItem> it = signedAuth.baseAuthContent.metadataList.iterator();
	    	while (it.hasNext()) {
	    		MetadataItem meta = it.next();
	    		if (meta.idValue.equalsIgnoreCase("encType")) {
	    			encType = meta.value;
	    		} 
	    		R01FLog.to("p12ft.sign").info("[P12F][NSHF][METADATOS] encryptDocument para EF - signedAuth.baseAuthContent.metadataList: "+meta.idValue+"="+meta.value);
	    	}
    	} else {
    		R01FLog.to("p12ft.sign").warning("[P12F][NSHF][METADATOS] encryptDocument para EF - encryptedSignedAuth.baseAuthContent==null; usando encType por defecto: "+encType);	
    	}    	  
    	
    	// Resolves to the FinantialOrgConfig three-argument overload because efConfig is
    	// statically typed as FinantialOrgConfig.
    	return encryptDocument(signedAuth,efConfig,encType); 
    } 
    
    public static SignedAuth encryptDocument(SignedAuth signedAuth, FinantialOrgConfig efConfig, String encType) throws Exception {
    	// Same XML round trip as the admin variant; only the document field of the rebuilt object
    	// is overwritten below.
    	SignedAuth encryptedSignedAuth = SignedAuth.getObject(signedAuth.toXML());
    	
    	try {	     
    		// -Recuperar las claves de la entidad fianciera
    		String clave1 = efConfig.claves.get("accountPaymentKey1");
    		String clave2 = efConfig.claves.get("accountPaymentKey2");  
    		// Keys are looked up in the entity's claves map under the same names used for
    		// administrations; a missing one aborts with the entity oid in the message.
    		if (clave1==null || clave2==null) throw new Exception("[P12F] SignHelper.encryptDocument(...,EF) - No se han definido las claves accountPaymentKey1 y accountPaymentKey2 para la Entidad Financiera: "+efConfig.oid);
    		// A null encType falls back to base64 here, so callers may pass null explicitly.
    		encryptedSignedAuth.baseAuthContent.document = SignHelper._encryptSignedAuthDocument(clave1, clave2, signedAuth, (encType!=null ? encType : defaultEncType));
    		
    		return encryptedSignedAuth;
    	} catch(XOMarshallerException e) {
    		throw new Exception(e);
    	} catch(ConfigLoadException e) {
    		throw new Exception(e);
    	}    	
    }
    
    
    public static SignedAuth decryptDocument(SignedAuth encryptedSignedAuth, BasicAdminConfig adminConfig) throws Exception {
    	// Decryption reads encType from the encrypted object's own metadata, so it uses the value
    	// written when the document was encrypted, or base64 if none is present.
    	String encType = defaultEncType;
    	
    	// Metadata: Codificación 
    	//  - <metadataItem name="encType" type="xs:string" value="utf-8" />
    	if (encryptedSignedAuth.baseAuthContent!=null) {
	    	Iterator<MetadataItem> it = encryptedSignedAuth.baseAuthContent.metadataList.iterator();
	    	while (it.hasNext()) {
	    		MetadataItem meta = it.next();
	    		if (meta.idValue.equalsIgnoreCase("encType")) {
	    			encType = meta.value;
	    		}
	    		R01FLog.to("p12ft.sign").info("[P12F][NSHF][METADATOS] decryptDocument - signedAuth.baseAuthContent.metadataList: "+meta.idValue+"="+meta.value);
	    	}	    	
    	} else {
    		R01FLog.to("p12ft.sign").warning("[P12F][NSHF][METADATOS] decryptDocument - encryptedSignedAuth.baseAuthContent==null; usando encType por defecto: "+encType);
    	}    	  
    	
    	// Delegates to the admin three-argument decrypt with the resolved encType.
    	return SignHelper.decryptDocument(encryptedSignedAuth,adminConfig,encType);
    }    

    public static SignedAuth decryptDocument(SignedAuth encryptedSignedAuth, BasicAdminConfig adminConfig, String encType) throws Exception {
    	// The result is rebuilt from the encrypted object's XML; its metadata is carried over and
    	// only the document is replaced with plaintext.
    	SignedAuth decryptedSignedAuth = SignedAuth.getObject(encryptedSignedAuth.toXML());
    	try {	     	        
    		// -Recuperar las claves de la Admin
    		String clave1 = adminConfig.claves.get("accountPaymentKey1");
    		String clave2 = adminConfig.claves.get("accountPaymentKey2");  
    		if (clave1==null || clave2==null) throw new Exception("[P12F] SignHelper.decryptDocument(...) - No se han definido las claves accountPaymentKey1 y  accountPaymentKey2 para la Administracion: "+adminConfig.oid);
    		// trim drops leading and trailing whitespace from the decrypted text before it is
    		// stored. For example, "ABC  " is stored as "ABC".
    		decryptedSignedAuth.baseAuthContent.document = SignHelper._decryptSignedAuthDocument(clave1, clave2, encryptedSignedAuth, encType).trim();
    		
    		return decryptedSignedAuth;
    	} catch(XOMarshallerException e) {
    		throw new Exception(e);
    	} catch(ConfigLoadException e) {
    		throw new Exception(e);
    	}    	
    }
    
    /**
     * Financial-entity decrypt entry point; it resolves encType from metadata exactly as the admin
     * variant does.
     */
    public static SignedAuth decryptDocument(SignedAuth encryptedSignedAuth, FinantialOrgConfig efConfig) throws Exception {
    	String encType = defaultEncType;
    	
    	// Metadata: Codificación 
    	//  - <metadataItem name="encType" type="xs:string" value="utf-8" />
    	if (encryptedSignedAuth.baseAuthContent!=null) {
    	
	    	Iterator<MetadataItem> it = encryptedSignedAuth.baseAuthContent.metadataList.iterator();
	    	while (it.hasNext()) {
	    		MetadataItem meta = it.next();
	    		if (meta.idValue.equalsIgnoreCase("encType")) {
	    			encType = meta.value;
	    		}
	    		R01FLog.to("p12ft.sign").info("[P12F][NSHF][METADATOS] decryptDocument de EF - signedAuth.baseAuthContent.metadataList: "+meta.idValue+"="+meta.value);
	    	}
    	} else {
    		R01FLog.to("p12ft.sign").warning("[P12F][NSHF][METADATOS] decryptDocument de EF - encryptedSignedAuth.baseAuthContent==null; usando encType por defecto: "+encType);
    	}    	  
    	  	
    	// Calls the FinantialOrgConfig overload, which also substitutes base64 for a null encType.
    	return SignHelper.decryptDocument(encryptedSignedAuth,efConfig,encType);
    }
    
    public static SignedAuth decryptDocument(SignedAuth encryptedSignedAuth, FinantialOrgConfig efConfig, String encType) throws Exception {
    	// Same XML round trip as the other overloads, so the returned object keeps all fields
    	// except the document.
    	SignedAuth decryptedSignedAuth = SignedAuth.getObject(encryptedSignedAuth.toXML());
    	try {	     	 	        
    		// -Recuperar las claves de la entidad fianciera
    		String clave1 = efConfig.claves.get("accountPaymentKey1");
    		String clave2 = efConfig.claves.get("accountPaymentKey2");  
    		if (clave1==null || clave2==null) throw new Exception("[P12F] SignHelper.decryptDocument(...) - No se han definido las claves accountPaymentKey1 y accountPaymentKey2 para la Entidad Fianciera: "+efConfig.oid);
    		// The encType null fallback and trim together mean an entity caller gets trimmed
    		// plaintext whether or not encType was supplied.
    		decryptedSignedAuth.baseAuthContent.document = SignHelper._decryptSignedAuthDocument(clave1, clave2, encryptedSignedAuth, (encType!=null ? encType : defaultEncType)).trim(); 
    		
    		return decryptedSignedAuth;
    	} catch(XOMarshallerException e) {
    		throw new Exception(e);
    	} catch(ConfigLoadException e) {
    		throw new Exception(e);
    	}    	
    }
    
    /**
     * Shared cipher step for both encrypt paths; it takes the plaintext from
     * signedAuth.baseAuthContent.document, so that container must exist.
     */
    private static String _encryptSignedAuthDocument(final String clave1, final String clave2, final SignedAuth signedAuth,final String encType) throws Exception {    	
    	R01FLog.to("p12ft.sign").info("[P12F] ********************************************************");
    	R01FLog.to("p12ft.sign").info("[P12F] ******************  E N C R Y P T  *********************");
    	R01FLog.to("p12ft.sign").info("[P12F] ********************************************************");
        R01FLog.to("p12ft.sign").info("[P12F] SignHelper._encryptSignedAuthDocument(...,"+encType+"): ENCRYPT");
        R01FLog.to("p12ft.sign").info("[P12F] ========================================================");
        R01FLog.to("p12ft.sign").info("[P12F] >>>>> Semiclaves de entrada:");
        // The half-keys are replaced by a fixed placeholder in the log, so their values are not
        // written.
        R01FLog.to("p12ft.sign").info("[P12F]      .Semiclave1: [***]");
        R01FLog.to("p12ft.sign").info("[P12F]      .Semiclave2: [***]");
                   
        TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
        // Passes both half-keys, the encoding, the DESede/CBC/SpacePadding transformation string
        // and the document to the helper; its return value becomes the new document.
        return encrypter.encrypt(clave1, clave2, encType, "DESede/CBC/SpacePadding", signedAuth.baseAuthContent.document);         
    }
    
    /**
     * Mirror of the encrypt step; the input document here is the encrypted text.
     */
    private static String _decryptSignedAuthDocument(final String clave1, final String clave2, final SignedAuth signedAuth, final String encType) throws Exception {
    	R01FLog.to("p12ft.sign").info("[P12F] ********************************************************");
    	R01FLog.to("p12ft.sign").info("[P12F] ******************  D E C R Y P T  *********************");
    	R01FLog.to("p12ft.sign").info("[P12F] ********************************************************");
        R01FLog.to("p12ft.sign").info("[P12F] SignHelper._decryptSignedAuthDocument(...," + encType + "): DECRYPT");
        R01FLog.to("p12ft.sign").info("[P12F] ========================================================");
        R01FLog.to("p12ft.sign").info("[P12F] >>>>> Semiclaves de entrada:");
        R01FLog.to("p12ft.sign").info("[P12F]      .Semiclave1: [***]");
        R01FLog.to("p12ft.sign").info("[P12F]      .Semiclave2: [***]");
                   
        final TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
        // Uses the same transformation string as encryption; both sides must keep it identical for
        // the text to round-trip.
        return encrypter.decrypt(clave1, clave2, encType, "DESede/CBC/SpacePadding", signedAuth.baseAuthContent.document);
    }      
    
	/**
	 * Inicializa los atributos deprecated a partir de los nuevos.
	 *  
	 * La inicialización se hará dependiendo: 
	 *     -de si el atributo de inicialización "nshf/initializeDeprecatedAttributes" está activo 
	 *     -de si están incializados los atributos "document" y o "signedAuthData" 
	 *         (teniendo prioridad los atributos deprecated)
	 * 
	 * @param signedAuth
	 * @return
	 */
	public static SignedAuth iniDeprecatedFromNew(SignedAuth signedAuth) {
   		// The property must equal "true", ignoring case; if it is missing or holds any other
   		// value, signedAuth is returned untouched.
   		String initializeDeprecatedAttributes = XMLProperties.get("p12ft","nshf/initializeDeprecatedAttributes");
   		if (initializeDeprecatedAttributes!=null && initializeDeprecatedAttributes.equalsIgnoreCase("true")) {
	   		R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *********************************************************************************");
	   		R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *** SignHelper.iniDeprecatedFromNew(signedAuth)                               ***");	   	   		
	   		R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *********************************************************************************");
	   		// Deprecated fields take priority: document is only filled from baseAuthContent when
	   		// it is still null.
	   		if (signedAuth.document==null) {
		   		try {
		   			// XML signedAuth que debe tratar
		   			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] signedAuth a tratar: "+signedAuth.toXML());   		
		   		} catch(XOMarshallerException e) { e.printStackTrace(); }
		   		R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] Inicialización SignedAuth: DOCUMENT...");
		   		signedAuth.document = signedAuth.baseAuthContent.document;   		   		 		
	   		}
	   		if (signedAuth.signedAuthData==null) {
		   		R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] Inicialización SignedAuth: SIGNEDAUTHDATA...");
		   		// signedAuthData likewise is only taken from signedAuthContent.signature when it
		   		// is still null.
		   		signedAuth.signedAuthData = signedAuth.signedAuthContent.signature;
	   		}
	   		
	   		// After copying, the new containers are cleared, leaving only the deprecated fields to
	   		// be marshalled.
	   		signedAuth.baseAuthContent = null;
	   		signedAuth.signedAuthContent = null;
	   		
	   		try {
	   			// XML signedAuth deprecated (para EF)  
	   			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] signedAuth convertido a deprecated (para EF): "+signedAuth.toXML());   		
	   		} catch(XOMarshallerException e) { e.printStackTrace(); }   		
   		}
   		
		// The same instance is returned, modified in place when the property is active.
		return signedAuth;
	}

	/**
	 * Inicializa los atributos nshf nuevos (signedAuthContent/baseAuthContent)
	 * a partir de los deprecated.
	 * @param signedAuth
	 * @return
	 */
	public static SignedAuth iniNewFromDeprecated(SignedAuth signedAuth, String encType, String signType, String signLocation) {
		// Gated by the same property as iniDeprecatedFromNew, so with it off the object passes
		// through unchanged.
		String initializeDeprecatedAttributes = XMLProperties.get("p12ft","nshf/initializeDeprecatedAttributes");
		   
		if (initializeDeprecatedAttributes!=null && initializeDeprecatedAttributes.equalsIgnoreCase("true")) {
			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *********************************************************************************");
			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *** SignHelper.iniNewFromDeprecated(signedAuth,encType,signType,signLocation) ***");
			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] *********************************************************************************");
			R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] params: signedAuth, encType="+encType+", signType="+signType+", signLocation="+signLocation);
			
			// A single encType item is created and, when both branches run, the same instance is
			// added to both metadata lists.
			MetadataItem mdItemEnc = new MetadataItem();
			mdItemEnc.idValue = "encType";
			mdItemEnc.value = encType;
			
			// Missing containers are created first so the null checks on document and signature
			// below can run.
			if (signedAuth.baseAuthContent==null) signedAuth.baseAuthContent = new BaseAuthData();
			if (signedAuth.signedAuthContent==null) signedAuth.signedAuthContent = new SignedAuthData();
			
			// Only an empty baseAuthContent.document is filled. The deprecated document is then
			// nulled, so the content ends up in one place only.
			if (signedAuth.baseAuthContent.document==null) {
			   R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] Inicialización SignedAuth: DOCUMENT; encType="+encType);
			   signedAuth.baseAuthContent.document = signedAuth.document;  
			   signedAuth.baseAuthContent.metadataList.add(mdItemEnc);
			   
			   signedAuth.document = null;
			}
			// When the signature is moved, encType, signType and signLocation are appended in that
			// order to the signedAuthContent metadata.
			if (signedAuth.signedAuthContent.signature==null) {
				R01FLog.to("p12ft.sign").info("[P12F][COMPATIBILIDAD DEPRECATED] Inicialización SignedAuth: SIGNEDAUTHDATA; encType/signType/signLocation="+encType+"/"+signType+"/"+signLocation);
				MetadataItem mdItemSignType = new MetadataItem();
				mdItemSignType.idValue = "signType";
				mdItemSignType.value = signType;
				MetadataItem mdItemSignLocation = new MetadataItem();
				mdItemSignLocation.idValue = "signLocation";
				mdItemSignLocation.value = signLocation;		
				
				signedAuth.signedAuthContent.signature = signedAuth.signedAuthData;
				signedAuth.signedAuthContent.metadataList.add(mdItemEnc);
				signedAuth.signedAuthContent.metadataList.add(mdItemSignType);
				signedAuth.signedAuthContent.metadataList.add(mdItemSignLocation);
				
				// Clearing signedAuthData completes the move from the deprecated field to
				// signedAuthContent.
				signedAuth.signedAuthData = null;
			}  	   
		}  
						
		return signedAuth;
	}
	
	/**
	 * Información de tratamiento del servicio de firma para la Trazabilidad detallada
	 * @param signServiceStepType
	 * @param classMethodName
	 * @param msg
	 * @param msgDetail
	 * @param e
	 */	
	public void addProcessInfo(SignServiceStepType signServiceStepType, String classMethodName, String msg, String msgDetail, Exception e) {
		// Forwards step information directly to the injected service, which must be non-null.
		_signService.addProcessInfo(signServiceStepType,classMethodName,msg,msgDetail,e);
	}	
	/**
	 * Envio de informacion de las trazas de tratamiento de una firma.
	 * @param validationResult
	 */
	public void sendInfoMail(boolean validationResult) {
		// Forwards the validation result to the service's mail notification; there is no null
		// guard here.
		_signService.sendInfoMail(validationResult);
	}	
}
