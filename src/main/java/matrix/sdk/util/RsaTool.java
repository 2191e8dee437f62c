package matrix.sdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import matrix.sdk.message.WChatException;

/**
 * Encrypts credentials for the handshake with the chat server's RSA public key (PKCS#1 padding,
 * Base64 text); only the server can read them.
 */
public class RsaTool {
    private static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaMmRoRrEx8cKHHfry1GoEs8uDsLCz5M66V3gXpDRUA6ppnA7IAUDj+/hSRRoZ4S5MGzggxAaHSMxKX/0J4vBvCo1jLRece7NUClpfXd1ZqCmc0lpPTUHCqGOWYT1GqW/x7xKwEUA2DzqlolJrgDuERH6ojfN2LLVXbcfE8LxIzQIDAQAB";

    public static String encryptPassword(String text) throws WChatException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new WChatException("encryption failed", e, 604);
        }
    }
}
