/*
 * The adapter calls this when the last item is bound, and StaggeredGridView relays it to its own
 * scroll listener.
 */
package jp.quatenex.linefortune.android.view.grid;

public interface ForumEntryDetailRecyclerAdapter$OnScrollToBottomListener {
    void onScrollToBottom();
}
