/*
 * Extends ForumEntryListResult, so it inherits its entries, banners, pager and list fields, and
 * adds an LFForumServiceDetail in forum_service.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumServiceDetail;

public class ForumServiceEntryListResult extends ForumEntryListResult implements Serializable {
    
    private static final long serialVersionUID = 3696623223420573262L;
    public LFForumServiceDetail forum_service;
}
