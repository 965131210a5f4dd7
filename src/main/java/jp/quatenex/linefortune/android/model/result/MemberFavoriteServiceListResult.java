/*
 * Serializable page of LFItemMinimum items in items with a pager; this list holds LFItemMinimum,
 * not the LFServiceWithFavorite used by the config result.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class MemberFavoriteServiceListResult implements Serializable {
    
    private static final long serialVersionUID = 8364534835535995872L;
    public List<LFItemMinimum> items;
    public LFPager pager;
}
