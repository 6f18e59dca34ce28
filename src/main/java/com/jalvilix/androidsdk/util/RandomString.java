/*
 * Reusable generator of fixed-length strings over the 62 letters and digits, drawing each
 * character from SecureRandom.
 */
package com.jalvilix.androidsdk.util;

import java.security.SecureRandom;

/**
 * Random strings of letters and digits of a fixed length, e.g. request nonces.
 */
public class RandomString {
    private static final char[] SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    private final SecureRandom random = new SecureRandom();
    private final char[] buffer;

    public RandomString(int length) {
        if (length < 1) {
            throw new IllegalArgumentException("length < 1: " + length);
        }
        buffer = new char[length];
    }

    /**
     * Synchronized because every call refills the one shared buffer; new String copies it, so
     * earlier results stay unchanged.
     */
    public synchronized String nextString() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = SYMBOLS[random.nextInt(SYMBOLS.length)];
        }
        return new String(buffer);
    }
}
