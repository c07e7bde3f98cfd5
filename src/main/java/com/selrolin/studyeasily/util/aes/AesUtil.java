/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as uppercase hex; it also
 * makes random hex keys and serialises objects to JSON. aesCrypt builds the key from the caller's
 * string: API 28 and later use deriveSecretKey, while older versions use createSeededKey, which
 * seeds a SHA1PRNG SecureRandom.
 */
package com.selrolin.studyeasily.util.aes;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String ALGORITHM = "AES";

    private static final String CHARSET = "utf-8";

    public static boolean initialized = false;

    /**
     * AES运算操作
     *
     * @param content   加密内容
     * @param key       加密秘钥
     * @param operation 加密或解密 Cipher.ENCRYPT_MODE 、 Cipher.DECRYPT_MODE
     */
    @SuppressLint({"DeletedProvider", "GetInstance"})
    public static String aesCrypt(String content, String key, @AESType int operation) {
        // Empty or null content or key returns null before any key work.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) return null;

        try {
            SecretKeySpec skey;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                skey = deriveSecretKey(key);
            } else {
                skey = createSeededKey(key);
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(operation, skey);
            if (operation == Cipher.ENCRYPT_MODE) {

                // Plaintext is encoded as UTF-8, and the cipher output is returned as uppercase
                // hex, two characters per byte.
                return bytesToHex(cipher.doFinal(content.getBytes(CHARSET)));
            } else {
                byte[] byteArray = hexToBytes(content);

                // Decryption expects that hex form and decodes the result with the platform
                // default charset. Hex that cannot be parsed makes hexToBytes throw
                // NumberFormatException, which is not caught here and reaches the caller.
                return new String(cipher.doFinal(byteArray));
            }

        } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidKeyException | NoSuchPaddingException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES生成密钥
     */
    public static String generateKey() {

        try {
            SecureRandom localSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            // 20 random bytes become a 40-character uppercase hex string through toHex.
            byte[] bytes_key = new byte[20];
            localSecureRandom.nextBytes(bytes_key);
            String str_key = toHex(bytes_key);
            return str_key;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return null;
    }

    /**
     * API 28+ 获取key
     *
     * @param seed
     */
    public static SecretKeySpec deriveSecretKey(String seed) {
        // The seed is read as US-ASCII, and the 32 derived bytes are used directly as the AES key.
        byte[] seedBytes =
                  seed.getBytes(StandardCharsets.US_ASCII);
        byte[] newSeed =
                InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seedBytes, 32); //returns a 32 byte value
        SecretKeySpec skey = new SecretKeySpec(
                newSeed, ALGORITHM);
        return skey;
    }

    /**
     * API 28 以下 获取key
     *
     * @param seed
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     */
    @SuppressLint("DeletedProvider")
    public static SecretKeySpec createSeededKey(String seed)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance(ALGORITHM);
        //use SHA1PRNG provider
        SecureRandom sr;
        // From Android N the provider object defined below is passed in; earlier versions look up
        // a provider registered as "Crypto" by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG",
                      "Crypto");
        }
        sr.setSeed(
                seed.getBytes()); //seeding this way is insecure
        // With 128 bits and this seeded SecureRandom, the generator takes its 16 key bytes from
        // sr.
        kgen.init(128,
                sr);
        SecretKey skey = kgen.generateKey();
        byte[] key_bytes = skey.getEncoded();
        SecretKeySpec skeyspec = new SecretKeySpec(
                key_bytes, ALGORITHM);
        return skeyspec;
    }

    // SHA1PRNG SecureRandom provider mapped to the Harmony implementation class
    private final static class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            // Maps SecureRandom.SHA1PRNG to the class named in the string, under the provider name
            // "Crypto".
            super("Crypto", 1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn",
                    "Software");
        }
    }

    /***
     * Hexadecimal string to byte array
     *
     * @param hex
     *            hexadecimal string
     * @return byte array
     */
    public static byte[] hexToBytes(String hex) {
        // Empty input gives null, and a null string throws. With an odd length the last character
        // is ignored, because length/2 rounds down. "0AFF" gives 0,A → 10 and F,F → 15*16+15 =
        // 255, cast to byte -1.
        if (hex.length() < 1) {
            return null;
        } else {
            byte[] result = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; i++) {
                int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
                result[i] = (byte) (high * 16 + low);
            }
            return result;
        }
    }

    /***
     * Byte arrays to Hex string
     *
     * @param buf
     *            Byte arrays
     * @return Hex string
     */
    public static String bytesToHex(byte[] buf) {
        String hex = "";
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns negative bytes into 0–255 (-1 → "ff" → "FF"), and single
            // digits are padded (5 → "05").
            String tmp = Integer.toHexString(buf[i] & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            hex += tmp.toUpperCase();
        }
        return hex;
    }

    public static String toJsonString(Object object) {
        // Null and any serialisation failure both give an empty string.
        if (object == null) {
            return "";
        }
        try {
            String json = JSON.toJSONString(object);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    public static void appendHexByte(StringBuffer buf, byte b) {
        // The mask after shifting drops the sign bits: b = -1 shifts to -1 and masks to 15, so it
        // prints "FF"; b = 0x3A prints "3A".
        buf.append("0123456789ABCDEF".charAt((b >> 4) & 0x0F)).append("0123456789ABCDEF".charAt(b & 0x0F));
    }


    public static String toHex(byte[] raw) {
        // Null gives an empty string rather than throwing; the buffer is presized to two
        // characters per byte.
        if (raw == null) {

            return "";
        }

        final StringBuffer hex = new StringBuffer(2 * raw.length);

        for (int i = 0; i < raw.length; i++) {

            appendHexByte(hex, raw[i]);

        }

        return hex.toString();
    }


    /**
     * Restricts operation, for lint only, to Cipher.ENCRYPT_MODE or DECRYPT_MODE; aesCrypt treats
     * any value other than ENCRYPT_MODE as decryption.
     */
    @IntDef({Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE})
    @interface AESType {
    }
}
