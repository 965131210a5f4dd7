/*
 * Chooses which child of a tile showTile makes visible: entry, banner image or teller ranking.
 */
package jp.quatenex.linefortune.android.view.grid;

enum ForumEntryDetailRecyclerAdapter$TileType {
    ENTRY,
    BANNER,
    RANKING
}
