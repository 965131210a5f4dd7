/*
 * Serializable wrapper that holds one LFForumQa in qa, with no methods or checks.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumQa;

public class ForumEntryQaDetailResult implements Serializable{
    
    private static final long serialVersionUID = -5113862976810642827L;
    public LFForumQa qa;
}
