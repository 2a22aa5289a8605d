package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.util.StringUtils;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import org.bouncycastle.util.encoders.Hex;

import p12f.exe.pasarelapagos.exceptions.ConfigLoadException;
import p12f.exe.pasarelapagos.objects.AccountData;
import p12f.exe.pasarelapagos.objects.config.BasicAdminConfig;
import p12f.exe.thirdsgateway.security.crypto.TripleDESEBCDICCryptoHelper;

public class PayOnAccountDataUtil {
	public static AccountData encrypt(final AccountData accountData,
									  final BasicAdminConfig admin)
	throws Exception {
		AccountData encryptedAccountData = AccountData.getObject(accountData.toXML());
		try {			
			String clave1 =  admin.claves.get("accountPaymentKey1");
			String clave2 = admin.claves.get("accountPaymentKey2");
			if (clave1 == null || clave2 == null)
				throw new Exception("No se han definido las claves accountPaymentKey1 y accountPaymentKey2 para la Administracion: " + admin.oid);
			encryptedAccountData.encData.value = _encryptAccountData(clave1,
																	 clave2,
																	 accountData);
			return encryptedAccountData;
		} catch(XOMarshallerException xsme) {
			throw new Exception(xsme);
		} catch(ConfigLoadException ce) {
			throw new Exception(ce);
		}
	}
	/**
	 * Desencripta los datos de una AccountData con las semiclaves 1 y 2 definidas en la configuración de la administración
	 */
	public static AccountData decrypt(final AccountData encryptedAccountData,
									  final BasicAdminConfig admin)
	throws Exception {
		AccountData decryptedAccountData = AccountData.getObject(encryptedAccountData.toXML());
		try {
			String clave1 = admin.claves.get("accountPaymentKey1");
			String clave2 = admin.claves.get("accountPaymentKey2");
			if (clave1 == null || clave2 == null)
				throw new Exception("No se han definido las claves accountPaymentKey1 y  accountPaymentKey2 para la Administracion: " + admin.oid);
			decryptedAccountData.encData.value = _decryptData(clave1,clave2,
																encryptedAccountData).trim();
			return decryptedAccountData;
		} catch(XOMarshallerException e) {
			throw new Exception(e);
		} catch(ConfigLoadException ce) {
			throw new Exception(ce);
		} 
	}
	/**
	 * Combina mediante XOR las dos claves y encripta el dato con la clave resultante
	 * @param clave1
	 * @param clave2
	 * @param accountData
	 * @return
	 * @throws Exception
	 */
	private static String _encryptAccountData(final String clave1,
										   	  final String clave2,
											  final AccountData accountData) 
	throws Exception {
		System.out.println("[P12F] PayOnAccountDataUtil._encryptAccountData(...): ENCRIPTAR");
		System.out.println("[P12F] ========================================================");
		System.out.println("[P12F] >>>>> Semiclaves de entrada:");
		System.out.println("[P12F]      .Semiclave1: [" + clave1.length() + " caracteres]");
		System.out.println("[P12F]      .Semiclave2: [" + clave2.length() + " caracteres]");
		String encType = accountData.encData.encType;
		String data = accountData.encData.value;

		if (accountData.accountNumberFormat.equalsIgnoreCase("cc")) {
			data = StringUtils.rPadWithChar(data,' ',32);	
		} else {
			//- Formatear a 32 caracteres rellenando por la derecha de espacios en blanco
			data = StringUtils.rPadWithChar(data,' ',32);
		}
		System.out.println("[P12F] >>>>> Trama final a encriptar (rellenar a 32 espacios por la derecha para lograr paridad x 8:" + "data.length()=" + data.length());
		// Clave final: XOR de las dos semiclaves
		String claveFinal = new String(Hex.encode(TripleDESEBCDICCryptoHelper.doXOR(clave1,
																			   clave2))).toUpperCase();
		System.out.println("[P12F] Clave final xor: [" + claveFinal.length() + " caracteres]");
		TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
		if (encType != null && encType.equalsIgnoreCase("hex"))
			return encrypter.encryptHEX(claveFinal,
										data);
		
		return encrypter.encrypt(claveFinal,
								 data);
	}
	/**
	 * Obtiene la clave final mediante XOR de las dos semiclaves y desencripta el dato mediante Triple DES 
	 * @param clave1
	 * @param clave2
	 * @param accountData
	 * @return
	 * @throws Exception
	 */
	private static String _decryptData(final String clave1,
							 		   final String clave2,
							 		   final AccountData accountData) 
	throws Exception {
		String encType = accountData.encData.encType;
		String data = accountData.encData.value;
		
		// Clave final: XOR de las dos semiclaves
		String claveFinal = new String(Hex.encode(TripleDESEBCDICCryptoHelper.doXOR(clave1,
																			    clave2))).toUpperCase();
		TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
		if (encType != null && encType.equalsIgnoreCase("hex"))
			return encrypter.decryptHEX(claveFinal,
										data);
		else
			return encrypter.decrypt(claveFinal,
									 data);
	}
}
