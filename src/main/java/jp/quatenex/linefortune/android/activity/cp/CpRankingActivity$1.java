/*
 * Holds the ranking activity so it can reach the activity's fragment manager, and maps each tab
 * tag to one analytics event.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.widget.TabHost;

import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;

// Tracks switches between the daily and weekly ranking tabs.
class CpRankingActivity$1
    implements TabHost.OnTabChangeListener
{

    final CpRankingActivity activity;

    CpRankingActivity$1(CpRankingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId)
    {
        // Runs the host's pending fragment transaction at once, so the new tab's fragment is
        // attached before the event is sent.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (tabId.equals(CpRankingActivity.TAB_DAILY))
        {
            EasyTrackerUtils.sendEvent("cp_teller_ranking", "click", "daily");
        }
        else if (tabId.equals(CpRankingActivity.TAB_WEEKLY))
        {
            EasyTrackerUtils.sendEvent("cp_menu_ranking", "click", "weekly");
        }
    }
}
