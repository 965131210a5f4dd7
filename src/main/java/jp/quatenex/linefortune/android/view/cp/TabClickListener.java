/*
 * Handles a tab click by mapping the clicked copy back to its item position. It shifts a tab that
 * lies in the first or last copy into the middle copy, then schedules a smooth scroll to the
 * middle-copy tab. Finally it updates the selection and passes the position to the listener.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final CpLoopTabIndicator indicator;

    TabClickListener(CpLoopTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        final int tabIndex = ((CpLoopTabIndicator$TabView)v).getTabIndex();
        final int position = tabIndex % indicator.itemCount;
        int loopingIndex = indicator.itemCount + position;

        // For example, with itemCount 5 and repeatCount 3, tab 12 gives position 2 and
        // loopingIndex 7. Since it is in the last copy (12 >= 10), it first jumps back one copy
        // width. Any earlier pending scroll is cancelled so only the latest click's scroll runs.
        if (indicator.repeatCount > 1) {
            if (tabIndex < indicator.itemCount) {
                indicator.scrollBy(indicator.tabContainer.getWidth() / indicator.repeatCount, 0);
            } else if (tabIndex >= indicator.itemCount * (indicator.repeatCount - 1)) {
                indicator.scrollBy(-(indicator.tabContainer.getWidth() / indicator.repeatCount), 0);
            }
            View child = indicator.tabContainer.getChildAt(loopingIndex);

            if (indicator.pendingScroll != null) {
                indicator.removeCallbacks(indicator.pendingScroll);
            }
            indicator.pendingScroll = new ScrollToTabRunnable(indicator, child);
            indicator.post(indicator.pendingScroll);
        }

        indicator.updateSelection(tabIndex);
        if (indicator.tabSelectedListener != null) {
            indicator.tabSelectedListener.onTabSelected(position);
        }
    }
}
