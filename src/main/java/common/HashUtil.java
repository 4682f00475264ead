/*
 * md5 hashes a string's UTF-8 bytes through md5Bytes, which turns the 16-byte digest into 32 hex
 * characters.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static String md5(String source) {
        return md5Bytes(source.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lower-case hex MD5.
     */
    public static String md5Bytes(byte[] source) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source)) {
                // %02x keeps leading zeros, so the byte 10 becomes "0a". A negative byte is
                // printed as its unsigned value, so -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
