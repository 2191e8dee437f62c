package matrix.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import matrix.sdk.message.WChatException;

/**
 * Signs request parameters: SHA-1 (hex) of the text parameters sorted by name as
 * "name=value&…" followed by the timestamp in seconds. Byte values are left out; a null value
 * is refused (603).
 */
public class SignEncrypter {
    public static String sha1Sign(Map<String, ?> params, long timestamp)
            throws WChatException, UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
            if (e.getValue() == null) {
                throw new WChatException("参数为空: " + e.getKey(), 603);
            }
            if (!(e.getValue() instanceof byte[])) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append(timestamp);
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
