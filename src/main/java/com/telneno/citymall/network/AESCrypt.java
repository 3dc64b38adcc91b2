/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, turning the ciphertext into
 * Base64 text and back. A single shared instance holds key and IV specs built once from fixed
 * strings. Each call builds a fresh Cipher, so calls from several threads do not share cipher
 * state.
 */
package com.telneno.citymall.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加解密：AES/CBC/PKCS5Padding，密文为 Base64 文本
 */
public class AESCrypt {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY = "c1tyM4llAesK3y16";
    private static final String IV = "c1tyM4llAesIv016";

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to get it.
     */
    private static final AESCrypt INSTANCE = new AESCrypt();

    /**
     * The key bytes come from the UTF-8 string; AES needs 16, 24 or 32 bytes, or init throws
     * InvalidKeyException.
     */
    private final SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    /**
     * CBC needs a 16-byte IV, or init throws InvalidAlgorithmParameterException.
     */
    private final IvParameterSpec ivSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8));

    private AESCrypt() {
    }

    public static AESCrypt getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text) throws Exception {
        // A new Cipher per call, because a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on one line with no inserted newlines.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // DEFAULT decoding accepts line breaks in the input. A wrong key or IV, or damaged input,
        // makes doFinal throw, for example BadPaddingException.
        byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
