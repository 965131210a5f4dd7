/*
 * TextView that breaks its text into lines at character positions through WrapTextViewFilter,
 * while getText and length report the unwrapped text last set. setText saves the raw text before
 * the filter runs, and each layout pass sets it again so the wrapping follows the current width.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class WrapTextView extends TextView {
    // Store plain text
    private CharSequence wrappedText;
    private TextView.BufferType bufferType;

    public WrapTextView(Context context) {
        this(context, null);
    }

    public WrapTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (wrappedText == null) wrappedText = "";
        if (bufferType == null) bufferType = BufferType.NORMAL;

        setFilters(new InputFilter[] { new WrapTextView$WrapTextViewFilter(this) });
    }

    /**
     * Returns the stored raw text, not the wrapped text shown on screen.
     */
    @Override
    public CharSequence getText() {
        return wrappedText;
    }

    @Override
    public int length() {
        return wrappedText == null ? 0 : wrappedText.length();
    }

    /**
     * Runs on every layout and filters the saved text again at the width just assigned.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reset text to trigger filters
        setText(wrappedText, bufferType);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        wrappedText = text;
        bufferType = type;

        // Pass text to TextView, which runs it through the wrapping filter
        super.setText(text, type);
    }
}
