/*
 * A plain holder that wraps either a tile view or the header view; the adapter reads
 * holder.itemView directly.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ForumEntryDetailRecyclerAdapter$ForumEntryViewHolder extends RecyclerView.ViewHolder {
    public ForumEntryDetailRecyclerAdapter$ForumEntryViewHolder(View itemView) {
        super(itemView);
    }
}
