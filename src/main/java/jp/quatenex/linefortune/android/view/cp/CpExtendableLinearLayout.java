/*
 * Reports a measured height of at least the screen height minus 116dp, and never makes the layout
 * shorter than its content.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.quatenex.linefortune.android.util.ViewUtils;

/**
 * 表示領域の高さを最低限確保するLinearLayout
 */
public class CpExtendableLinearLayout extends LinearLayout {

	/**
	 * Stays 0 in edit mode, which turns the stretching off.
	 */
	private int minHeight = 0;

	public CpExtendableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			minHeight = ViewUtils.getScreenHeight();
			minHeight -= ViewUtils.dpToPx(116);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example at density 3 with a 1920px screen: 116dp is 348px, so minHeight is 1572. Content
		// measuring 1000 is reported as 1572, and content measuring 2000 keeps 2000. Children are
		// not measured again.
		if (minHeight > 0) {
			int height = getMeasuredHeight();
			if (minHeight > height) {
				setMeasuredDimension(getMeasuredWidth(), minHeight);
			}
		}
	}
}
