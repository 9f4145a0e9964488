/*
 * Hashes text as UTF-8 with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.renribex.fkz.mobile.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) {
                // x & 0xff gives each byte as 0 to 255, and %02x pads it to two digits, so 10
                // becomes 0a.
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is among the algorithms every Java platform must provide.
            throw new IllegalStateException(e);
        }
    }
}
