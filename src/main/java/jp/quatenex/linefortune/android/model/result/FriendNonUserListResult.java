/*
 * Page of LFFriendWithInvited items with its pager and a single expected_bonus for the page as a
 * whole; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFFriendWithInvited;
import jp.quatenex.linefortune.android.model.LFPager;

public class FriendNonUserListResult {
    public List<LFFriendWithInvited> friends;
    public LFPager pager;
    public LFExpectedBonus expected_bonus;
}
