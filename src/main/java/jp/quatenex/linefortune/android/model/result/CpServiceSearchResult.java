/*
 * Serializable page of service search hits with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpService;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpServiceSearchResult implements Serializable {
    /**
     * Keep unchanged for compatibility with copies serialized earlier.
     */
    private static final long serialVersionUID = -7426211646963131066L;

    public LFPager pager;
    public List<LFCpService> services;
}
