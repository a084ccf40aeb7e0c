/*
 * Hashes the UTF-8 bytes of a password with MD5 and writes the 16-byte digest as hex; null and
 * empty passwords come back unchanged.
 */
package com.dralenix.township.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a password as 32 lower-case hex digits; an empty or null password stays as it is.
 */
public class MD5Util {

    public static String encryptPassword(String password) {
        if (password == null || password.isEmpty()) {
            return password;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives a value from 0 to 255 and %02x pads it to two digits, so byte -1
                // becomes "ff" and byte 5 becomes "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
