package p12f.exe.thirdsgateway.security.crypto;

import com.ejie.r01f.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Hex;

import com.ejie.r01f.util.encoders.BASE64Decoder;
import com.ejie.r01f.util.encoders.BASE64Encoder;

/**
 * <p>Utilidades de la capa de seguridad</p>
 */
public class TripleDESEBCDICCryptoHelper {
	
		///////////////////////////////////////////////////////////////////////////////////////////
		//	CONST
		///////////////////////////////////////////////////////////////////////////////////////////
		public static final String CIPHER_3DES_CBC_NOPADDING = "DESede/CBC/NoPadding";
		public static final String CIPHER_3DES_ECB_PKCS5Padding = "DESede/ECB/PKCS5Padding";
		public static final String CIPHER_3DES_ECB_NOPADDING = "DESede/ECB/NoPadding";
	    private static String ALGORITHM_3DES = "DESede";
	    public static final String encoding = "CP500";
	    public static final String ENC_TYPE_HEX = "hex";
	    public static final String ENC_TYPE_BASE64 = "base64";
	    public static final String ENC_TYPE_NONE = "none";
	    /**
	     * No JCE provider knows this mode: the text is already padded with blanks here, so it runs
	     * as CBC/NoPadding with the zero IV.
	     */
	    public static final String CIPHER_3DES_CBC_SPACEPADDING = "DESede/CBC/SpacePadding";
		
		///////////////////////////////////////////////////////////////////////////////////////////
		//	INITIALIZATION
		///////////////////////////////////////////////////////////////////////////////////////////
        public TripleDESEBCDICCryptoHelper(){
        	
        }
		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC.
        //  Se utiliza el modo de cifrado 3DES/CBC con relleno al tamaño de bloque.
        //  Se utiliza el esquema XOR de 2 claves para cifrar
	    ///////////////////////////////////////////////////////////////////////////////////////////
		public static String encrypt(final String clave1,final String clave2,final String encType,final String str) throws CryptoHelperException {
			if (ENC_TYPE_NONE.equals(encType)) {
				return str;
			}
			if (ENC_TYPE_BASE64.equals(encType)){
				return encryptBASE64(clave1,clave2,str);
			}
			if (ENC_TYPE_HEX.equals(encType)){
				return encryptHEX(clave1,clave2,str);
			}
			return null;
		}
		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC
        //  Se utiliza el esquema XOR de 2 claves para cifrar
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String encrypt(final String clave1, final String clave2,final String encType,final String mode,final String str) throws CryptoHelperException {
        	final String modeCipherPadding = _jceMode(mode);
			if (ENC_TYPE_NONE.equals(encType)) {
				return str;
			}
			if (ENC_TYPE_BASE64.equals(encType)){
				return encryptBASE64(clave1,clave2,modeCipherPadding,str);
			}
			if (ENC_TYPE_HEX.equals(encType)){
				return encryptHEX(clave1,clave2,modeCipherPadding,str);
			}
			return null;
		}
		///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el modo de cifrado 3DES/CBC.
	    // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decrypt(final String clave1,final String clave2,final String encType,final String str) throws CryptoHelperException {
			if (ENC_TYPE_NONE.equals(encType)) {
				return str;
			}
			if (ENC_TYPE_BASE64.equals(encType)){
				return decryptBASE64(clave1,clave2,str);
			}
			if (ENC_TYPE_HEX.equals(encType)){
				return decryptHEX(clave1,clave2,str);
			}
			return null;
		}
		///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decrypt(final String clave1,final String clave2,final String encType,final String mode,final String str) throws CryptoHelperException {
        	final String modeCipherPadding = _jceMode(mode);
			if (ENC_TYPE_NONE.equals(encType)) {
				return str;
			}
			if (ENC_TYPE_BASE64.equals(encType)){
				return decryptBASE64(clave1,clave2,modeCipherPadding,str);
			}
			if (ENC_TYPE_HEX.equals(encType)){
				return decryptHEX(clave1,clave2,modeCipherPadding,str);
			}
			return null;
		}
		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC.
        //  Se utiliza el modo de cifrado 3DES/CBC con relleno al tamaño de bloque.
	    //  Se utiliza el esquema XOR de 2 claves para cifrar.
	    //  Se devuelven los datos en formato BASE64
        ///////////////////////////////////////////////////////////////////////////////////////////
        public static String encryptBASE64(final String clave1, final String clave2,final String str) throws CryptoHelperException {
    		return encryptBASE64(clave1,clave2,CIPHER_3DES_CBC_NOPADDING,str);
        }
        ///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC.
        //	Se utiliza el esquema XOR de 2 claves para cifrar.
        //  Se devuelven los datos en formato BASE64
        ///////////////////////////////////////////////////////////////////////////////////////////
        public static String encryptBASE64(final String clave1, final String clave2, final String modeCipherPadding,final String str) throws CryptoHelperException {
           String passPhrase;
	       try {
	    	   passPhrase = new String(Hex.encode(doXOR(clave1,clave2))).toUpperCase(); 
	    	   byte[] seed_key = Hex.decode(passPhrase);

	    	   SecretKeySpec keySpec = new SecretKeySpec(seed_key,ALGORITHM_3DES);
	    	   Cipher ecipher = Cipher.getInstance(modeCipherPadding);
	           if (modeCipherPadding.equalsIgnoreCase(CIPHER_3DES_CBC_NOPADDING)) {
	    	      byte[] ivBytes = new byte[8];
                  IvParameterSpec iv = new IvParameterSpec(ivBytes);
                  ecipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
	           }
	           else {
	    	      ecipher.init(Cipher.ENCRYPT_MODE, keySpec);
	           }
    	       String strToEncrypt;
    	       // Si la longitud no es múltiplo de 8, se rellena a la derecha
    	       // con blancos hasta completar el bloque.
    	       if (str.length() % 8 != 0) {
    	    	   int modulo = str.length() % 8;
    	           strToEncrypt= StringUtils.rPadWithChar(str,' ',str.length() + 8 - modulo);
    	       }
    	       else {
    	    	   strToEncrypt = str;
    	       }
    	       byte[] toEBCDIC = strToEncrypt.getBytes(encoding);

    	       // Encrypt

    	       byte[] enc = ecipher.doFinal(toEBCDIC);
               BASE64Encoder encoder = new BASE64Encoder();
    	       return encoder.encode(enc);
	       
	       } catch (BadPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (IllegalBlockSizeException e) {
				throw new CryptoHelperException(e);
		   } catch (UnsupportedEncodingException e) {
				throw new CryptoHelperException(e);
	       } catch (NoSuchAlgorithmException e) {
				throw new CryptoHelperException(e);			
		   } catch (NoSuchPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidKeyException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidAlgorithmParameterException e) {
				throw new CryptoHelperException(e);
			}
        }
		///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena BASE64 con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el modo de cifrado 3DES/CBC.
	    // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decryptBASE64(final String clave1,final String clave2,final String encryptedChain) throws CryptoHelperException{
        	return decryptBASE64(clave1,clave2,CIPHER_3DES_CBC_NOPADDING,encryptedChain);
        }
		///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena BASE64 con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decryptBASE64(final String clave1,final String clave2,final String modeCipherPadding,final String encryptedChain) throws CryptoHelperException{
    	   String passPhrase;
    	   
	       try {
	    	   passPhrase = new String(Hex.encode(doXOR(clave1,clave2))).toUpperCase(); 
	    	   byte[] seed_key = Hex.decode(passPhrase);
	    	   SecretKeySpec keySpec = new SecretKeySpec(seed_key,ALGORITHM_3DES);
	    	   Cipher dcipher = Cipher.getInstance(modeCipherPadding);
	           if (modeCipherPadding.equalsIgnoreCase(CIPHER_3DES_CBC_NOPADDING)) {
	              byte[] ivBytes = new byte[8];
                  IvParameterSpec iv = new IvParameterSpec(ivBytes);
	              dcipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
	           }
	           else {
	        	   dcipher.init(Cipher.DECRYPT_MODE, keySpec);
	           }
               BASE64Decoder decoder = new BASE64Decoder();
               byte[] dec = decoder.decodeBuffer(encryptedChain);
	           return new String(dcipher.doFinal(dec),encoding);	    
	       
	       } catch (BadPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (IllegalBlockSizeException e) {
				throw new CryptoHelperException(e);
		   } catch (UnsupportedEncodingException e) {
				throw new CryptoHelperException(e);
		   } catch (IOException e) {
				throw new CryptoHelperException(e);
	       } catch (NoSuchAlgorithmException e) {
				throw new CryptoHelperException(e);			
		   } catch (NoSuchPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidKeyException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidAlgorithmParameterException e) {
				throw new CryptoHelperException(e);
			}
        }

		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC.
        //  Se utiliza el modo de cifrado 3DES/CBC con relleno al tamaño de bloque.
	    //  Se utiliza el esquema XOR de 2 claves para cifrar.
	    //  Se devuelven los datos en formato HEXADECIMAL
        ///////////////////////////////////////////////////////////////////////////////////////////
        public static String encryptHEX(final String clave1, final String clave2,final String str) throws CryptoHelperException {
    		return encryptHEX(clave1,clave2,CIPHER_3DES_CBC_NOPADDING,str);
        }
		
        ///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifra una cadena codificándola como EBCDIC.
        //  Se utiliza el esquema XOR de 2 claves para cifrar.
        //  Se devuelven los datos en formato HEXADECIMAL
        ///////////////////////////////////////////////////////////////////////////////////////////
        public static String encryptHEX(final String clave1, final String clave2, final String modeCipherPadding, final String str) throws CryptoHelperException {
           String passPhrase;
	       try {
	    	   passPhrase = new String(Hex.encode(doXOR(clave1,clave2))).toUpperCase(); 
	    	   byte[] seed_key = Hex.decode(passPhrase);

	    	   SecretKeySpec keySpec = new SecretKeySpec(seed_key,ALGORITHM_3DES);
	    	   Cipher ecipher = Cipher.getInstance(modeCipherPadding);
	           if (modeCipherPadding.equalsIgnoreCase(CIPHER_3DES_CBC_NOPADDING)) {
	    	      byte[] ivBytes = new byte[8];
                  IvParameterSpec iv = new IvParameterSpec(ivBytes);
                  ecipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
	           }
	           else {
	    	      ecipher.init(Cipher.ENCRYPT_MODE, keySpec);
	           }
    	       String strToEncrypt;
    	       // Si la longitud no es múltiplo de 8, se rellena a la derecha
    	       // con blancos hasta completar el bloque.
    	       if (str.length() % 8 != 0) {
    	    	   int modulo = str.length() % 8;
    	           strToEncrypt= StringUtils.rPadWithChar(str, ' ', str.length() + 8 - modulo);
    	       }
    	       else {
    	    	   strToEncrypt = str;
    	       }
    	       byte[] toEBCDIC = strToEncrypt.getBytes(encoding);

    	       // Encrypt

    	       byte[] enc = ecipher.doFinal(toEBCDIC);
    	       return new String(Hex.encode(enc)).toUpperCase();
	       
	       } catch (Exception ex) {
	    	   ex.printStackTrace();
	    	   throw new CryptoHelperException(ex);		   
	       }
        }

		///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena HEX con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el modo de cifrado 3DES/CBC.
        // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decryptHEX(final String clave1,final String clave2,final String encryptedChain) throws CryptoHelperException{
        	return decryptHEX(clave1,clave2,CIPHER_3DES_CBC_NOPADDING,encryptedChain);
        }
        ///////////////////////////////////////////////////////////////////////////////////////////
		// Descifra una cadena HEX con 2 claves, decodificando el resultado como EBCDIC
        // Se utiliza el esquema XOR de 2 claves para cifrar.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String decryptHEX(final String clave1,final String clave2, final String modeCipherPadding,final String encryptedChain) throws CryptoHelperException{
    	   String passPhrase;
	       try {
	    	   passPhrase = new String(Hex.encode(doXOR(clave1, clave2))).toUpperCase(); 
	    	   byte[] seed_key = Hex.decode(passPhrase);
	    	   SecretKeySpec keySpec = new SecretKeySpec(seed_key,ALGORITHM_3DES);
	    	   Cipher dcipher = Cipher.getInstance(modeCipherPadding);
	           if (modeCipherPadding.equalsIgnoreCase(CIPHER_3DES_CBC_NOPADDING)) {
	              byte[] ivBytes = new byte[8];
                  IvParameterSpec iv = new IvParameterSpec(ivBytes);
	              dcipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
	           }
	           else {
	        	   dcipher.init(Cipher.DECRYPT_MODE, keySpec);
	           }
	           byte[] encData = Hex.decode(encryptedChain);
               return new String(dcipher.doFinal(encData),encoding);	    
	       
	       } catch (BadPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (IllegalBlockSizeException e) {
				throw new CryptoHelperException(e);
		   } catch (UnsupportedEncodingException e) {
				throw new CryptoHelperException(e);
	       } catch (NoSuchAlgorithmException e) {
				throw new CryptoHelperException(e);			
		   } catch (NoSuchPaddingException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidKeyException e) {
				throw new CryptoHelperException(e);
		   } catch (InvalidAlgorithmParameterException e) {
				throw new CryptoHelperException(e);
			}
        }

		
		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Cifrado y descifrado con la clave final (el XOR de las 2 claves ya hecho por el llamante):
	    //  la clave final XOR una clave de ceros es la propia clave final.
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String encrypt(final String claveFinal, final String str) throws CryptoHelperException {
        	return encryptBASE64(claveFinal,_claveCeros(claveFinal),str);
        }
        public static String encryptHEX(final String claveFinal, final String str) throws CryptoHelperException {
        	return encryptHEX(claveFinal,_claveCeros(claveFinal),str);
        }
        public static String decrypt(final String claveFinal, final String encryptedChain) throws CryptoHelperException {
        	return decryptBASE64(claveFinal,_claveCeros(claveFinal),encryptedChain);
        }
        public static String decryptHEX(final String claveFinal, final String encryptedChain) throws CryptoHelperException {
        	return decryptHEX(claveFinal,_claveCeros(claveFinal),encryptedChain);
        }
        private static String _claveCeros(final String clave) {
        	return clave.replaceAll(".","0");
        }
        private static String _jceMode(final String mode) {
        	return CIPHER_3DES_CBC_SPACEPADDING.equalsIgnoreCase(mode) ? CIPHER_3DES_CBC_NOPADDING : mode;
        }

		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Realiza una función de XOR de dos cadenas HEX
		///////////////////////////////////////////////////////////////////////////////////////////
        public static byte[] doXOR(final String clave1, final String clave2) throws CryptoHelperException {
    	   if (clave1.length() != clave2.length()) {
    		   throw new CryptoHelperException("Las dos claves deben tener la misma longitud.");
    	   }
    	   byte[] keyBytes1 = Hex.decode(clave1);
    	   byte[] keyBytes2 = Hex.decode(clave2);
    	   byte[] keyBytesXOR = new byte[keyBytes1.length];
    	   for (int i=0; i < keyBytesXOR.length; i++) {
    		   keyBytesXOR[i] = (byte) (keyBytes1[i] ^ keyBytes2[i]);
    	   }
    	   return keyBytesXOR;
        }
		
		///////////////////////////////////////////////////////////////////////////////////////////
	    //	Lee un XML de pruebas desde disco
		///////////////////////////////////////////////////////////////////////////////////////////
        public static String getXMLStream() throws IOException {
        	BufferedReader in = null;
            try {
				in = new BufferedReader(new InputStreamReader(new FileInputStream("D:///datos//registro.xml")));
			} catch (FileNotFoundException e) {				
				e.printStackTrace();
				throw e;
			}
			String stream = "";
			String inputLine = "";
			while ((inputLine = in.readLine()) != null) {
				System.out.println(inputLine);
			    stream = stream + inputLine;
			}
			in.close();
			return stream;
        }

	 
}
