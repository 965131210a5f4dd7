/*
 * Serializable wrapper whose only data is the LFForumPost stored in review.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumPost;

public class ForumEntryReviewAddResult implements Serializable{
    
    private static final long serialVersionUID = 3393184679244374997L;
    public LFForumPost review;
}
