/*
 * Serializable page of comment posts with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryCommentListResult implements Serializable {
    /**
     * Must stay fixed for earlier serialized copies to deserialize.
     */
    private static final long serialVersionUID = 6067483136264422005L;
    public LFPager pager;
    public List<LFForumPost> comments;
}
