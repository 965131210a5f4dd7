/*
 * Extensions that work from a TextView's layout: a one-shot line-count callback, strike-through,
 * an sp text-size setter, and appendSuffix. appendSuffix trims the text so that a suffix, plus any
 * inline image and styled text, fits. It measures with the view's paint and compares the result
 * against the widths of the current layout lines, so it gives meaningful results only after the
 * view has been laid out.
 */
package app.ui.dimen

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.TextView

fun TextView.setLineCountListener(callback: (Int) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removed before calling back, so the callback runs on the first layout change only.
            removeOnLayoutChangeListener(this)
            callback(lineCount)
        }
    })
}

fun TextView.appendSuffix(
    suffix: String,
    textParam: ImageInlines.TextParam? = null,
) {
    val currentSpanText = getText() as? SpannedString
    val currentSpan = currentSpanText
        ?.getSpans(0, text.length, CenteredImageSpan::class.java)
        ?.run { if (isEmpty()) null else this[0] }
    // The first drawable span's drawable width is used as its extra width; it is 0 when there is no
    // such span.
    val currentSpanWidth = currentSpan?.drawable?.bounds?.width() ?: 0

    val currentText = getText().toString()

    val spanText = textParam?.inlineText ?: ""
    // When inline text is given and the current text is non-empty, the width of the first
    // character is added as extra room.
    val width = textParam?.inlineText?.takeIf { it.isNotEmpty() && currentText.isNotEmpty() }?.let {
        measureTextWidth(currentText.substring(0, 1))
    } ?: 0

    val suffixWidth = measureTextWidth(suffix + spanText) + width

    // Text that already fits together with its image is left untouched, and no suffix is appended.
    if (!exceedsWidth(text = currentText, extraWidth = currentSpanWidth)) return
    // drop trailing characters until the text plus suffix fits
    var slicedText = currentText
    while (exceedsWidth(text = slicedText, extraWidth = currentSpanWidth + suffixWidth)) {
        // Each pass drops one character; for example, "Hello" becomes "Hell" and then "Hel", until
        // the text plus the image and suffix widths fit or the text is empty.
        slicedText = slicedText.substring(range = 0..(slicedText.length - 2))
        if (slicedText.isEmpty()) {
            break
        }
    }
    val builder = SpannableStringBuilder(slicedText)
        .append(suffix)

    // The existing image span object is reused on the new placeholder.
    if (currentSpan != null) {
        builder.appendPlaceholder(currentSpan)
    }
    if (textParam != null) {
        builder.appendTextSpan(textParam)
    }

    setText(SpannedString(builder))
}

fun TextView.strikeThrough() {
    val newPaintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    paintFlags = newPaintFlags
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.applyFontSizeCompat(size: Int) {
    // The size is a text size in sp, as TextView.setTextSize takes it.
    setTextSize(size.toFloat())
}


private fun TextView.measureTextWidth(text: String): Int {
    // getDesiredWidth gives the unwrapped single-line width, truncated to an int.
    return Layout.getDesiredWidth(text, paint).toInt()
}

private fun TextView.getLinesWidth(): Float {
    // Sums the widths of every line except the last, then adds the full content width. With two
    // lines, the budget is the first line's width plus one whole line of room; with no layout,
    // lineCount is 0 and only the content width counts.
    val width = (0 until lineCount - 1).fold(0.0f) { acc, i -> acc + layout.getLineWidth(i) }
    return width + (getWidth() - paddingStart - paddingEnd)
}

@Suppress("NOTHING_TO_INLINE")
private inline fun TextView.exceedsWidth(text: String, extraWidth: Int): Boolean {
    return measureTextWidth(text) + extraWidth > getLinesWidth()
}
