/*
 * A RecyclerView on a StaggeredGridLayoutManager that adds list-style callbacks. It reports item
 * clicks from tiles through performItemClick, and its scroll listener also hears when the adapter
 * binds its last item. setAdapter accepts only ForumEntryDetailRecyclerAdapter and registers this
 * view as that adapter's bottom listener. That registration lets the last-item signal reach
 * mScrollListener.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class StaggeredGridView extends RecyclerView implements ForumEntryDetailRecyclerAdapter$OnScrollToBottomListener {
    private StaggeredGridView$OnItemClickListener mItemClickListener;
    private StaggeredGridView$OnScrollListener mScrollListener;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(slm);
    }

    public int getScrollPositionY() {
        // Exposes RecyclerView's vertical scroll offset.
        return super.computeVerticalScrollOffset();
    }

    @Override
    public void onScrollToBottom() {
        // Skipped silently when no scroll listener is set.
        if (mScrollListener != null) {
            mScrollListener.onScrollToBottom();
        }
    }

    public void performItemClick(View view, int position, long id) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, view, position, id);
        }
    }

    /**
     * This overloads rather than overrides setAdapter. A call through a plain RecyclerView
     * reference uses the base method and skips registering the bottom listener.
     */
    public void setAdapter(ForumEntryDetailRecyclerAdapter adapter) {
        super.setAdapter(adapter);

        adapter.setOnScrollToBottomListener(this);
    }

    public void setOnItemClickListener(StaggeredGridView$OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * The wrapper calls l without a null check, so l must be non-null. It also replaces the
     * earlier listener set through this single-listener setter.
     */
    public void setOnScrollListener(final StaggeredGridView$OnScrollListener l) {
        this.mScrollListener = l;
        super.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView r, int newState) {
                    l.onScrollStateChanged(r, newState);
                }

                @Override
                public void onScrolled(RecyclerView r, int dx, int dy) {
                    l.onScrolled(r, dx, dy);
                }
            }
        );
    }
}
