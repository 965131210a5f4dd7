/*
 * InputFilter that rebuilds the text with a newline before each character that would push a line
 * past the view's width minus its compound padding. Lines are measured with the view's paint from
 * the last break, and existing newlines restart the measuring.
 */
package jp.quatenex.linefortune.android.view;

import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

class WrapTextView$WrapTextViewFilter implements InputFilter {
    private final TextView textView;

    public WrapTextView$WrapTextViewFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextPaint paint = textView.getPaint();
        // Before the view has a width this is 0 or less, so every character gets its own line;
        // WrapTextView's onLayout filters again once a width exists.
        int wrapWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        SpannableStringBuilder wrappedStringBuilder = new SpannableStringBuilder();

        int lineStart = start;

        for (int i = start; i < end; i++) {
            // Check if line width expanded past available width
            if (Layout.getDesiredWidth(source, lineStart, i + 1, paint) > wrapWidth) {
                // One character past available width
                // Wrap previous text
                wrappedStringBuilder.append(source.subSequence(lineStart, i));
                wrappedStringBuilder.append("\n");

                lineStart = i;
            } else if (source.charAt(i) == '\n') {
                // Copies the text up to the newline and starts the next segment at it, so the
                // newline is kept and measuring restarts there.
                wrappedStringBuilder.append(source.subSequence(lineStart, i));

                lineStart = i;
            }
        }

        // Append last part of text
        if (lineStart < end) {
            wrappedStringBuilder.append(source.subSequence(lineStart, end));
        }

        // Return wrapped string
        return wrappedStringBuilder;
    }
}
