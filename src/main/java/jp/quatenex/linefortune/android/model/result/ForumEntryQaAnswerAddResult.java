/*
 * Serializable result that carries both an LFForumQa in qa and an LFForumPost in post, each null
 * until assigned.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.LFForumQa;

public class ForumEntryQaAnswerAddResult implements Serializable{
    
    private static final long serialVersionUID = -4966024491552998466L;
    public LFForumQa qa;
    public LFForumPost post;
}
