/*
 * Names a JPEG as the current epoch milliseconds plus a random offset under ±10,000,000, summed
 * numerically.
 */
package jp.quatenex.linefortune.android.util;

import java.util.Random;

public class FileUtils {

    public static String generateImageFileName() {
        int rand = new Random().nextInt() % (10 * 1000 * 1000);
        String filename = System.currentTimeMillis() + rand + ".jpg";
        return filename;
    }
}
