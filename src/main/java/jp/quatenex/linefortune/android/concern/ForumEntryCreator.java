/*
 * Posts a new forum entry (ForumEntryPack) with its pictures; the created entry's ids are kept.
 */
package jp.quatenex.linefortune.android.concern;

import android.app.Activity;

import java.io.File;
import java.util.List;

import jp.quatenex.linefortune.android.model.constants.Commit;
import jp.quatenex.linefortune.android.model.result.ForumEntryAddResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Fills in the three steps of ForumPostCreator for a new entry. The add step sends the pack
 * uncommitted, readAdded takes the new entry and post ids, the base uploads the images to them,
 * and the commit passes the pack's price. setEntryPack must come before post().
 */
public class ForumEntryCreator extends ForumPostCreator {

    /** The entry the post created. */
    public static class CreatedEntry {
        public final int id;
        public final int postId;

        CreatedEntry(int id, int postId) {
            this.id = id;
            this.postId = postId;
        }
    }

    private ForumEntryPack pack;

    public ForumEntryCreator(Activity activity) {
        super(activity);
    }

    public void setEntryPack(ForumEntryPack pack) {
        this.pack = pack;
    }

    public void setImages(List<File> files) {
        images.clear();
        // Replaces any earlier images and skips null files.
        for (File f : files) if (f != null) images.add(f);
    }

    /**
     * Builds a new snapshot of the ids on each call; both are 0 until the add step has been
     * answered.
     */
    public CreatedEntry getCreatedEntry() {
        return new CreatedEntry(entryId, postId);
    }

    @Override
    protected Session addSession() {
        return FortuneClient.addForumEntry(pack, Commit.OFF);
    }

    @Override
    protected void readAdded(Response response) {
        ForumEntryAddResult result = response.getResult(ForumEntryAddResult.class);
        // The entry id comes from result.entry; the post id falls back to 0 when the answer has no
        // post.
        entryId = result.entry.entry_id;
        postId = result.post == null ? 0 : result.post.post_id;
    }

    @Override
    protected Session commitSession() {
        // The price is read from the same pack that the add step sent.
        return FortuneClient.commitForumEntry(entryId, postId, pack.price);
    }
}
