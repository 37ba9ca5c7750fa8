package com.dranolix.mobile.app.util.crypt;

import com.dranolix.mobile.app.exception.EncryptionException;
import com.google.common.io.BaseEncoding;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives AES keys from device strings and encrypts text with them. The same key and text always
 * give the same result, so an identity built from it stays stable.
 */
public class KeyCryptor {

    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER = "AES/ECB/PKCS5Padding";

    /**
     * A 128-bit AES key from the first 16 bytes of the SHA-256 of the UTF-8 seed.
     */
    public static SecretKey createKey(String seed) throws EncryptionException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(digest, 16), KEY_ALGORITHM);
        } catch (GeneralSecurityException e) {
            throw EncryptionException.encryptionError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * The cipher text as lower-case hex, so it can stand in an email address.
     */
    public static String encryptString(SecretKey key, String text) throws EncryptionException {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return BaseEncoding.base16().lowerCase().encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw EncryptionException.encryptionError.setExceptionDetails(e.getMessage());
        }
    }
}
