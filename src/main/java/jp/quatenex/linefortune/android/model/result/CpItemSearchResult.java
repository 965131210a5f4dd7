/*
 * Serializable page of item search hits with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpItemSearchResult implements Serializable {
    /**
     * Must stay fixed so that earlier serialized search results still deserialize.
     */
    private static final long serialVersionUID = -568789170745398760L;

    public LFPager pager;
    public List<LFCpItemMinimum> items;
}
