/*
 * Posts a teller's answer to a question of a forum entry, with its pictures.
 */
package jp.quatenex.linefortune.android.concern;

import android.app.Activity;

import java.io.File;
import java.util.List;

import jp.quatenex.linefortune.android.model.constants.Commit;
import jp.quatenex.linefortune.android.model.result.ForumEntryQaAnswerAddResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Fills in the three steps of ForumPostCreator for an answer: the add step sends the answer
 * uncommitted, the images are uploaded to the post it returns, and the commit names the entry,
 * question and post. setAnswer must run before post(), because addSession() reads its fields.
 */
public class ForumAnswerCreator extends ForumPostCreator {

    private int qaId;
    private String text;

    public ForumAnswerCreator(Activity activity) {
        super(activity);
    }

    /**
     * entryId is the base class field that the image uploads use.
     */
    public void setAnswer(int entryId, int qaId, String text) {
        this.entryId = entryId;
        this.qaId = qaId;
        this.text = text;
    }

    public void setImagePaths(List<String> paths) {
        // Replaces any earlier images; each path becomes a File.
        images.clear();
        for (String p : paths) images.add(new File(p));
    }

    @Override
    protected Session addSession() {
        return FortuneClient.addQaAnswer(entryId, qaId, text, Commit.OFF);
    }

    @Override
    protected void readAdded(Response response) {
        ForumEntryQaAnswerAddResult result = response.getResult(ForumEntryQaAnswerAddResult.class);
        // With no post in the answer postId becomes 0, which the uploads and the commit then use.
        postId = result.post == null ? 0 : result.post.post_id;
    }

    @Override
    protected Session commitSession() {
        return FortuneClient.forumEntryQaAnswerCommit(entryId, qaId, postId);
    }
}
