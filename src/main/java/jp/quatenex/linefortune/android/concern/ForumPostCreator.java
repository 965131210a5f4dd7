/*
 * Posts a forum text with its pictures in three steps: the text is added as an uncommitted post,
 * each picture is uploaded to it, then the post is committed. A failed step can be retried from
 * where it stopped; the listener hears of the end or of the failing step.
 */
package jp.quatenex.linefortune.android.concern;

import android.app.Activity;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public abstract class ForumPostCreator {

    public interface ForumPostListener {
        /** A failed step's error, first offered to the screen: true when it has shown it itself. */
        boolean onErrorPost(LFApiStatus status, VolleyError error);

        void onErrorUploadingImages();

        void onErrorCommit();

        void onPosted();
    }

    protected final Activity activity;
    protected final List<File> images = new ArrayList<File>();
    private ForumPostListener listener;
    protected int entryId;
    protected int postId;
    private boolean added;
    private int uploaded;

    protected ForumPostCreator(Activity activity) {
        this.activity = activity;
    }

    /** The request that adds the text (not yet committed). */
    protected abstract Session addSession();

    /** Reads the ids of the added post from the answer into entryId and postId. */
    protected abstract void readAdded(Response response);

    /** The request that commits the post. */
    protected abstract Session commitSession();

    public void post(ForumPostListener listener) {
        this.listener = listener;
        next();
    }

    public void retry() {
        next();
    }

    private void next() {
        if (!added) {
            run(addSession(), true);
        } else if (uploaded < images.size()) {
            File image = images.get(uploaded);
            run(jp.quatenex.linefortune.client.FortuneClient.uploadForumEntryImage(entryId, postId, image, image.getName()), true);
        } else {
            run(commitSession(), false);
        }
    }

    private void run(Session session, final boolean beforeCommit) {
        session.setActivity(activity);
        session.execute(new Session.ResponseListener() {
            @Override
            public void onResponse(Session s, Response response) {
                if (!added) {
                    readAdded(response);
                    added = true;
                    next();
                } else if (uploaded < images.size()) {
                    uploaded++;
                    next();
                } else if (listener != null) {
                    listener.onPosted();
                }
            }
        }, new Session.ErrorResponseListener() {
            @Override
            public void onError(Session s, LFApiStatus status, VolleyError error) {
                if (listener == null || listener.onErrorPost(status, error)) return;
                if (beforeCommit) listener.onErrorUploadingImages(); else listener.onErrorCommit();
            }
        });
    }
}
