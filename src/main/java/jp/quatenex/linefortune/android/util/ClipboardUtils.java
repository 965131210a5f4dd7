/*
 * Puts a non-empty string on the system clipboard as a single plain-text item labelled
 * "text_data". Null or empty input returns without touching the clipboard.
 */
package jp.quatenex.linefortune.android.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    public static void copyToClipboard(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData.Item item = new ClipData.Item(str);
        String[] mimeTypes = new String[1];
        mimeTypes[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;
        ClipData clip = new ClipData(new ClipDescription("text_data", mimeTypes), item);
        // Replaces whatever clip was there before.
        clipboard.setPrimaryClip(clip);
    }
}
