/*
 * Told the code of an item tapped in a list (the host logs taps on search results with it).
 */
package jp.quatenex.linefortune.android.adapter;

public interface LFItemClickListener {
    void onLFItemClick(String code);
}
