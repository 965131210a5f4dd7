/*
 * Serializable result that holds an LFFriend and an LFFriendStat side by side, both null until
 * assigned.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFFriendStat;

public class FriendAddResult implements Serializable {
    
    private static final long serialVersionUID = 6195852236503996730L;
    public LFFriendStat friend_stat;
    public LFFriend friend;
}
