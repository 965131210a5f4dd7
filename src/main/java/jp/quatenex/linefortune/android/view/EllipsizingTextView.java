/*
 * TextView that cuts its own text to a maximum line count with "...", ignoring the platform
 * ellipsize setting. onTextChanged stores the untruncated text and flags that work is needed.
 * onDraw then measures the text with a StaticLayout at the padded width, trims it to fit and
 * writes it back with setText. While that write runs, settingText stops it from being stored as
 * the full text. setMaxLines and setLineSpacing keep local copies so the measuring layout matches
 * the drawn one.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.R;

public class EllipsizingTextView extends TextView {

	private boolean ellipsized;

	private boolean needsEllipsize;

	/**
	 * True only while onDraw writes the trimmed text. This keeps onTextChanged from overwriting
	 * fullText with the truncated copy.
	 */
	private boolean settingText;

	private final List<Object> listeners = new ArrayList<Object>();

	/**
	 * A value of -1 means no limit, and onDraw then leaves the text whole.
	 */
	private int maxLines = -1;

	private float lineSpacingMultiplier = 1.0f;

	private float lineSpacingExtra = 0.0f;

	private String fullText;

	public EllipsizingTextView(final Context context) {
		super(context);
	}

	public EllipsizingTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		readSuperValues();
		initAttributes(context, attrs);
	}

	public EllipsizingTextView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		readSuperValues();
		initAttributes(context, attrs);
	}

	private void readSuperValues() {
		maxLines = getMaxLines();
		lineSpacingMultiplier = getLineSpacingMultiplier();
		lineSpacingExtra = getLineSpacingExtra();
	}

	private Layout createLayout(final String text) {
		return new StaticLayout(text, getPaint(), getWidth()
				- getPaddingLeft() - getPaddingRight(),
				Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
				lineSpacingExtra, false);
	}

	private void initAttributes(final Context context,
			final android.util.AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.EllipsizingTextView);
		// Reads index 0 of the styleable. A missing or negative value leaves maxLines at -1.
		final int attributeMaxLines = a.getInteger(0, -1);
		if (attributeMaxLines >= 0) {
			setMaxLines(attributeMaxLines);
		}
		a.recycle();
	}

	public final String getFullText() {
		// Returns an empty string until text has been set for the first time.
		return fullText == null ? "" : fullText;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (needsEllipsize) {
			// Clears any platform ellipsis through super, because this class's own override
			// ignores the call.
			super.setEllipsize(null);

			final int maxLines = this.maxLines;
			String text = fullText;
			boolean ellipsized = false;

			if (maxLines != -1) {
				final Layout layout = createLayout(text);

				if (layout.getLineCount() > maxLines) {
					// Cuts at the end of the last allowed line, then drops whole words, or single
					// characters when no space is left, until the text plus "..." fits. For
					// example, if "alpha beta gamma..." overflows, "gamma" goes first, then
					// "beta".
					text = fullText.substring(0,
							layout.getLineEnd(maxLines - 1)).trim();
					while (createLayout(text + "...").getLineCount() > maxLines) {
						final int lastSpace = text.lastIndexOf(' ');
						if (lastSpace == -1) {
							text = text.substring(0, text.length() - 1);
						} else {
							text = text.substring(0, lastSpace);
						}
					}
					text = text + "...";
					ellipsized = true;
				}
			}

			// The comparison skips a setText that would change nothing when the text already
			// matches.
			if (!text.equals(getText())) {
				settingText = true;
				try {
					setText(text);
				} finally {
					settingText = false;
				}
			}

			needsEllipsize = false;

			if (ellipsized != this.ellipsized) {
				this.ellipsized = ellipsized;
				for (final Object object : listeners) {
				}
			}

		}

		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(final boolean changed, final int left,
			final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		if (!settingText) {
			fullText = text.toString();
			needsEllipsize = true;
		}
	}

	@Override
	public void setEllipsize(final TextUtils.TruncateAt where) {
		// Ellipsize settings are not respected
	}

	@Override
	public void setLineSpacing(final float add, final float mult) {
		lineSpacingExtra = add;
		lineSpacingMultiplier = mult;
		super.setLineSpacing(add, mult);
	}

	@Override
	public void setMaxLines(final int maxLines) {
		super.setMaxLines(maxLines);
		this.maxLines = maxLines;
		needsEllipsize = true;
	}
}
