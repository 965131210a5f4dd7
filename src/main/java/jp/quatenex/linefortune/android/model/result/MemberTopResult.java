/*
 * Serializable summary that combines an int unread_count, which is 0 when never set, with an
 * LFCoin and an LFMemberProfileSummary.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFCoin;
import jp.quatenex.linefortune.android.model.LFMemberProfileSummary;

public class MemberTopResult implements Serializable {
    
    private static final long serialVersionUID = 1063778254494722273L;
    public int unread_count;
    public LFCoin coin;
    public LFMemberProfileSummary member_profile;
    
}
