/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using a key and IV fixed in the code,
 * and returns the ciphertext Base64-encoded. Encryption errors are logged rather than thrown, and
 * they leave the output empty.
 */
package com.norleria.butler.common.utils.encrypt;

import android.util.Base64;

import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.norleria.butler.common.utils.Logger2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncrypt {
    public static final Logger logger = LoggerFactory.getLogger(AesEncrypt.class);


    /**
     * The key and IV strings become bytes in the platform default charset. The key must give 16,
     * 24 or 32 bytes and the IV exactly 16, or init throws. A null content throws
     * NullPointerException from getBytes, and the catch below does not cover it.
     */
    public static String encrypt(String content) {
        // This stays empty when any listed exception is caught, so the method then returns the
        // Base64 form of zero bytes.
        byte[] cipherContent = new byte[0];
        try {
            String key = "YOUR_AES_KEY_16B";
            byte[] input = content.getBytes("UTF-8");
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            String ivStr = "YOUR_AES_IV_16BY";
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivStr.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            cipherContent = cipher.doFinal(input);
        } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            logger.error("AES encrypt Exception,content = {},Exception = {}", content, e.getStackTrace());
        }

        // DEFAULT wraps long lines and ends with a newline. For example, 5 input bytes pad to one
        // 16-byte block, which gives 24 Base64 characters plus the newline.
        String encrypt = Base64.encodeToString(cipherContent, Base64.DEFAULT);
        Logger2.debugWithTag("AESEncrypt", (Object) ("encrypt() called with: content = [" + encrypt + "]"));
        return encrypt;
    }

}
