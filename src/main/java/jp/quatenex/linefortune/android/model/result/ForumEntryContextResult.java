/*
 * Serializable wrapper around a single LFForumEntryContext in entry_context, so that type must be
 * Serializable too.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumEntryContext;

public class ForumEntryContextResult implements Serializable{
    
    private static final long serialVersionUID = -2561011571190751566L;
    public LFForumEntryContext entry_context;
}
