/*
 * Parses and compares dotted numeric version strings. truncateVersion cuts a string down to its
 * leading digits and dots, then to a given number of levels, using extractVersionPrefix, which
 * tests each character with isNumeric. compareVersions builds on truncateVersion, while
 * normalizeVersion separately caps oversized numbers.
 */
package app.galvonor;

import android.util.Log;

import java.util.Scanner;

public class VersionUtil {
    
    /**
     * Largest value kept for a single version number.
     */
    private static int MAX_NUMBER_OF_VERSION = 998;
    
    /**
     * Clamps every number of the version to the max.
     * Returns null if nothing was clamped or a part is not a number.
     */
    public static String normalizeVersion(String versionString) {
        if (versionString == null) {
            return null;
        }
        
        final String left_regex = "\\.";
        // split drops trailing empty parts, so "1.2." gives two numbers, while "." gives none and
        // returns null.
        String[] numbers = versionString.split(left_regex);
        if (numbers == null || numbers.length <= 0) {
            return null;
        }
        
        int[] normalizeNumbers = new int[numbers.length];
        boolean changed = false;
        try {
            int number = 0;
            for (int i = 0; i < numbers.length; i++) {
                String strNumber = numbers[i];
                if (strNumber != null) {
                    // A non-numeric or empty part, as in "1..2" or "1.a", throws and the method
                    // returns null; negative numbers pass unclamped.
                    number = Integer.parseInt(strNumber);
                    if (number > MAX_NUMBER_OF_VERSION) {
                        number = MAX_NUMBER_OF_VERSION;
                        changed = true;
                    }
                } else {
                    number = 0;
                }
                normalizeNumbers[i] = number;
            }
        } catch (NumberFormatException e) {
            Log.e("VersionUtil", "e:" + e);
            return null;
        } catch (Exception e) {
            Log.e("VersionUtil", "e:" + e);
            return null;
        }
        
        // not changed
        if (!changed) {
            return null;
        }
        
        // For "1.1000.3" the result is "1.998.3"; "1.2.3" returns null because nothing was
        // clamped.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < normalizeNumbers.length; i++) {
            if (i != 0) {
                sb.append(".");
            }
            sb.append(normalizeNumbers[i]);
        }
        
        return sb.toString();
    }

    /**
     * Compares two version strings, looking at the first nlevel numbers only.
     * 
     * @return
     * 1: v1 is bigger than v2; 0: v1 equals v2;-1: v1 is smaller than v2;
     */
    public static int compareVersions(String v1, String v2, int nlevel) {
        // Both sides are cut to nlevel levels first: with nlevel 2, "1.2.9" against "1.3" compares
        // "1.2" with "1.3" and returns -1.
        Scanner verscan1 = new Scanner(VersionUtil.truncateVersion(v1, nlevel));
        Scanner verscan2 = new Scanner(VersionUtil.truncateVersion(v2, nlevel));
        verscan1.useDelimiter("\\.");
        verscan2.useDelimiter("\\.");
        // Pairwise comparison stops when either side has no further int token; the loops below
        // then look only for non-zero levels on the longer side.
        while (verscan1.hasNextInt() && verscan2.hasNextInt()) {
            int ver1 = verscan1.nextInt();
            int ver2 = verscan2.nextInt();
            if (ver1 < ver2) {
                return -1;
            } else if (ver1 > ver2) {
                return 1;
            }
        }
        // All extra levels are checked, so "1.0" and "1" compare as equal.
        while (verscan1.hasNextInt()) {
            int ver1 = verscan1.nextInt();
            if (ver1 != 0) {
                return 1;
            }
        } 
        while (verscan2.hasNextInt()) {
            int ver2 = verscan2.nextInt();
            if (ver2 != 0) {
                return -1;
            }
        }
        return 0;
    }
    
    /**
     * Accepts anything Double.parseDouble accepts; extractVersionPrefix calls it on single
     * characters, so digits pass and letters fail.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    
    public static String extractVersionPrefix(String v) {
        String numbers = "";
        // Stops at the first character that is neither a digit nor a dot: "2.3.1-rc" gives
        // "2.3.1", and "v1.2" gives an empty string.
        for (int i = 0; i < v.length();i++) {
            String c = v.substring(i, i + 1);
            if (".".equals(c)) {
                numbers += c;
            } else if (VersionUtil.isNumeric(c)) {
                numbers += c;
            } else {
                break;
            }
        }
        return numbers;
    }
    
    public static String truncateVersion(String v, int nlevel) {
        // keep only the leading digits and dots
        String extractedV = VersionUtil.extractVersionPrefix(v);
        String[] parts = extractedV.split("\\.");
        String truncated = "";
        for (int i = 0; i < parts.length; i++) {
            if (i < nlevel) {
                String s = parts[i];
                if (i != 0) {
                    truncated += ".";
                }
                truncated += s;
            }
        }
        return truncated;
    }
}
