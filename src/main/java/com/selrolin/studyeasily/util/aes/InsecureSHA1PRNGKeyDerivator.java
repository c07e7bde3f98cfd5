/*
 * Derives keySizeInBytes key bytes from a seed, identical for identical seeds, by joining SHA-1
 * digests of the seed followed by a block counter.
 */
package com.selrolin.studyeasily.util.aes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * API 28+ 的密钥派生：系统不再提供 "Crypto" 的 SHA1PRNG，
 * 这里用 SHA-1 计数器模式从种子确定性地派生出指定长度的密钥字节。
 */
public class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] key = new byte[keySizeInBytes];
            int filled = 0;
            for (int counter = 0; filled < keySizeInBytes; counter++) {
                sha1.update(seed);
                // Counter as four big-endian bytes; digest() resets sha1, so each 20-byte block
                // hashes only seed and counter. E.g. 32 bytes takes block 0 whole plus 12 bytes of
                // block 1.
                sha1.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
                byte[] block = sha1.digest();
                int n = Math.min(block.length, keySizeInBytes - filled);
                System.arraycopy(block, 0, key, filled, n);
                filled += n;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
