/*
 * Binding helpers that set a TextView's size, style and text appearance; sizes go through
 * applyFontSizeCompat.
 */
@file:JvmName("TextAppearanceAdapters")
package app.ui.dimen

import android.graphics.Typeface
import android.widget.TextView

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.applyTextSize(size: Int?) {
    if (size != null) {
        applyFontSizeCompat(size)
    }
}

fun TextView.applyTextStyle(style: String?) {
    // Any value other than "bold" or "italic", null included, resets the typeface to NORMAL.
    when (style) {
        "bold" -> setTypeface(null, Typeface.BOLD)
        "italic" -> setTypeface(null, Typeface.ITALIC)
        else -> setTypeface(null, Typeface.NORMAL)
    }
}

fun setTextAppearance(view: TextView, @androidx.annotation.StyleRes resId: Int) = androidx.core.widget.TextViewCompat.setTextAppearance(view, resId)
