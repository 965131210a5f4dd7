/*
 * One post within a forum entry, such as a consultation, advice, review or Q&A message, holding
 * its author, text and attached images. The helpers supply fallbacks for a missing author or
 * missing images and format the post time relative to now.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.constants.ForumPostType;
import jp.quatenex.linefortune.android.util.DateUtils;

public class LFForumPost implements Serializable {

    private static final long serialVersionUID = 7164313618589172889L;

    public int post_id;
    public ForumPostType type;
    public long posted_at;
    public String created_at;
    public boolean is_owner;
    public LFActor actor;
    public String content;
    public List<LFImage> images;

    /**
     * Returns an empty string rather than null when no actor is set. The actor's own image_url can
     * still be null.
     */
    public String getActorImageUrl() {
        return actor == null ? "" : actor.image_url;
    }

    /**
     * posted_at is in seconds and is scaled to milliseconds in long arithmetic before formatting.
     */
    public String getRelativePostedAt(Context context) {
        return DateUtils.getRelativeTimeText(context, posted_at * 1000, "yyyy/MM/dd HH:mm");
    }

    public boolean hasAttachedImages() {
        return images != null && !images.isEmpty();
    }

}
