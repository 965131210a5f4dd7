/*
 * Page of LFFriend items in friends with a pager; not Serializable, unlike many of its siblings.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFPager;

public class FriendHiddenListResult {
    public List<LFFriend> friends;
    public LFPager pager;
}
