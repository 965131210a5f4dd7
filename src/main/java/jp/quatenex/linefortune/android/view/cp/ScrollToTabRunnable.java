/*
 * Posted after a tab click. When run, it smooth-scrolls the indicator to the tab's left edge, read
 * at that moment, and clears pendingScroll so a reattach does not repeat it.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.view.View;

class ScrollToTabRunnable implements Runnable {

    final CpLoopTabIndicator indicator;
    final View tabView;

    ScrollToTabRunnable(CpLoopTabIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        indicator.smoothScrollTo(tabView.getLeft(), 0);
        indicator.pendingScroll = null;
    }
}
