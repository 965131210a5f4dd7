/*
 * Displays one forum comment: the actor's icon and nickname, the relative post time and the
 * content. setComment keeps the post so getComment can return it later.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFForumPost;

public class UserCommentView extends LinearLayout {

    NetworkImageView userIconView;

    TextView nicknameView;

    TextView postTimeView;

    TextView contentView;

    private LFForumPost comment;

    public UserCommentView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2130903234, this);
        ButterKnife.inject(this);
    }

    public final LFForumPost getComment() {
        return comment;
    }

    /**
     * comment must be non-null. With a null actor the icon and nickname keep their previous
     * values, while the time and content are always set.
     */
    public void setComment(LFForumPost comment) {
        this.comment = comment;
        if (this.comment.actor != null) {
            userIconView.setImageUrl(this.comment.actor.image_url, LFApplication.getImageLoader());
            nicknameView.setText(this.comment.actor.name);
        }
        postTimeView.setText(this.comment.getRelativePostedAt(getContext()));
        contentView.setText(this.comment.content);
    }
}
