/*
 * Serializable result of adding an entry, holding one post and one entry.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFForumPost;

public class ForumEntryAddResult implements Serializable {
    /**
     * Keep unchanged for serialized compatibility.
     */
    private static final long serialVersionUID = -5248782663377686803L;

    public LFForumPost post;
    public LFForumEntry entry;
}
