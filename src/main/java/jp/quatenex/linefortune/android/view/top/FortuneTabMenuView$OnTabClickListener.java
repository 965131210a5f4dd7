/*
 * Callback for icon taps, given the new and previous tab indices.
 */
package jp.quatenex.linefortune.android.view.top;

public interface FortuneTabMenuView$OnTabClickListener {
    void onTabClick(int currentTab, int prevTab);
}
