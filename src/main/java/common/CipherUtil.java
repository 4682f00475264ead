/*
 * crypt encodes text as UTF-8 and passes it to cryptBytes. cryptBytes XORs each byte with a key
 * byte, repeating the key from its start, and returns an array the same length as the input.
 */
package common;

import java.nio.charset.StandardCharsets;

/**
 * Symmetric XOR cipher with a text key: applying it twice gives the input back.
 */
public class CipherUtil {

    public static byte[] crypt(String source, String key) {
        return cryptBytes(source.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] cryptBytes(byte[] source, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            // The modulo cycles the key. For example, with a 3-byte key, source byte 4 uses key
            // byte 1.
            out[i] = (byte) (source[i] ^ k[i % k.length]);
        }
        return out;
    }
}
