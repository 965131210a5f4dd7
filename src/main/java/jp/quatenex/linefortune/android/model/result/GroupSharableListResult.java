/*
 * Page of LFGroupWithSharable items in groups together with a pager; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFGroupWithSharable;
import jp.quatenex.linefortune.android.model.LFPager;

public class GroupSharableListResult {
    public LFPager pager;
    public List<LFGroupWithSharable> groups;
}
