/*
 * Uri helpers that compare the host with a string resource and read a query parameter of exactly
 * one length.
 */
package app.fortune.adjust

import android.content.Context
import android.net.Uri
import app.ext.codePointCount
import jp.quatenex.linefortune.android.R

fun Uri.isAdjustHost(context: Context): Boolean =
    host?.equals(context.getString(R.string.adjust_url)) ?: false

fun Uri.extractQueryParam(key: String, length: Int): String? {
    // A missing parameter, or one of another UTF-16 length, gives null.
    return getQueryParameter(key)?.takeIf { it.length == length && it.codePointCount() > 0 }
}
