package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.util.StringUtils;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bouncycastle.util.encoders.Hex;

import p12f.exe.pasarelapagos.exceptions.ConfigLoadException;
import p12f.exe.pasarelapagos.objects.AccountData;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.config.FinantialOrgConfig;
import p12f.exe.thirdsgateway.security.crypto.TripleDESEBCDICCryptoHelper;

public class AccountDataUtil {



		public static String generateOID(String admin, String type,
				String reference){

		String identificacion,oid;
		SimpleDateFormat sd = new SimpleDateFormat("ddMMyy");
		identificacion =sd.format(new Date(System.currentTimeMillis()));
		String referenceWith00 = reference + "00";
		String dc = CSBHelpper.getDigitoControlCSB507(admin, type, referenceWith00,identificacion,"0");
		oid =admin + type + reference + dc + identificacion;
		return StringUtils.lPadWithChar(oid, '0', 19);
		}
	
		
		private static String _encryptAccountData(final String clave1,final String clave2,final AccountData accountData) throws Exception {
			System.out.println("[P12F] AccountDataUtil._encryptAccountData ---- CIFRAR");
			System.out.println("======================================================");
			
			System.out.println("[P12F] >>>>> Semiclaves de entrada:");
			System.out.println("[P12F]      .Semiclave1: [...]");
			System.out.println("[P12F]      .Semiclave2: [...]");
			
			String encType = accountData.encData.encType;
			String data = accountData.encData.value;
			// Rellenar los datos por la derecha hasta 32 caracteres de longitud
			if (accountData.accountNumberFormat.equalsIgnoreCase("cc"))	{
				
				data = StringUtils.rPadWithChar(data, ' ', 32);
			}else{
				data = StringUtils.rPadWithChar(data,  ' ', 32);
			}	
			System.out.println(">>>>>Trama final a encriptar (rellenar a 32 espacios por la derecha para lograr paridad x 8:" + "data.length()=" +data.length());
			
			// Aplicar un XOR a las clave1 y clave2 para obtener la clave final
			String claveFinal = new String(Hex.encode(TripleDESEBCDICCryptoHelper.doXOR(clave1,clave2)))
										.toUpperCase();
			System.out.println("[P12F] Clave final XOR: [...]");
			
			// Cifrar los datos con la clave final
			TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
			if (encType != null && encType.equalsIgnoreCase("hex"))
				return encrypter.encryptHEX(claveFinal,
											data);
			else
				return encrypter.encrypt(claveFinal,
										 data); 
		}
		private static String _decryptData(final String clave1,final String clave2,final AccountData accountData) throws Exception {
			String encType = accountData.encData.encType;
			String data = accountData.encData.value;
			
			// Aplicar un XOR a las clave1 y clave2 para obtener la clave final
			String claveFinal = new String(Hex.encode(TripleDESEBCDICCryptoHelper.doXOR(clave1,clave2)))
										.toUpperCase();
			
			// Descifrar los datos con la clave final
			TripleDESEBCDICCryptoHelper encrypter = new TripleDESEBCDICCryptoHelper();
			if (encType != null && encType.equalsIgnoreCase("hex"))
				return encrypter.decryptHEX(claveFinal,
											data);
			else
				return encrypter.decrypt(claveFinal,
										 data); 
		}
		public static String getFinantialOrgCode(final AccountData nonEncryptedHolderCertData) throws Exception {
			String itemToCert = nonEncryptedHolderCertData.encData.value;
			try {
				if (nonEncryptedHolderCertData.accountNumberFormat.equalsIgnoreCase("cc"))
					// CC
					return itemToCert.substring(0,4);
				else if (nonEncryptedHolderCertData.accountNumberFormat.equalsIgnoreCase("iban"))
					// Formato IBAN
					return itemToCert.substring(4,8);
				else
					return null;
			}catch	(Exception ex) {
					throw new Exception("Error en el formato de cuenta :, pe. Código IBAN: ES7620770024003102575766 (formato electrónico).\n \n  :" + ex.getLocalizedMessage() + "@ itemToCert=" + itemToCert);
			}
		}
		public static AccountData encrypt(final AccountData accountData,
										  final FinantialOrgConfig entidad) throws Exception {
			// [1] - Copia del HolderData (mantiene los mismos datos de cifrado 
			//	   que "accountData"
			AccountData encryptedAccountData = AccountData.getObject(accountData.toXML());
			
			try {
				// [2] - Obtener las claves de cifrado para la Entidad Financiera 
				//	     (se obtienen las claves accountPaymentKey1 y accountPaymentKey2 de la config de la Entidad Financiera)
				String clave1 = entidad.claves.get("accountPaymentKey1"); // La clave1
				String clave2 = entidad.claves.get("accountPaymentKey2"); // La clave2
				
				if ((clave1 == null) || (clave2 == null))
					throw new Exception("No se han definido las claves accountPaymentKey1 y  accountPaymentKey1 para la Entidad Financiera: " + entidad.oid);
					
				// [3] - Cifrado de los datos 
				encryptedAccountData.encData.value = _encryptAccountData(clave1,clave2,
																		 accountData);
				
				// [4] - Return el AccountData con los datos cifrados
				return encryptedAccountData;
			} catch (XOMarshallerException xme) {
				// Error en XML original
				throw new Exception(xme);
			} catch(ConfigLoadException cle) {
				throw new Exception(cle);
			}
		}
		public static HolderCertData decrypt(final AccountData encryptedAccountData,
											 final FinantialOrgConfig entidad) throws Exception {
			// [1] - Nuevo HolderCertData para devolver el objeto descifrado
			HolderCertData decryptedHolderCertData = new HolderCertData();
			
			try {
				// [2] - Obtener las claves de cifrado para la Entidad Financiera 
				//	     (se obtienen las claves accountPaymentKey1 y accountPaymentKey2 de la config de la Entidad Financiera)
				String clave1 = entidad.claves.get("accountPaymentKey1"); // La clave1
				String clave2 = entidad.claves.get("accountPaymentKey2"); // La clave2
				
				if ((clave1 == null) || (clave2 == null))
					throw new Exception("No se han definido las claves accountHolderKey1 y  accountHolderKey2 para la Entidad Financiera: " + entidad.oid);
					
				// [3] - Descifrado de los datos
				decryptedHolderCertData.itemToCertNumber = _decryptData(clave1,clave2,
																		encryptedAccountData)
										.trim();
				
				// [4] - Return el HolderCertData con el itemToCert descifrado
				return decryptedHolderCertData;
			} catch (XOMarshallerException xme) {
				// Error en XML original
				throw new Exception(xme);
			} catch(ConfigLoadException cle) {
				throw new Exception(cle);
			}
		}
	

}
