/*
 * Page of LFFriendWithSharable items in friends, with the pager declared first; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFFriendWithSharable;
import jp.quatenex.linefortune.android.model.LFPager;

public class FriendSharableListResult {
    public LFPager pager;
    public List<LFFriendWithSharable> friends;
}
