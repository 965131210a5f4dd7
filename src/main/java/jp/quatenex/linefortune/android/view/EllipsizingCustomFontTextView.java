/*
 * Ellipsizing text view that also applies the custom font through CustomFontTextView.setFont,
 * after the superclass has read its own attributes.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class EllipsizingCustomFontTextView extends EllipsizingTextView {

	public EllipsizingCustomFontTextView(final Context context) {
		this(context, null);
	}

	public EllipsizingCustomFontTextView(final Context context,
			final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EllipsizingCustomFontTextView(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		CustomFontTextView.setFont(this, context, attrs, defStyle);
	}

}
