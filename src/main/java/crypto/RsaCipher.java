package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for passwords and request signatures. A key given as Base64 (X.509 public, PKCS#8
 * private) is used as it is (a blank one is no key); the one-argument forms use this installation's
 * own key pair, made once per process.
 */
public class RsaCipher {

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static KeyPair own;

    private static synchronized KeyPair own() throws Exception {
        if (own == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            own = generator.generateKeyPair();
        }
        return own;
    }

    private static PublicKey publicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
    }

    private static PrivateKey privateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
    }

    public static String encrypt(String text) {
        try {
            return encrypt(text, own().getPublic());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The text encrypted with the public key, as Base64; null when it cannot be encrypted.
     */
    public static String encrypt(String text, String publicKey) {
        try {
            return encrypt(text, publicKey(publicKey));
        } catch (Exception e) {
            return null;
        }
    }

    private static String encrypt(String text, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        return decrypt(text, own().getPrivate());
    }

    /**
     * The Base64 text decrypted with the private key; throws when it cannot be decrypted.
     */
    public static String decrypt(String text, String privateKey) throws Exception {
        return decrypt(text, privateKey(privateKey));
    }

    private static String decrypt(String text, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * A SHA-256 RSA signature of the text, as Base64.
     */
    public static String sign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(own().getPrivate());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
