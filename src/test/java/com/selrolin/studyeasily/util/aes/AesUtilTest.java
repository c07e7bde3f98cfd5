/*
 * Checks that AesUtil encryption with a generated key round-trips a saved-login JSON string, and
 * that a different generated key does not recover it. Both tests go through aesCrypt, with the
 * cipher mode choosing between encrypting and decrypting.
 */
package com.selrolin.studyeasily.util.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved login (LoginActivity) is encrypted with a generated key and read back with it. */
@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {
    private static final String LOGIN = "{\"phone\":\"13800000001\",\"password\":\"secret\"}";

    @Test
    public void encryptedWithGeneratedKeyDecryptsToSameText() {
        String key = AesUtil.generateKey();
        String sealed = AesUtil.aesCrypt(LOGIN, key, Cipher.ENCRYPT_MODE);
        assertNotNull(sealed);
        // The sealed text must differ from the input, so an unchanged pass-through cannot satisfy
        // the test.
        assertNotEquals(LOGIN, sealed);
        assertEquals(LOGIN, AesUtil.aesCrypt(sealed, key, Cipher.DECRYPT_MODE));
    }

    @Test
    public void wrongKeyDoesNotDecrypt() {
        String sealed = AesUtil.aesCrypt(LOGIN, AesUtil.generateKey(), Cipher.ENCRYPT_MODE);
        // Each generateKey call gives a new key; decrypting with the wrong one may return null or
        // garbage, and assertNotEquals accepts either.
        assertNotEquals(LOGIN, AesUtil.aesCrypt(sealed, AesUtil.generateKey(), Cipher.DECRYPT_MODE));
    }
}
