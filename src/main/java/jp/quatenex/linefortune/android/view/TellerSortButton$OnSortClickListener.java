package jp.quatenex.linefortune.android.view;

/**
 * Callback that receives the key of a newly selected sort button.
 */
public interface TellerSortButton$OnSortClickListener {
    void onSortClick(int sortKey);
}
