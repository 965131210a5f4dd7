/*
 * A row of dots under a looping pager, one per real page, the current one drawn full; it follows
 * the pager as its page change listener.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int mDotResId;
    private int mDotWidth;
    private int mDotHeight;
    private int mMargin;
    private int mSelected;

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before setPageCount, since the dots take the resource and sizes stored here. Width,
     * height and margin go straight into LayoutParams, so they are pixels.
     */
    public void initialize(int dotResId, int dotWidth, int dotHeight, int margin) {
        mDotResId = dotResId;
        mDotWidth = dotWidth;
        mDotHeight = dotHeight;
        mMargin = margin;
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds one dot per page, spacing every dot but the first by the margin, then reselects.
     * The remembered page is clamped into 0..count-1: selected 4 with 3 dots gives 2, and a count
     * of 0 gives 0.
     */
    public void setPageCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(mDotResId);
            LayoutParams lp = new LayoutParams(mDotWidth, mDotHeight);
            if (i > 0) lp.leftMargin = mMargin;
            addView(dot, lp);
        }
        onPageSelected(Math.min(mSelected, Math.max(0, count - 1)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The looping pager reports positions beyond the real page count. Taking the position
        // modulo the dot count maps it back, so position 7 with 3 dots selects dot 1. Before any
        // dots exist, the raw position is stored.
        mSelected = getChildCount() > 0 ? position % getChildCount() : position; // the looping pager's page: its real page
        position = mSelected;
        for (int i = 0; i < getChildCount(); i++) {
            // The current dot is marked by both its selected state and full opacity; the other
            // dots are dimmed to 40%.
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
