/*
 * Static string helpers for removing surrogates, truncating with an ellipsis, trimming that also
 * treats the ideographic space as blank, joining and repeating.
 */
package jp.quatenex.linefortune.android.util;

import java.util.List;

public class StringUtils {

    /**
     * Drops every char in the surrogate range, both halves of a pair, so characters outside the
     * Basic Multilingual Plane vanish entirely: "a😀b" becomes "ab".
     */
    public static String removeSurrogates(String string) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (!(c >= 0xD800 && c <= 0xDFFF)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Cuts to maxLength chars and then appends three dots, so the result can be maxLength + 3
     * long: "abcdef" with 4 gives "abcd...".
     */
    public static String ellipsize(String string, int maxLength) {
        if (string.length() > maxLength) {
            return string.substring(0, maxLength) + "...";
        } else {
            return string;
        }
    }

    public static String stripWhitespace(String string) {
        if (string == null) {
            return null;
        } else {
            // Only ASCII spaces and ideographic spaces are stripped; tabs and newlines stay,
            // unlike in trimWhitespace.
            return string.replaceAll("^[　 ]+|[　 ]+$", "");
        }
    }

    public static String join(List<?> list, String separator) {
        StringBuilder string = new StringBuilder();
        for (Object aList : list) {
            // The separator is added only once the builder is non-empty, so leading elements that
            // print as "" add none: ["", "a", "b"] with "," gives "a,b".
            if (string.length() > 0) {
                string.append(separator);
            }
            string.append(aList);
        }
        return string.toString();
    }

    public static String repeat(String pattern, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(pattern);
        }
        return builder.toString();
    }

    /**
     * Trims leading and trailing characters up to U+0020 as well as ideographic spaces.
     */
    public static String trimWhitespace(String string) {
        if (string == null) {
            return null;
        } else {
            int length = string.length();
            int start = 0;
            char[] value = string.toCharArray();

            while ((start < length) && ((value[start] <= ' ') || (value[start] == '　'))) {
                start++;
            }
            // The start < length guard means an all-blank string ends with start equal to length,
            // which gives "".
            while ((start < length) && ((value[(length - 1)] <= ' ') || (value[(length - 1)] == '　'))) {

                length--;
            }
            // Returns the same instance when nothing was trimmed.
            return ((start > 0) || (length < string.length())) ? string.substring(start, length)
                    : string;
        }
    }
}
