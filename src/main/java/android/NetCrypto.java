/*
 * Encrypts and decrypts strings for network use with AES/CBC plus an HMAC-SHA256 tag, both keyed
 * by the string that key() returns. encrypt packs a 16-byte IV, the 32-byte tag of the plaintext
 * and the ciphertext into one Base64 string. decrypt splits that layout at byte offsets 16 and 48,
 * decrypts the rest and returns the text only if the recomputed tag matches. key() decrypts a
 * Base64 resource string once and caches it in the shared Net instance. Exceptions reaching either
 * method's outer handler produce an empty string.
 */
package android;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description: 网络加密
 */
public class NetCrypto {

    public static final String TAG = StringCoder.decode("");
    /**
     * Round trips need CHARSET to encode the same bytes as the explicit UTF-8 used for the key and
     * the tag in encrypt; otherwise non-ASCII text fails verification.
     */
    public static final String CHARSET = StringCoder.decode("");

    public static String decrypt(String input) {
        try {
            // A 100-byte decoded input yields IV bytes 0-15, tag bytes 16-47 and 52 bytes of
            // ciphertext; an input shorter than 48 bytes throws during slicing and ends in the
            // empty return.
            byte[] byte_all = Base64.decode(input, Base64.NO_WRAP);
            byte[] byte_iv = Arrays.copyOfRange(byte_all, 0, 16);   //0-16 byte
            byte[] byte_mac = Arrays.copyOfRange(byte_all, 16, 48);
            byte[] byte_data = Arrays.copyOfRange(byte_all, 48, byte_all.length);//内容字节（data）

            byte[] byte_data_normal = Utils.aesDecrypt(key().getBytes(CHARSET), byte_iv, byte_data);
            // The tag covers the decrypted plaintext, so a wrong key, altered ciphertext or a
            // mismatched tag all fall through to the empty result.
            if (byte_data_normal != null && MessageDigest.isEqual(byte_mac, hmacSha256(byte_data_normal)))
                return new String(byte_data_normal);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log();
        }
        // Every failure shares this value with a valid message whose plaintext is empty.
        return "";
    }

    /**
     * Keyed exactly as the signing step in encrypt, so its 32-byte output lines up with the tag
     * slice in decrypt.
     */
    private static byte[] hmacSha256(byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(NetCrypto.key().getBytes("UTF-8"), "HmacSHA256"));
        return mac.doFinal(data);
    }

    public static String encrypt(final String text) {
        // A UUID string has 36 ASCII characters, so the first 16 (including two hyphens) give
        // exactly the 16 IV bytes AES/CBC needs.
        String iv = UUID.randomUUID().toString().substring(0, 16);
        try {
            String key = NetCrypto.key();
            byte[] content = text.getBytes(CHARSET);
            byte[] encrypt_content = null;
            try {
                //设置Cipher对象
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // AES accepts only 16-, 24- or 32-byte keys, so key() must have such a length;
                // otherwise init throws and encrypt_content stays null.
                cipher.init(Cipher.ENCRYPT_MODE,
                        new SecretKeySpec(key.getBytes("utf-8"), "AES"),
                        new IvParameterSpec(iv.getBytes("utf-8")));
                //加密CBC
                encrypt_content = cipher.doFinal(content);
            } catch (Exception e) {
                // a failed encryption leaves the content null
            }

            byte[] byte_sign = null;
            String keySeed = NetCrypto.key();
            try {
                SecretKeySpec signingKey = new SecretKeySpec(keySeed.getBytes("UTF-8"), "HmacSHA256"); // If we do not specify UTF-8, some platforms will use their default
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(signingKey);

                // The tag is taken over the plaintext, not the ciphertext, matching what decrypt
                // recomputes.
                byte[] byte_source = text.getBytes("UTF-8");    //原数据"UTF-8"
                //这种签名证的算法叫做HMAC-SHA256。然后导出签名证byte_sign
                byte_sign = mac.doFinal(byte_source);
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException usee) {
                usee.printStackTrace();
            }

            // A 5-byte text pads to 16 bytes of ciphertext, giving 16 + 32 + 16 = 64 bytes and an
            // 88-character Base64 string.
            return new String(Base64.encode(Utils.concat(Utils.concat(iv.getBytes(), byte_sign), encrypt_content), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String key() {
        Net net = Net.Holder.INSTANCE;
        String encodedKey = net.context.getResources().getString(com.R.string.app_net_key);
        // The key is decrypted only while the cache is empty; later calls return the cached value
        // directly.
        if (TextUtils.isEmpty(net.netKey)) {
            // The stored key is AES-encrypted with a key derived from a fixed seed
            byte[] encrypted = Base64.decode(encodedKey, Base64.NO_WRAP);
            // The 16-character seed serves as both arguments to KeyDeriver.derive and as the AES
            // IV below.
            String seed = "com.android.github.js.webapp".replace(".", "").trim().substring(0, 16);
            String derivedKey = KeyDeriver.derive(seed, seed);
            byte[] decrypted = null;
            try {
                decrypted = Utils.aesDecrypt(derivedKey.getBytes("utf-8"), seed.getBytes("utf-8"), encrypted);
            } catch (UnsupportedEncodingException e) {
                // utf-8 is always available
            }
            // On a failed decryption the cache is left empty, so the next call tries again and
            // this call returns the unset value.
            if (decrypted != null) {
                net.netKey = new String(decrypted);
            }
        }
        return net.netKey;
    }
}
