/*
 * A TextView whose text may hold HTML anchors (<a href="...">). Each anchor becomes a tappable span,
 * drawn with the text appearance given to setAnchorStyle (0 = the text's own look); a tap opens the
 * href in a viewer and is reported to the OnAnchorClickListener. Text without anchors shows as is.
 */
package jp.quatenex.linefortune.android.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AnchorClickableTextView extends TextView {

    /**
     * Called before the link is opened, with the href exactly as written in the anchor.
     */
    public interface OnAnchorClickListener {
        void onAnchorClick(String href);
    }

    private OnAnchorClickListener mOnAnchorClickListener;
    /**
     * A style resource id. Zero, the default, means anchors get no extra appearance span.
     */
    private int mAnchorStyle;

    public AnchorClickableTextView(Context context) {
        super(context);
    }

    public AnchorClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAnchorClickListener(OnAnchorClickListener listener) {
        mOnAnchorClickListener = listener;
    }

    public void setAnchorStyle(int styleResId) {
        mAnchorStyle = styleResId;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // This is a plain substring test. Only text containing "<a " with a lowercase a and a
        // space goes through HTML parsing; any other text, including text with other tags, is set
        // unchanged.
        if (text == null || text.toString().indexOf("<a ") < 0) {
            super.setText(text, type);
            return;
        }
        // Newlines become <br> first because HTML parsing treats a raw newline as ordinary
        // whitespace, which would join the lines.
        Spanned html = Html.fromHtml(text.toString().replace("\n", "<br>"));
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            // The span's range is read before it is removed, since a removed span no longer has a
            // start or end in the builder.
            int start = builder.getSpanStart(span), end = builder.getSpanEnd(span);
            final String href = span.getURL();
            // Each URLSpan from the parse is swapped for the ClickableSpan below, so a tap runs
            // onClick here instead of URLSpan's own handler.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnAnchorClickListener != null) {
                        mOnAnchorClickListener.onAnchorClick(href);
                    }
                    try {
                        // If no installed app handles the href, ActivityNotFoundException is
                        // caught and ignored; the listener has already been told of the tap by
                        // then.
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)));
                    } catch (ActivityNotFoundException ignored) {
                        // no viewer for this link
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mAnchorStyle != 0) {
                // The appearance is applied over the same range when setText runs, so
                // setAnchorStyle only affects text set after it.
                builder.setSpan(new TextAppearanceSpan(getContext(), mAnchorStyle), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod, ClickableSpans receive no taps. It is set only on this
        // anchor path and stays in place for any plain text set later.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(builder, BufferType.SPANNABLE);
    }
}
