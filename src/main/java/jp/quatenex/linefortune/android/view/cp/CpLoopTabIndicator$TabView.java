/*
 * One tab: a title whose color follows the selected state, plus a new-flag image shown or hidden
 * per the adapter. It keeps its absolute index among all copies in tabIndex. Its onMeasure reads
 * the owning indicator's maxTabWidth to clamp its width.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.CustomFontTextView;

public class CpLoopTabIndicator$TabView extends LinearLayout {
    final CpLoopTabIndicator indicator;
    private TextView mTitleView;
    private ImageView mNewFlagView;
    /**
     * Set by rebuildTabs after construction. It counts across all copies, so it runs up to count
     * times repeatCount minus one.
     */
    int tabIndex;

    @SuppressLint("NewApi")
    public CpLoopTabIndicator$TabView(CpLoopTabIndicator indicator, Context context) {
        super(context);
        this.indicator = indicator;

        Drawable drawable = getResources().getDrawable(2130837718);
        // setBackground exists only from Jelly Bean on, so older releases use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // title
        mTitleView = new CustomFontTextView(context);
        // The first matching state wins: selected tabs use the first color and all others the
        // second.
        mTitleView.setTextColor(new ColorStateList(
                new int[][] {{android.R.attr.state_selected}, {-android.R.attr.state_selected}},
                new int[] {0xFFFFFFFF, 0xFF6C7CBB}));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        addView(mTitleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        // new flag
        mNewFlagView = new ImageView(context);
        mNewFlagView.setImageResource(2130837821);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = ViewUtils.dpToPx(3);
        addView(mNewFlagView, params);
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    /**
     * Measures normally, then measures again at that width as an exact size if the result exceeds
     * a positive maxTabWidth. For example, 520px against a 400px cap becomes 400px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden flag and its 3dp margin take no space.
     */
    public void setNewFlagVisibled(boolean isVisible) {
        this.mNewFlagView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setText(CharSequence text) {
        this.mTitleView.setText(text);
    }
 }
