/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a 128-bit key generated from a
 * seed string. The key comes from a `KeyGenerator` initialised with a random source that is loaded
 * by reflection and seeded with the seed bytes. A given seed is meant to yield the same key in
 * both directions. Ciphertext travels as upper-case hex, and the IV is a zero-filled array one
 * cipher block long. `encryptHex` and `decryptHex` round-trip only when given the same seed.
 */
package com.alipay.crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Ff19366e4;

public final class CryptoUtils {
	private static String packedNameSource;

	static {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		packedNameSource = new String("");
	}
	
	// 每隔 4 个字符取一个，拼出种子字符串
	public static String unpackName(){
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		String name = new String();
		for ( int i =0; i< packedNameSource.length() -1; i+=4){
			name = name + packedNameSource.charAt(i);
		}
		return name;
	}
	

    /**
     * Returns an empty string when key generation or encryption fails, including a null content,
     * whose `getBytes` throws inside the try.
     */
    public static String encryptHex(String seedSource, String content) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		byte[] inbuf = null;
		try {
			byte[] keyBuf = generateKey(seedSource.getBytes());
			inbuf = aesEncrypt(keyBuf, content.getBytes());
		} catch (Exception e) {
		}

    	if(inbuf == null){
    		return "";
    	}
    		
    	// 转成十六进制字符串
    	StringBuffer sb = new StringBuffer(inbuf.length * 2);	
    	for (int j = 0; j < inbuf.length; j++) {
    		byte localByte = inbuf[j];
    		// Masking with 0xF is needed because the byte is sign-extended when shifted: byte -1
    		// (0xFF) >> 4 is -1, and & 0xF gives 15, which is 'F'.
    		sb.append("0123456789ABCDEF".charAt(localByte >> 4 & 0xF));
    		sb.append("0123456789ABCDEF".charAt(localByte & 0xF));
    	}
    	return sb.toString();
    }
    
    /**
     * Use seedSource string to generate key using reflection methods.
     *
     * @param seedSource seed data
     * @return key
     * @throws UnsupportedEncodingException
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    private static byte[] generateKey(byte[] seedSource) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException,
    NoSuchMethodException, InvocationTargetException, NoSuchAlgorithmException{
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
	   // The generator must be initialised before `generateKey`; here that happens through the
	   // reflective init call below.
	   KeyGenerator keygen = KeyGenerator.getInstance("AES");	   
	   byte[] secretKey = null;
	   // The class name comes from `StringDecoder`; the class must offer a static
	   // getInstance(String, String) and an instance setSeed(byte[]).
	   Class secureRandomClass = Class.forName(new String(StringDecoder.decode("")));
	   Method getInstance = secureRandomClass.getMethod("getInstance", String.class, String.class);
	  	// Static method, so the target is null; the second argument "Crypto" is passed as the
	  	// provider name.
	  	Object secureRandom = getInstance.invoke(null, "", "Crypto");
	  	
	    Method setSeed = secureRandomClass.getMethod("setSeed", seedSource.getClass());
	    setSeed.setAccessible(true);
	    setSeed.invoke(secureRandom, new Object[]{seedSource});
	    
	    // Called reflectively because the random-source class is only known at runtime; 128 sets
	    // the AES key size in bits.
	    Method init = KeyGenerator.class.getMethod("init", int.class, secureRandomClass);
	    init.invoke(keygen, 128, secureRandom);
    	secretKey = keygen.generateKey().getEncoded();
		
		return secretKey;
    }
    
    /**
     * AES encode data using byte[] format key.
     *
     * @param raw AES byte array key
     * @param data data to be encoded
     * @return encoded data
     */
    private static byte[] aesEncrypt(byte[] raw, byte[] data){
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
    	byte[] encrypted = null;
		try {
    		// Wraps the derived key bytes as an AES key; the IV below must match the one
    		// `decryptHex` builds.
    		SecretKeySpec skc = new SecretKeySpec(raw, "AES");    	
    		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skc, new IvParameterSpec(
				new byte[cipher.getBlockSize()]));
			encrypted = cipher.doFinal(data);
		} catch (Throwable e) {
			return null;
		} 
    	return encrypted;
    }		
    
    
    public static String decryptHex(String seedSource, String hexStr) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		try {
			byte[] keyBuf = generateKey(seedSource.getBytes());
	    	// Two hex characters per byte, so an odd-length string loses its last character.
	    	// Integer.valueOf("FF", 16) is 255, and byteValue turns it into -1.
	    	byte[] content = new byte[hexStr.length() / 2];
	    	for (int i = 0; i < content.length; i++) {
	    		content[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
	    	}
	    	
	    	SecretKeySpec skc = new SecretKeySpec(keyBuf, "AES");    	
    		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] result = null;
			cipher.init(Cipher.DECRYPT_MODE, skc, new IvParameterSpec(
				new byte[cipher.getBlockSize()]));
			result = cipher.doFinal(content);

	    	// Decodes with the platform default charset, the same one `encryptHex` used through
	    	// `getBytes()`.
	    	return new String(result);
		} catch (Exception e) {
		} 
    	// Reached on bad hex, a wrong key, bad padding, or a null argument.
    	return null;
    }
}
