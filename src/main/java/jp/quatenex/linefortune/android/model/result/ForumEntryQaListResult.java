/*
 * Serializable page of LFForumQa items in qas, alongside the pager that describes that page.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumQa;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryQaListResult implements Serializable{
    
    private static final long serialVersionUID = -2389792154512777973L;
    public List<LFForumQa> qas;
    public LFPager pager;
}
