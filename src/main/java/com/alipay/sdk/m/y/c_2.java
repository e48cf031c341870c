/*
 * Encrypts a string with an AES key derived from a password and a 16-byte salt, and returns the
 * salt followed by the ciphertext as uppercase hex. b(String, String) reverses this. It reads the
 * first 16 decoded bytes back as the salt and derives the key again from the same password. Both
 * directions take their IV from b() and their salt-filled key spec from a(String). Any exception
 * makes either method return null.
 */
package com.alipay.sdk.m.y;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import util.StringUtil;

public final class c_2
{
	public static String a_5;
	
    /**
     * Keeps every fourth character, starting at index 0, and stops before the last index. For
     * example, a 9-character value yields the characters at indices 0 and 4, because 8 < 8 fails.
     */
    public static String a()
    {
    	String text = new String();
    	for (int i = 0; i < a_5.length() - 1; i += 4) {
			text = StringUtil.newBuilder(text).append(a_5.charAt(i)).toString();
		}
        return text;
    }

    public static String a(String key, String plaintext)
    {
    	try
    	{
    		// This spec's salt is written into the output, so the decrypting side can rebuild the
    		// same key from it.
    		PBEKeySpec keySpec = a(key);
    		byte[] plainText = plaintext.getBytes();
    		byte[] iv = b();
    		
    		SecretKeyFactory skf = SecretKeyFactory.getInstance("");
    		SecretKey generateSecret = skf.generateSecret(keySpec);
    		SecretKeySpec skeySpec = new SecretKeySpec(generateSecret.getEncoded(), "AES");
    		Cipher cipher = Cipher.getInstance("");
    		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
    		// The buffer holds the salt first and then the whole ciphertext, so hex-decoding the
    		// result gives the 16 salt bytes followed by the encrypted bytes.
    		ByteBuffer allocate = ByteBuffer.allocate(cipher.getOutputSize(plainText.length) + keySpec.getSalt().length);
    		allocate.put(keySpec.getSalt());
    		// doFinal writes the ciphertext after the salt, because put() already advanced the
    		// buffer position past it.
    		cipher.doFinal(ByteBuffer.wrap(plainText), allocate);
    		return a(allocate.array());
    	}
    	catch (Exception ee) { }
    	return null;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. For byte -1, the shift
     * sign-extends but the & 0xF mask keeps the digits as "FF", and 0x0A gives "0A".
     */
    public static String a(byte[] buf)
    {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++)
        	result.append("0123456789ABCDEF".charAt(buf[i] >> 4 & 0xF)).append("0123456789ABCDEF".charAt(buf[i] & 0xF));
        return result.toString();
    }
    
    /**
     * The salt array is filled by calling a one-array-argument method on a fresh instance of a
     * class whose name comes from a_2.a. The spec then uses 10 iterations and a 128-bit key
     * length.
     */
    public static PBEKeySpec a(String key)
    		throws UnsupportedEncodingException, ClassNotFoundException, 
    		IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException
    {
    	String iv = new String(a_2.a(""));
    	Class<?> clasz = Class.forName(iv);
    	Object newInstance = clasz.newInstance();
    	byte[] dateTime = new byte[16];
    	Method method = clasz.getMethod("", new Class[] { dateTime.getClass() });
    	method.setAccessible(true);
        method.invoke(newInstance, new Object[] { dateTime });
    	return new PBEKeySpec(key.toCharArray(), dateTime, 10, 128);
    }
    
    public static String b(String key, String hex)
    {
    	try {
    		PBEKeySpec keySpec = a(key);
        	// Hex digits are read in pairs, so a trailing odd character is ignored. A pair that is
        	// not valid hex throws, and the method returns null.
        	int length = hex.length() / 2;
        	byte[] decode = new byte[length];
        	for (int i = 0; i < length; i++) {
    			decode[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
    		}
        	byte[] iv = b();
        	String str = null;
        	byte[] decrypt = null;
        	// Input of 16 bytes or fewer has no ciphertext after the salt, so decrypt stays null
        	// and the method returns null.
        	if(decode.length > 16) {
        		SecretKeyFactory skf = SecretKeyFactory.getInstance("");
        		// Only the password from a(key) is reused here; its own salt is replaced by the 16
        		// bytes stored at the front of the input.
        		PBEKeySpec keySpec2 = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(decode, 16), 10, 128);
                SecretKey key2 = skf.generateSecret(keySpec2);
                SecretKeySpec skeySpec = new SecretKeySpec(key2.getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
                decrypt = cipher.doFinal(decode, 16, decode.length - 16);
        	}
        	if(decrypt != null) {
        		str = new String(decrypt);
        		// Text rejected by com.alipay.sdk.m.z.a_2.c throws, and the catch below turns that
        		// into a null result.
        		if (!com.alipay.sdk.m.z.a_2.c(str))
            		throw new Exception();
        	}
        	return str;
    	} catch (Exception ee) { }
    	return null;
    }

    /**
     * Takes the characters at even indices 0 to 46, which is 24 of them, and returns a_2.a of that
     * string as the IV. On failure it prints the stack trace and returns null.
     */
    public static byte[] b()
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < 48; i += 2)
            	sb.append("".charAt(i));
            return a_2.a(sb.toString());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    static
    {
        a_5 = "";
    }
}
