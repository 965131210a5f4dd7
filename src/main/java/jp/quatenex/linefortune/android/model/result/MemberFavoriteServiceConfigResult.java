/*
 * Page of LFServiceWithFavorite items in services plus a pager; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFServiceWithFavorite;

public class MemberFavoriteServiceConfigResult {
    public List<LFServiceWithFavorite> services;
    public LFPager pager;
}
