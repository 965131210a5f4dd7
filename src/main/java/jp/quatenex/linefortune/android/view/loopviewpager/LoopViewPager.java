/*
 * Lets pages be swiped endlessly in a loop while callers see only real page positions. setAdapter
 * wraps the adapter in a LoopPagerAdapterWrapper, and every position going in or out is converted
 * between inner and real positions by that wrapper. An internal listener is registered on the
 * parent at construction. It moves from a boundary copy to its matching real page without
 * animation, then passes translated events to the caller's listener. setAdapter must run before
 * any setCurrentItem call.
 */
package jp.quatenex.linefortune.android.view.loopviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import jp.quatenex.linefortune.android.view.CustomViewPager;

public class LoopViewPager extends CustomViewPager {

    LoopPagerAdapterWrapper adapterWrapper;
    CustomViewPager.OnPageChangeListener userPageChangeListener;
    /**
     * Kept so that a wrapper made by a later setAdapter gets the same setting.
     */
    private boolean boundaryCaching = false;

    // Translates inner positions to real positions before passing events to the user's listener
    private CustomViewPager.OnPageChangeListener internalPageChangeListener = new CustomViewPager.OnPageChangeListener() {
        final LoopViewPager pager = LoopViewPager.this;
        // Offset from the last scroll callback. The jump below fires only when two callbacks in a
        // row report zero offset, meaning the pager is at rest.
        private float previousOffset = -1;
        // Starts at -1 so the first selection is always forwarded. After that, a selection is
        // forwarded only when the real position changes, so the silent jump from a boundary copy
        // to the same real page is not reported twice.
        private float previousPosition = -1;

        @Override
        public final void onPageScrolled(int position, final float positionOffset, int positionOffsetPixels) {
            int realPosition = position;
            if (pager.adapterWrapper != null) {
                realPosition = pager.adapterWrapper.toRealPosition(position);

                // Once settled on a boundary copy, jump to the matching real page
                if (positionOffset == 0 && previousOffset == 0 && (position == 0 || position == pager.adapterWrapper.getCount() - 1)) {
                    pager.setCurrentItem(realPosition, false);
                }
            }

            previousOffset = positionOffset;
            if (pager.userPageChangeListener != null) {
                // On the last real page, offsets are not passed on. Past halfway toward the wrap,
                // the caller sees page 0 at rest, otherwise the last page at rest. With three real
                // pages and offset 0.7 on page 2, the caller gets (0, 0, 0).
                if (realPosition != pager.adapterWrapper.getRealCount() - 1) {
                    pager.userPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);

                } else {
                    if (positionOffset > 0.5) {
                        pager.userPageChangeListener.onPageScrolled(0, 0, 0);

                    } else {
                        pager.userPageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }

                }

            }
        }

        @Override
        public final void onPageSelected(int position) {
            int realPosition = pager.adapterWrapper.toRealPosition(position);

            if (previousPosition != realPosition) {
                previousPosition = realPosition;

                if (pager.userPageChangeListener != null) {
                    pager.userPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            if (pager.adapterWrapper != null) {
                // Uses the parent's getCurrentItem because the override here returns the real
                // position, and the boundary test needs the inner one.
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = pager.adapterWrapper.toRealPosition(position);

                // state 0: idle
                if (state == 0 && (position == 0 || position == pager.adapterWrapper.getCount() - 1)) {
                    pager.setCurrentItem(realPosition, false);
                }
            }

            if (pager.userPageChangeListener != null) {
                pager.userPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        registerInternalListener();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerInternalListener();
    }

    private void registerInternalListener() {
        super.setOnPageChangeListener(internalPageChangeListener);
    }

    @Override
    public final PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, or null before any adapter is set.
        return adapterWrapper != null ? adapterWrapper.getRealAdapter() : adapterWrapper;
    }

    @Override
    public final int getCurrentItem() {
        return adapterWrapper != null ? adapterWrapper.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        adapterWrapper = new LoopPagerAdapterWrapper(adapter);
        adapterWrapper.setBoundaryCaching(boundaryCaching);
        super.setAdapter(adapterWrapper);
        // Goes through the converting setCurrentItem, so the pager starts on the first real page,
        // not on a boundary copy.
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (adapterWrapper != null) {
            adapterWrapper.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real positions. Asking for the page already shown does nothing; any other page
        // is reached with a smooth scroll.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        item = adapterWrapper.toInnerPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(CustomViewPager.OnPageChangeListener listener) {
        // Only stores the listener. The internal one stays registered on the parent and hands it
        // real positions.
        userPageChangeListener = listener;
    }

}
