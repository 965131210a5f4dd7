/*
 * A horizontally scrolling strip of text tabs, one per page of a LoopViewPager, with an indicator
 * that slides under the selected tab. setViewPager builds the tabs from the adapter's page titles
 * and registers this view as the pager's page listener, so it must run before any tap or page
 * event. Taps select a tab and move the pager. Pager callbacks scroll the strip and select the
 * matching tab, and they are relayed to an optional OnTabChangeListener along with whether the
 * last change came from a tap or a swipe. selectedTab is the single record of the current tab, and
 * moveIndicator and onAnimationEnd make the indicator's position and width follow it.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.CustomViewPager;
import jp.quatenex.linefortune.android.view.loopviewpager.LoopViewPager;

public class AnimationTabStripView extends HorizontalScrollView implements View.OnClickListener,
        Animation.AnimationListener, CustomViewPager.OnPageChangeListener {

    /**
     * Mirrors the pager callbacks; onPageSelected also reports how the change was made.
     */
    public interface OnTabChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position, SwitchType type);

        void onPageScrollStateChanged(int state);
    }

    public enum SwitchType {
        TAP, SWIPE
    }

    private Context context;

    private TextView selectedTab;

    private LoopViewPager viewPager;

    private int unselectedColor;

    private int selectedColor;

    private LinearLayout tabContainer;

    private ImageView indicator;

    private float textSize;

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    /**
     * Where the indicator's last animation ended. The translate animation moves only the drawing,
     * so the next animation must start from here.
     */
    private int lastIndicatorX = 0;

    /**
     * Set to TAP by onClick and to SWIPE by onPageScrolled, and read in onPageSelected; it is null
     * until one of them has run.
     */
    private SwitchType switchType;

    private OnTabChangeListener tabChangeListener;

    public AnimationTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimationTabStripView);

        unselectedColor =
                a.getColor(R.styleable.AnimationTabStripView_ats_unselectedColor, Color.GRAY);
        textSize =
                a.getDimension(R.styleable.AnimationTabStripView_ats_textSize, context
                        .getResources().getDimension(R.dimen.animation_strip_tab_text_size));
        selectedColor =
                a.getColor(R.styleable.AnimationTabStripView_ats_selectedColor, Color.WHITE);
        // -1 marks a side as not given, so the general at_padding can fill it in below.
        paddingLeft =
                a.getDimensionPixelSize(R.styleable.AnimationTabStripView_ats_paddingLeft, -1);
        paddingTop = a.getDimensionPixelSize(R.styleable.AnimationTabStripView_ats_paddingTop, -1);
        paddingRight =
                a.getDimensionPixelSize(R.styleable.AnimationTabStripView_ats_paddingRight, -1);
        paddingBottom =
                a.getDimensionPixelSize(R.styleable.AnimationTabStripView_ats_paddingBottom, -1);

        // Per-side values win: padding 8 with paddingLeft 4 gives 4 on the left and 8 on the other
        // three sides.
        int padding = a.getDimensionPixelSize(R.styleable.AnimationTabStripView_ats_padding, 0);
        if (padding >= 0 && paddingLeft == -1) {
            paddingLeft = padding;
        }
        if (padding >= 0 && paddingTop == -1) {
            paddingTop = padding;
        }
        if (padding >= 0 && paddingRight == -1) {
            paddingRight = padding;
        }
        if (padding >= 0 && paddingBottom == -1) {
            paddingBottom = padding;
        }

        a.recycle();

        // With a root given, inflate attaches the layout to this view and returns this view, so
        // the lookups below search this view's own children.
        HorizontalScrollView view =
                (HorizontalScrollView) LayoutInflater.from(context).inflate(
                        R.layout.view_animation_tab_strip, this);

        tabContainer = view.findViewById(R.id.tab_strip_container);
        indicator = view.findViewById(R.id.tab_strip_indicator);

        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Does nothing if the position is already selected. A position with no tab deselects the old
     * tab and leaves selectedTab null. The pager is moved only when it is on a different page, so
     * a call from onPageSelected does not change the page again; immedate is passed as
     * setCurrentItem's second argument.
     */
    private void selectTabAt(int position, boolean immedate) {
        if (!isTabSelected(position)) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
                selectedTab.setTextColor(unselectedColor);
            }
            selectedTab = (TextView) tabContainer.getChildAt(position);
            if (selectedTab != null) {
                if (position != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(position, immedate);
                }
                selectedTab.setSelected(true);
                selectedTab.setTextColor(selectedColor);
                this.moveIndicator();
            }
        }
    }

    public final void moveIndicator() {
        TextView tab = selectedTab;
        if (this.indicator != null && tab != null) {
            // Lines the indicator up with the tab's text by adding the left padding: a tab at 200
            // with paddingLeft 16 puts the indicator at 216.
            int newLeft = tab.getLeft() + paddingLeft;
            TranslateAnimation anim = new TranslateAnimation(lastIndicatorX, newLeft, 0, 0);
            AnimationSet a = new AnimationSet(false);
            a.addAnimation(anim);
            a.setDuration(300);
            // fillAfter keeps the indicator drawn at the end point once the 300 ms are over, and
            // the listener resizes it in onAnimationEnd.
            a.setFillEnabled(true);
            a.setFillAfter(true);
            a.setAnimationListener(this);
            this.indicator.startAnimation(a);
            lastIndicatorX = newLeft;
        }
    }

    private int getSelectedIndex() {
        return tabContainer.indexOfChild(selectedTab);
    }

    public final void selectTab(int position) {
        selectTabAt(position, false);
    }

    private boolean isTabSelected(int position) {
        return this.getSelectedIndex() == position;
    }

    private boolean isLastTab() {
        // Relies on tabs matching adapter pages one to one, which is how setViewPager builds them.
        return (this.getSelectedIndex() == (viewPager.getAdapter().getCount() - 1));
    }

    private boolean isFirstTab() {
        return (this.getSelectedIndex() == 0);
    }

    private int getTabCount() {
        return viewPager.getAdapter().getCount();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The listener hears about every scroll, before the early returns below.
        if (tabChangeListener != null) {
            tabChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // There is nothing to do when the pager has settled exactly on the selected page.
        if (isTabSelected(position) && positionOffsetPixels == 0) {
            return;
        }

        // A move between the first and last tab wraps around the looping pager, so it is skipped
        // here and onPageSelected scrolls the strip instead.
        if (isFirstTab() && position == (getTabCount() - 1)) {
            return;
        }

        if (isLastTab() && position == 0) {
            return;
        }

        position %= viewPager.getAdapter().getCount();
        View leaveView = tabContainer.getChildAt(position);
        if (leaveView != null) {
            // Scrolls in step with the swipe: a tab at 300 that is 120 wide, swiped halfway
            // (offset 0.5), scrolls the strip to 360.
            int newScrollX = leaveView.getLeft() + (int) (positionOffset * leaveView.getWidth());
            scrollTo(newScrollX, 0);
            switchType = SwitchType.SWIPE;
        }
    }

    public final TextView getSelectedTab() {
        return selectedTab;
    }

    @Override
    public final void onPageSelected(int position) {
        if (tabChangeListener != null) {
            // Reports the type stored by the latest tap or scroll, before the selection changes.
            tabChangeListener.onPageSelected(position, switchType);
        }

        // isFirstTab and isLastTab still see the old selection here, because selectTabAt runs
        // afterwards. A wrap from the first tab to the last scrolls the strip to the last tab, and
        // the reverse scrolls it back to the start.
        if (position == (getTabCount() - 1) && isFirstTab()) {
            int newScrollX = tabContainer.getChildAt(position).getLeft();
            smoothScrollTo(newScrollX, 0);
        } else if (position == 0 && isLastTab()) {
            smoothScrollTo(0, 0);
        }

        selectTabAt(position, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (tabChangeListener != null) {
            tabChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAnimationEnd(Animation animtion) {
        TextView selectedTab = this.selectedTab;

        // Resizes the indicator to the selected tab's text width, so it spans the text without the
        // padding; this assumes a tab is selected when an animation ends.
        indicator.getLayoutParams().width =
                (int) selectedTab.getPaint().measureText(
                        selectedTab.getText().toString());

        indicator.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        // Set before selecting, so that onPageSelected, fired when the pager moves, reports TAP.
        switchType = SwitchType.TAP;
        selectTabAt(tabContainer.indexOfChild(v), false);
        smoothScrollTo(v.getLeft(), 0);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public void setViewPager(LoopViewPager viewPager) {
        this.setViewPager(viewPager, 0);
    }

    public void setViewPager(LoopViewPager viewPager, int startPosition) {
        this.viewPager = viewPager;
        // Registers this view for the pager's page events, which drive onPageScrolled and
        // onPageSelected above.
        this.viewPager.setOnPageChangeListener(this);

        tabContainer.removeAllViews();
        PagerAdapter adapter = this.viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Every page must have a title, since toString is called on it.
            String title = adapter.getPageTitle(i).toString();
            TextView tab = new TextView(context);
            tab.setOnClickListener(this);
            tab.setText(title);
            tab.setTextColor(unselectedColor);
            // textSize came from getDimension, so it is already in pixels.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setGravity(Gravity.CENTER_VERTICAL);
            tab.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            tab.setTypeface(tab.getTypeface(), Typeface.BOLD);
            tabContainer.addView(tab, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    1));
        }

        // After removeAllViews the old selectedTab is no longer a child, so its index is -1 and
        // startPosition is always selected afresh.
        selectTabAt(startPosition, true);

    }
}
