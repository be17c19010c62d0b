package de.oblelix.awf.core.keystore;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Static helpers for RSA-2048 keypairs, OAEP encryption with SHA-1 and MGF1, and Base64 text.
 */
public class KeyPairGeneratorWF {

    public static final String TAG = KeyPairGeneratorWF.class.getSimpleName();

    public static final String KEY_ALGORITHM = "RSA";

    public static final String CIPHER_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";

    public static final int KEY_SIZE = 2048;

    /**
     * One generator shared by all keypair generations.
     */
    public static final SecureRandom random;

    static {
        random = new SecureRandom();
    }

    /**
     * Encode a byte array to a nice and tidy Base64 string
     *
     * @return The Base64 string
     */
    public static String arrayToBase64String(byte[] bytes) {
        // NO_WRAP yields a single line without line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


    /**
     * Convert a Base64 string back to its byte array
     *
     * @return The byte array
     */
    public static byte[] base64StringToBytesArray(String string) {
        // Expects the same unwrapped form; invalid Base64 throws IllegalArgumentException instead
        // of returning null.
        return Base64.decode(string, Base64.NO_WRAP);
    }


    /**
     * Decrypt a block of encrypted bytes with the provided key
     *
     * @return The decrypted bytes, or null on failure
     */
    public static byte[] decrypt(Key key, byte[] bytes) {

        // Every exception, including a wrong key or corrupted data, ends in null, so callers must
        // check for null.
        try {
            Cipher cipher;
            cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // With a 2048-bit key the input must be exactly one 256-byte block.
            return cipher.doFinal(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (BadPaddingException e) {
            e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }


    /**
     * Create a public/private keypair
     *
     * @return The keypair, or null on failure
     */
    public static KeyPair generateKeyPair() {
        // Failures return null rather than throwing.
        try {
            KeyPairGenerator keyGen;
            keyGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            keyGen.initialize(KEY_SIZE, random);
            return keyGen.generateKeyPair();
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

}
