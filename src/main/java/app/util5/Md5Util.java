/*
 * Hashes a string's default-charset bytes with MD5 into 32 lowercase hex characters, or returns
 * null if anything throws, such as a null input.
 */
package app.util5;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();

            for (byte b : digest) {
                // The 0xff mask stops sign extension; byte 0x0a yields "a", which the loop pads to
                // "0a".
                String hex = Integer.toHexString(b & 0xff);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                builder.append(hex);
            }

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

}
