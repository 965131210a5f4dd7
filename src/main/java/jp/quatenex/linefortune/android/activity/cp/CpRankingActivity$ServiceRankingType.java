/*
 * Selects the tab CpRankingActivity opens on, sent as a serializable intent extra.
 */
package jp.quatenex.linefortune.android.activity.cp;

public enum CpRankingActivity$ServiceRankingType
{
    DAILY,
    WEEKLY
}
