/*
 * Decrypts an AES-CBC payload using a key derived from a JWT string by password-based key
 * derivation, and reads single claims out of a JWT's payload segment. decodeResponse first stores
 * the caller's key-factory algorithm in a field, then parses the hex IV, derives the key with
 * generateKeyFromPassword and passes both to decrypt. The field must be set before key derivation
 * runs, which is why decodeResponse assigns it first. getValueFromJwtToken does not depend on the
 * decryption path.
 */
package com.cylara.cpc.core.utils;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class IDMResponseDecrypter {

    /**
     * Key-factory algorithm name read by generateKeyFromPassword; only decodeResponse sets it.
     */
    private String algorithm;

    /**
     * Base64-decodes the payload without expecting line breaks, decrypts it and strips PKCS5
     * padding, then builds the text with the platform default charset; a wrong key or IV usually
     * shows up as a padding exception from doFinal.
     */
    private String decrypt(String encrypted, SecretKeySpec key, IvParameterSpec iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(decrypted);
    }

    private SecretKey generateKeyFromPassword(String password, byte[] salt) throws GeneralSecurityException {
        final int iterationCount = 100;
        // 192 bits gives a 24-byte key, so the cipher runs AES-192 as long as the factory honours
        // the requested length.
        final int keyLength = 192;

        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount, keyLength);
        SecretKey key = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
        byte[] keyBytes = key.getEncoded();
        // Rewraps the derived bytes so that Cipher receives a key labelled AES rather than one
        // carrying the factory's algorithm name.
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * Reads two hex digits per byte, high nibble first, so "0aff" becomes {10, -1}; an odd-length
     * string throws on the last charAt.
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public String decodeResponse(String jwtToken, String payload, String iv, String algorithm) throws Exception {
        this.algorithm = algorithm;
        // The salt is a fixed literal, so the same token and algorithm always derive the same key.
        byte[] salt = "salt".getBytes();
        // AES-CBC needs a 16-byte IV, so iv must be 32 hex characters or Cipher.init rejects it.
        byte[] ivBytes = hexStringToByteArray(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec key = (SecretKeySpec) generateKeyFromPassword(jwtToken, salt);
        String decryptedText = decrypt(payload, key, ivParameterSpec);
        return decryptedText;
    }

    /**
     * Returns the named claim as a string, or null when the claim is absent. Only the encoding
     * exception is caught, so a token with no second dot-separated segment, malformed Base64, or
     * JSON that is not an object throws out of this method.
     */
    public String getValueFromJwtToken(String jwt, String key) {
        String value = null;
        try {
            String[] split = jwt.split("\\.");
            byte[] data = Base64.decode(split[1], Base64.URL_SAFE);
            String text = new String(data, "UTF-8");
            JsonObject jsonObject = new JsonParser().parse(text).getAsJsonObject();
            if (jsonObject.has(key)) {
                value = jsonObject.get(key).getAsString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }
}
