/*
 * Horizontal tab strip that seems to scroll without end. It lays out the adapter's tabs in three
 * back-to-back copies. Whenever the scroll position drifts into the first or last copy, it jumps
 * by one copy's width to the same spot in the middle copy. rebuildTabs creates the tabs, onMeasure
 * sets the maxTabWidth that each TabView reads, and onScrollChanged makes the jump through
 * continueFling. Clicks go to TabClickListener, which shares itemCount, repeatCount, tabContainer
 * and pendingScroll with this class. setAdapter must be called before rebuildTabs.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.Scroller;

import java.lang.reflect.Field;

import jp.quatenex.linefortune.android.util.ViewUtils;

public class CpLoopTabIndicator extends HorizontalScrollView {

    /**
     * One listener instance serves every tab; it tells tabs apart by their tabIndex.
     */
    private final View.OnClickListener tabClickListener = new TabClickListener(this);

    final LinearLayout tabContainer;

    private CpLoopTabIndicator$TabAdapter adapter;
    CpLoopTabIndicator$OnTabSelectedListener tabSelectedListener;
    /**
     * Scroll posted after a tab click. It is kept so it can be cancelled on detach, replaced by
     * the next click, or posted again on reattach until it has run.
     */
    Runnable pendingScroll;
    int itemCount;
    /**
     * Number of copies of the tab set in tabContainer: 3 while looping, or 1 when a single copy
     * fits the screen.
     */
    int repeatCount = 3;
    /**
     * Width cap read by each TabView's onMeasure; -1 means no cap.
     */
    int maxTabWidth;

    private Scroller scroller;
    private OverScroller overScroller;


    public CpLoopTabIndicator(Context context) {
        this(context, null);
    }

    public CpLoopTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(context);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Reads HorizontalScrollView's private mScroller so continueFling can query and restart
        // the running fling. Whichever of Scroller or OverScroller it holds is kept. On any
        // exception both stay null, and continueFling then only performs its scrollBy.
        try {
            Field mScroller = getClass().getSuperclass().getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Object obj = mScroller.get(this);
            if (obj instanceof Scroller) {
                scroller = (Scroller) obj;
            } else if (obj instanceof OverScroller) {
                overScroller = (OverScroller) obj;
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Shifts the content by distance, then, if a fling is still running, aborts it and starts a
     * new one at its current speed. getCurrVelocity gives a magnitude, so the sign comes from the
     * jump. A forward jump (positive distance) means the user was moving toward the start, so the
     * fling restarts with a negative velocity.
     */
    @SuppressLint("NewApi")
    private void continueFling(int distance) {
        scrollBy(distance, 0);

        // continue fling
        try {
            if (scroller != null) {
                if (scroller.isFinished()) {
                    return;
                }

                // super.fling is used so the halving in this class's fling is not applied again,
                // and the restarted fling keeps the same speed.
                scroller.abortAnimation();

                Float currVelocity = (Float) scroller.getClass().getDeclaredMethod("getCurrVelocity").invoke(scroller);
                int velocity = (int) currVelocity.floatValue();

                super.fling(distance >= 0 ? -velocity : velocity);
            } else {
                if (overScroller != null && !overScroller.isFinished()) {
                    overScroller.abortAnimation();

                    Float currVelocity = (Float) overScroller.getClass().getDeclaredMethod("getCurrVelocity").invoke(overScroller);
                    int velocity = (int) currVelocity.floatValue();

                    super.fling(distance >= 0 ? -velocity : velocity);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Marks every copy of the item at position as selected. For example, with itemCount 4,
     * position 5 selects tabs 1, 5 and 9.
     */
    final void updateSelection(int position) {
        int count = tabContainer.getChildCount();
        for (int i=0; i<count; i++) {
            tabContainer.getChildAt(i).setSelected(i % itemCount == position % itemCount);
        }
    }

    /**
     * Adds count tabs per copy. Each tab stores its absolute index in tabIndex and takes its title
     * and new flag from index mod count, and all tabs share the width by equal weight. After the
     * first copy, looping is turned off if count tabs at 91dp each fit the screen width. For
     * example, 3 tabs of 273px on a 1080px screen stop at one copy, while 5 tabs (1365px) give 15
     * tabs.
     */
    public final void rebuildTabs() {
        if (adapter != null) {
            tabContainer.removeAllViews();

            // Reset on every rebuild, because an earlier adapter may have left it at 1.
            repeatCount = 3;
            int count = adapter.getCount();
            itemCount = count;

            for (int i=0; i<count * repeatCount; i++) {
                int index = i % count;
                CharSequence title = adapter.getTitle(index);
                boolean isVisibleNewFlag = adapter.isNewFlagVisible(index);

                CpLoopTabIndicator$TabView view = new CpLoopTabIndicator$TabView(this, getContext());
                view.tabIndex = i;
                view.setFocusable(true);
                view.setOnClickListener(tabClickListener);
                if (title != null) {
                    view.setText(title);
                }
                view.setNewFlagVisibled(isVisibleNewFlag);
                tabContainer.addView(view, new LinearLayout.LayoutParams(
                        0, LayoutParams.MATCH_PARENT, 1.0f));
                if (i == count-1) {
                    int tapWidth = ViewUtils.dpToPx(91) * (i+1);
                    if (tapWidth <= ViewUtils.getScreenWidth()) {
                        repeatCount = 1;
                        break;
                    }
                }
            }

            updateSelection(0);
            requestLayout();
        }
    }


    /**
     * Flings at half the requested velocity.
     */
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX / 2);
    }

    /**
     * Posts again a click's scroll that was cancelled on detach; the runnable clears pendingScroll
     * once it has run.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    /**
     * Each tab's cap is 40% of the available width when there are more than two tab views and half
     * with exactly two. There is no cap with one tab or an UNSPECIFIED width; the count includes
     * every copy. For example, an exact 1000px width with 9 tabs caps each at 400px. fillViewport
     * is on only for an exact width, and a width change in that mode resets the selection to the
     * first item.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean fillViewport = specMode == MeasureSpec.EXACTLY;
        setFillViewport(fillViewport);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 &&
                (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                maxTabWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            maxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (fillViewport && oldWidth != newWidth) {
            updateSelection(0);
        }
    }

    /**
     * w is one copy's width, and the viewport is kept overlapping the middle copy. If the right
     * edge is still left of w, it jumps forward by w; if the left edge passes 2w, it jumps back by
     * w. For example, with w = 1500 and a 1080px view, it jumps forward when l < 420 and back when
     * l > 3000.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (repeatCount == 1) {
            return;
        }
        int tabContainerWidth = tabContainer.getWidth() / repeatCount;
        if (getWidth() + l < tabContainerWidth) {
            continueFling(tabContainerWidth);
        } else if (l > 2 * tabContainerWidth) {
            continueFling(-tabContainerWidth);
        }
    }

    /**
     * Only stores the adapter; tabs are built when rebuildTabs is called.
     */
    public void setAdapter(CpLoopTabIndicator$TabAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnTabSelectedListener(CpLoopTabIndicator$OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

}
