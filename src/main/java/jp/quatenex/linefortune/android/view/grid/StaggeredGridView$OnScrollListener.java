/*
 * Combines the adapter's last-item signal with RecyclerView's scroll-state and scroll-offset
 * callbacks, which StaggeredGridView forwards unchanged.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.support.v7.widget.RecyclerView;

public interface StaggeredGridView$OnScrollListener {
    void onScrollToBottom();

    void onScrollStateChanged(RecyclerView r, int newState);

    void onScrolled(RecyclerView r, int dx, int dy);
}
