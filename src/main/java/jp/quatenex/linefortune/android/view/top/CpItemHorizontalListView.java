/*
 * Lays out product cards in two horizontal rows and snaps the scroll to whole pages when a drag
 * ends. setItemList builds the rows and sets pageWidth and pageCount. onTouch feeds each event to
 * the GestureDetector first, whose onScroll and onFling use the down position saved in
 * dispatchTouchEvent. On lift or cancel after a drag, onTouch settles currentPage and animates to
 * that page's left edge, using the parent's scroller when it could be read.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.lang.reflect.Field;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class CpItemHorizontalListView extends HorizontalScrollView
        implements GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Direction of a drag longer than half the screen width, set in onScroll and acted on when the
     * finger lifts.
     */
    private static final int SCROLL_STATUS_STILL = 0;
    private static final int SCROLL_STATUS_SCROLL_LEFT = 1;
    private static final int SCROLL_STATUS_SCROLL_RIGHT = 2;

    OnClickItemListener onClickItemListener;
    OverScroller scroller;
    private GestureDetector gestureDetector;
    private float touchDownX;
    private int scrollState = SCROLL_STATUS_STILL;
    /**
     * Set by onScroll and cleared on lift, so a touch without a drag never snaps.
     */
    private boolean scrolled;

    /**
     * currentPage is clamped to 0..pageCount - 1. pageWidth is the scroll distance of one page in
     * pixels.
     */
    private int currentPage = 0;
    private int pageCount = 0;
    private int pageWidth = 0;

    public CpItemHorizontalListView(Context context) {
        this(context, null);
    }

    public CpItemHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpItemHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);

        gestureDetector = new GestureDetector(context, this);

        // HorizontalScrollView の private な mScroller をリフレクションで取得する
        try {
            // Walks up from the runtime class to HorizontalScrollView so subclasses also work,
            // then reads its private mScroller. If that fails, scroller stays null and onTouch
            // falls back to smoothScrollBy.
            Class clazz = this.getClass();
            do {
                clazz = clazz.getSuperclass();
            } while (!clazz.getName().equals("android.widget.HorizontalScrollView"));
            Field scrollerField = clazz.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = (OverScroller)scrollerField.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private LinearLayout createRowLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded before the touch listener and gesture detector see the event. It is the
                // origin for the distances measured in onScroll and onFling.
                touchDownX = ev.getRawX();
                break;
            default:
                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this listener onTouch never runs and no paging happens.
        setOnTouchListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOnClickListener(null);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float dist =  Math.abs(e2.getRawX() - touchDownX);
        // Flings shorter than 40dp from the down point are ignored, so a small flick keeps the
        // page.
        if (dist < ViewUtils.dpToPx(40.0f)) {
            return false;
        }

        switch (scrollState) {
            // Only a short drag changes the page here; a long drag is handled on lift, so one
            // gesture moves at most one page. Negative velocity means the finger moved left, which
            // selects the next page.
            case SCROLL_STATUS_STILL:
                if (velocityX < 0.0f) {
                    currentPage++;
                    if (currentPage > pageCount - 1) {
                        currentPage = pageCount - 1;
                    }
                } else if (velocityX > 0.0f) {
                    currentPage--;
                    if (currentPage < 0) {
                        currentPage = 0;
                    }
                }
                break;
            case SCROLL_STATUS_SCROLL_LEFT:
            case SCROLL_STATUS_SCROLL_RIGHT:
                break;
        }

        // This true becomes onTouch's result, so the scroll view's own onTouchEvent does not
        // receive the lift that ends the fling.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scrolled = true;

        int w = ViewUtils.getScreenWidth();
        // Positive when the finger moved left. On a 1080px screen, moving 600px left gives 600 >
        // 540, which sets SCROLL_RIGHT and turns to the next page on lift.
        int x = (int)(touchDownX - e2.getRawX());
        if (x < -w * 0.5) {
            scrollState = SCROLL_STATUS_SCROLL_LEFT;
        } else if (x > w * 0.5) {
            scrollState = SCROLL_STATUS_SCROLL_RIGHT;
        } else {
            scrollState = SCROLL_STATUS_STILL;
        }

        // Returning false leaves the drag to the scroll view, which moves the content under the
        // finger.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector runs first, so on a lift onFling has already updated currentPage before the
        // snap below reads it.
        boolean result = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (scrolled) {
                    scrolled = false;
                    switch (scrollState) {
                        case SCROLL_STATUS_SCROLL_LEFT:
                            currentPage--;
                            if (currentPage < 0) {
                                currentPage = 0;
                            }
                            break;
                        case SCROLL_STATUS_SCROLL_RIGHT:
                            currentPage++;
                            if (currentPage > pageCount - 1) {
                                currentPage = pageCount - 1;
                            }
                            break;
                        case SCROLL_STATUS_STILL:
                            break;
                    }
                    // Distance from the current position to the target page's left edge; dy brings
                    // any vertical scroll back to zero.
                    int dx = (currentPage * pageWidth) - getScrollX();
                    int dy = -getScrollY();

                    if (scroller == null) {
                        // mScroller が取得できなかった場合は smoothScrollBy で代用する
                        smoothScrollBy(dx, dy);
                        break;
                    } else {
                        if (getChildCount() == 0) {
                            return result;
                        }

                        int width = getWidth() - getPaddingRight() - getPaddingLeft();
                        int right = getChildAt(0).getWidth();
                        // Clamps the target to 0..maxScroll so the animation stops at the
                        // content's end. For example, content 2000px wide in a 1080px view has
                        // maxScroll 920, so target 1440 scrolls to 920.
                        int maxScroll = Math.max(0, right - width);
                        final int scrollX = getScrollX();
                        dx = Math.max(0, Math.min(dx + scrollX, maxScroll)) - scrollX;
                        final int finalDx = dx;
                        // Posted to start after this event is handled. invalidate triggers the
                        // redraws that step the 500 ms scroll.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                scroller.startScroll(scrollX, getScrollY(), finalDx, 0, 500);
                                invalidate();
                            }
                        });
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return result;
    }

    public void setItemList(List<? extends LFCpItemMinimum> list, int itemWidth) {
        int rows = 2;
        // Rounds up, so 5 items in 2 rows need 3 columns.
        int colums = (list.size() + (rows - 1)) / rows;

        if (itemWidth == 0) {
            itemWidth = ViewUtils.getScreenWidth() * 2 / 3;
        }
        int w = colums * itemWidth;

        // Fits as many whole items as the screen holds: 1080px with 300px items gives 900.
        // pageCount rounds up, so three 720px columns make 3 pages.
        pageWidth = (ViewUtils.getScreenWidth() / itemWidth) * itemWidth;

        // すべてのItemがスクロールさせるページ単位ごとに収まっている想定
        pageCount = (w + pageWidth - 1) / pageWidth;

        removeAllViews();
        final LinearLayout row1 = createRowLayout();
        final LinearLayout row2 = createRowLayout();

        int c = 0;
        for (final LFCpItemMinimum item : list) {
            CpItemHorizontalItem itemView = new CpItemHorizontalItem(getContext());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setCpItem(item);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after setItemList still gets clicks.
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickCpItem(item);
                    }
                }
            });

            // Items alternate rows, so the list reads top then bottom, column by column.
            if (c % 2 == 0) {
                row1.addView(itemView);
            } else {
                row2.addView(itemView);
            }
            c++;
        }

        final LinearLayout mergedLayout = new LinearLayout(getContext());
        mergedLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mergedLayout.setOrientation(LinearLayout.VERTICAL);
        mergedLayout.addView(row1);
        mergedLayout.addView(row2);

        addView(mergedLayout);
    }

    public void setOnClickLatestItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void onClickCpItem(LFCpItemMinimum item);
    }

}
