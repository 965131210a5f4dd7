/*
 * Computes the SHA-1 digest of a string and returns it as lowercase hex.
 */
package app.notice2;

import common.Logger;
import jp.quatenex.common.android.notice.commons.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Util {
    private static Logger logger = new Logger("SHA1");
    private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public Sha1Util() {
    }

    /**
     * Each byte becomes two characters, high nibble first. For example 0x3C gives (240 & 0x3C) >>>
     * 4 = 3 and 15 & 0x3C = 12, so "3c". A negative byte such as -1 masks to 15 and 15, giving
     * "ff".
     */
    public static char[] toHex(byte[] data) {
        int nl = data.length;
        char[] hex = new char[nl * 2];
        int i = 0;

        for (int j = 0; i < nl; ++i) {
            hex[j++] = hexDigits[(240 & data[i]) >>> 4];
            hex[j++] = hexDigits[15 & data[i]];
        }

        return hex;
    }

    public static String sha1Hex(String data) {
        // Empty input returns null, as does a missing algorithm below, so callers must handle
        // null.
        if(StringUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                // getBytes with no argument uses the platform default charset, so non-ASCII input
                // can hash differently across devices.
                byte[] hash = digest.digest(data.getBytes());
                return new String(toHex(hash));
            } catch (NoSuchAlgorithmException e) {
                logger.debug(e.getMessage());
                return null;
            }
        }
    }
}
