/*
 * Holds only an LFFriendStat in friend_stat; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFFriendStat;

public class FriendResult {
    public LFFriendStat friend_stat;
}
