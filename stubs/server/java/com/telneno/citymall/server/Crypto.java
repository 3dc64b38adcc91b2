// Backend stand-in: the app's request cipher (AES/CBC/PKCS5Padding, Base64 text), same key and IV as network.AESCrypt.
package com.telneno.citymall.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecretKeySpec KEY = new SecretKeySpec("c1tyM4llAesK3y16".getBytes(StandardCharsets.UTF_8), "AES");
    private static final IvParameterSpec IV = new IvParameterSpec("c1tyM4llAesIv016".getBytes(StandardCharsets.UTF_8));

    private Crypto() {
    }

    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, KEY, IV);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, KEY, IV);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
