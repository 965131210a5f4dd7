/*
 * Names the ranking tab, paid or free, that the activity shows.
 */
package jp.quatenex.linefortune.android.activity.cp;

public enum CpItemRankingActivity$ItemRankingType {

    PAID, //有料
    FREE, //無料
    
}
