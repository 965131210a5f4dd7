/*
 * Receives grid item clicks with the tile position and a click id telling which part of the tile
 * was tapped.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.view.View;

public interface StaggeredGridView$OnItemClickListener {
    void onItemClick(StaggeredGridView parent, View view, int position, long id);
}
