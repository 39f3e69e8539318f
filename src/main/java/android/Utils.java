/*
 * Small helpers: AES-CBC decryption, joining two byte arrays, and checking whether an HTTP method
 * may carry a body.
 */
package android;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

    /**
     * AES/CBC/PKCS5Padding decryption; null when it fails.
     */
    public static byte[] aesDecrypt(byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure, such as a wrong key length, bad padding or a missing algorithm, ends up
            // here as null, so callers must check for null.
            return null;
        }
    }

    public static byte[] concat(byte[] a, byte[] b) {
        // Holds all of a followed by all of b; for example, lengths 2 and 3 give 5 bytes, with b
        // starting at index 2.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Whether an HTTP request with this method may carry a body.
     */
    public static boolean permitsRequestBody(String method) {
        // The check is case-sensitive: only exactly GET and HEAD are refused, so "get" would be
        // allowed.
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
