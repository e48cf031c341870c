package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns a text into a fixed, file-name-safe form (its MD5 digest in lowercase hex), so that the same
 * text always gives the same name and the text itself does not show.
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
