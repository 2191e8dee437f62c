/*
 * Encrypts and decrypts strings with DES plus Base64, using either a fixed default key or a key
 * from the caller. A round trip works only when both directions use the same key. encryptWithKey
 * rethrows failures, encrypt turns them into an empty string, and decryptWithKey itself returns an
 * empty string on any failure.
 */
package com.norleria.butler.common.utils.encrypt;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * des加解密工具类
 */
public class DesUtils {

    /**
     * Any failure, including a null value, is printed and yields an empty string instead of an
     * exception.
     */
    public static String encrypt(String value) {
        try {
            return encryptWithKey(value, "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(String value) {
        try {
            return decryptWithKey(value, "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encryptWithKey(String value, String key) {
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec reads the first 8 key bytes (default charset) and throws if there are
            // fewer, so longer keys that share their first 8 bytes behave alike.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);
            // No mode or padding is named, so the provider default for DES applies. decryptWithKey
            // names the same string, so both sides match.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

            // NO_WRAP keeps the Base64 output on one line, and decryptWithKey decodes with the
            // same flag.
            return Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("加密错误，错误信息：", e);

        }
    }

    public static String decryptWithKey(String value, String key) {
        try {

            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            // Plain bytes are decoded with the platform default charset, matching the getBytes
            // call in encryptWithKey.
            return new String(cipher.doFinal(Base64.decode(value.getBytes(), Base64.NO_WRAP)));
        } catch (Exception e) {
            // A wrong key, malformed Base64, bad padding or a null value all end here as an empty
            // string.
            return "";
        }
    }
}
