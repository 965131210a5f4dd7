/*
 * Turns text plus an ImageInlines description into an immutable SpannedString. The result is
 * either the text with an inline drawable appended as a one-space placeholder carrying a
 * CenteredImageSpan, or the text with optional plain text and then inline text styled with a
 * StyledTextSpan (plus a bold StyleSpan when bold is set). toSpanned dispatches on the parameter
 * type to withDrawable or withTextSpan; each copies the receiver into a SpannableStringBuilder,
 * appends to it and wraps the result. appendPlaceholder and appendTextSpan change a builder in
 * place, and appendSuffix uses them to rebuild truncated text.
 */
package app.ui.dimen

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.StyleSpan

fun CharSequence.toSpanned(param: ImageInlines): SpannedString {
    // A Param is rebuilt as an ImageParam from its source and vertical alignment. Any other
    // ImageInlines subtype returns the text with no added spans.
    return when (param) {
        is ImageInlines.TextParam -> withTextSpan(param)
        is ImageInlines.ImageParam -> withDrawable(param)
        is ImageInlines.Param -> withDrawable(ImageInlines.ImageParam(param.source, param.verticalAlignment))
        else -> SpannedString(this)
    }
}

fun CharSequence.withDrawable(
    imageParam: ImageInlines.ImageParam?,
    animation: Boolean = true,
): SpannedString {
    val drawable = imageParam?.drawable
    // A missing param, or a param whose drawable is null, returns the receiver unchanged as a
    // SpannedString.
    return if (imageParam == null || drawable == null) {
        SpannedString(this)
    } else {
        val drawableSpan = appendDrawable(
            SpannableStringBuilder(this),
            drawable,
            imageParam.margin,
            imageParam.align,
            animation
        )
        SpannedString(drawableSpan)
    }
}

private fun CharSequence.withTextSpan(textParam: ImageInlines.TextParam?): SpannedString {
    // Without inlineText nothing is appended, even when normalText is set.
    return if (textParam == null || textParam.inlineText == null) {
        SpannedString(this)
    } else {
        val sb = SpannableStringBuilder(this)
        // normalText is appended unstyled, ahead of the inline text.
        if (!textParam.normalText.isNullOrEmpty()){
            sb.append(textParam.normalText)
        }

        if (textParam.bold == true) {
            val styleSpan = StyleSpan(Typeface.BOLD)
            // start and start1 are both taken before the append, so they are equal; the bold span
            // and the StyledTextSpan cover exactly the appended inline text.
            val start = sb.length

            // Unset fields default to an empty margin, size 10f, black and no underline.
            val textSpan = StyledTextSpan(
                textParam.margin ?: Rect(),
                textParam.size ?: 10f, textParam.color ?: Color.BLACK, 0, textParam.underLine ?: false
            )
            val start1 = sb.length
            sb.append(textParam.inlineText)
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start takes the style,
            // but text inserted at its end does not.
            sb.setSpan(textSpan, start1, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            sb.setSpan(styleSpan, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val textSpan = StyledTextSpan(
                textParam.margin ?: Rect(),
                textParam?.size ?: 10f,
                textParam.color ?: Color.BLACK,
                0,
                textParam?.underLine ?: false
            )

            val start = sb.length

            sb.append(textParam.inlineText)
            sb.setSpan(textSpan, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
        SpannedString(sb)
    }
}

private fun appendDrawable(
    builder: SpannableStringBuilder,
    drawable: Drawable,
    rect: Rect?,
    align: Int?,
    animation: Boolean,
): SpannableStringBuilder {
    val margin = rect ?: Rect()
    // The margin defaults to an empty Rect and the alignment to ALIGN_BASELINE.
    val alignInt = align ?: DynamicDrawableSpan.ALIGN_BASELINE
    val drawableSpan = CenteredImageSpan(drawable, margin, alignInt, animation = animation)
    return builder.appendPlaceholder(drawableSpan)
}

fun SpannableStringBuilder.appendPlaceholder(spanned: CenteredImageSpan): SpannableStringBuilder {
    // The single space is the character the image span replaces; the span covers exactly that last
    // character, from length - 1 to length.
    append(" ").setSpan(spanned, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendTextSpan(param: ImageInlines.TextParam) {
    // Same styling as the inline part of withTextSpan, but appended in place to this builder, with
    // no normalText and no null check on inlineText.
    if (param.bold == true) {
        val styleSpan = StyleSpan(Typeface.BOLD)
        val start = length
        val textSpan = StyledTextSpan(
            param.margin ?: Rect(),
            param.size ?: 10f, param.color ?: Color.BLACK, 0, param.underLine ?: false
        )
        val start1 = length
        append(param.inlineText)
        setSpan(textSpan, start1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(styleSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } else {
        val textSpan = StyledTextSpan(
            param.margin ?: Rect(),
            param?.size ?: 10f,
            param?.color ?: Color.BLACK,
            0,
            param?.underLine ?: false
        )
        val start = length
        append(param.inlineText)
        setSpan(textSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
