/*
 * Serializable page of LFForumServiceDetail items in forum_services with a pager. It also holds
 * one LFForumSpeciality in speciality, which sits beside the list rather than on each item.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.LFForumSpeciality;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumServiceListResult implements Serializable {
    
    private static final long serialVersionUID = 760920684443315563L;
    public List<LFForumServiceDetail> forum_services;
    public LFPager pager;
    public LFForumSpeciality speciality;
}
