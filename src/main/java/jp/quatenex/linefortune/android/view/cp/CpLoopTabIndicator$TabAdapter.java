/*
 * Supplies the tab count, titles and new flags; rebuildTabs passes indexes from 0 to count minus
 * one.
 */
package jp.quatenex.linefortune.android.view.cp;

public abstract class CpLoopTabIndicator$TabAdapter
{
  public abstract int getCount();

  public abstract CharSequence getTitle(int position);

  public abstract boolean isNewFlagVisible(int position);
}
