/*
 * Callback for a tab click, given the item position from 0 to the adapter's count minus one.
 */
package jp.quatenex.linefortune.android.view.cp;

public interface CpLoopTabIndicator$OnTabSelectedListener {
    public void onTabSelected(int position);
}
