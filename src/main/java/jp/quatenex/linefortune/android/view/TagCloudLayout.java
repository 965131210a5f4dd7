/*
 * Lays out children left to right and wraps to a new row when a child would pass the available
 * width. onMeasure and onLayout walk the same row logic: onMeasure measures each child
 * unconstrained and adds up row heights, and onLayout places the children. Each row's height is
 * its tallest child plus verticalSpacing. Rows past maxRows, or children that pass the measured
 * height, are cut off. onLayout hides the first child it cuts off by setting it GONE.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import jp.quatenex.linefortune.android.R;

public class TagCloudLayout extends ViewGroup {
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	/**
	 * This is the default row cap when the attribute is not set, and for the one-argument
	 * constructor.
	 */
	private int maxRows = 10000;

	public TagCloudLayout(Context context) {
		super(context);
	}

	public TagCloudLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TagCloudLayout);
		// Styleable index 0 is horizontal spacing and 1 is vertical spacing, both in pixels; index
		// 2 is the row cap.
		this.horizontalSpacing = attributes.getDimensionPixelSize(0, 0);
		this.verticalSpacing = attributes.getDimensionPixelSize(1, 0);
		this.maxRows = attributes.getInteger(2, 10000);
		attributes.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int width = r - l;

		int xpos = getPaddingLeft();
		int ypos = getPaddingTop();
		int curMaxHeight = 0;

		final int count = getChildCount();
		int rows = 1;
		for (int i = 0; i < count; ++i) {
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}

			final int childw = child.getMeasuredWidth();
			final int childh = child.getMeasuredHeight();
			if (xpos + childw > width - getPaddingRight()) {
				xpos = getPaddingLeft();
				ypos += curMaxHeight;
				curMaxHeight = 0;
				rows++;
			}
			// The row height includes the vertical gap, so advancing ypos by it also leaves the
			// spacing below the row.
			curMaxHeight = Math.max(curMaxHeight, child.getMeasuredHeight() + verticalSpacing);
			child.layout(xpos, ypos, xpos + childw, ypos + childh);
			// The horizontal gap is added after every child, including the last one in a row.
			xpos += childw + horizontalSpacing;
			// Hide the first child that overflows the row limit or the measured height and stop
			if (rows > this.maxRows || ypos + childh > getMeasuredHeight()) {
				// Both passes skip GONE children, so a child hidden here stays out of later
				// measures and layouts until other code makes it visible again.
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getPaddingTop();

		int xpos = getPaddingLeft();

		int curMaxHeight = 0;

		final int count = getChildCount();
		int rows = 1;
		for (int i = 0; i < count; ++i) {
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}

			// A measure spec of 0 is UNSPECIFIED, so each child takes its preferred size whatever
			// the container's width.
			child.measure(0, 0);
			final int childw = child.getMeasuredWidth();
			if (xpos + childw > width - getPaddingRight()) {
				xpos = getPaddingLeft();
				height += curMaxHeight;
				rows++;
				if (rows > this.maxRows) {
					// The cut-off row adds no height
					curMaxHeight = 0;
					break;
				}
				curMaxHeight = 0;
			}
			curMaxHeight = Math.max(curMaxHeight, child.getMeasuredHeight() + verticalSpacing);
			xpos += childw + horizontalSpacing;
		}
		// The reported width is the spec size, and the height is the sum of the rows plus the
		// row still open and the bottom padding.
		setMeasuredDimension(width, height + curMaxHeight + getPaddingBottom());
	}
}
