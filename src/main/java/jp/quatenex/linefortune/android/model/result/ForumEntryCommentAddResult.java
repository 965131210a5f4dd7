/*
 * Serializable holder of one comment post.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumPost;

public class ForumEntryCommentAddResult implements Serializable {
    private static final long serialVersionUID = 1682476181247030134L;
    public LFForumPost comment;
}
