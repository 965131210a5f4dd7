/*
 * Displays a compact forum entry summary: category, poster, content, like and comment counts, and
 * a new badge. When advice exists it adds a preview with the teller's name, icon and reply time.
 * Views are bound in the constructor, then setForumEntry fills everything from one LFForumEntry.
 * Both icons load through NetworkImageView with the shared ImageLoader.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFForumEntry;

public class EntryDetailWithAdviceView extends LinearLayout {

    TextView entryCategoryView;

    TextView likeCountView;

    ImageView likeImageView;

    TextView commentCountView;

    ImageView commentIconView;

    TextView entryContentView;

    TextView postUserNameView;

    TextView ageGroupAndGenderView;

    NetworkImageView postUserIconView;

    TextView tellerNameView;

    NetworkImageView tellerIconView;

    TextView replyTimeView;

    TextView adviceView;

    ImageView newImageView;

    ViewGroup adviceContainer;

    public EntryDetailWithAdviceView(Context context) {
        this(context, null);
    }

    public EntryDetailWithAdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2130903225, this);
        ButterKnife.inject(this);
    }

    /**
     * Hides the advice block; a later setForumEntry with an entry that has advice shows it again.
     */
    public final void hideAdviceContainer() {
        adviceContainer.setVisibility(GONE);
    }

    /**
     * Requires category, consultation and consultation.actor to be non-null, and advice.actor as
     * well when the entry has advice.
     */
    public void setForumEntry(LFForumEntry forumEntry) {
        ImageLoader imageLoader = LFApplication.getImageLoader();
        Context context = getContext();
        entryCategoryView.setText(context.getString(
                2131034667,
                forumEntry.category.name));
        postUserNameView.setText(forumEntry.consultation.actor.name);
        String ageAndGender = forumEntry.consultation.actor.getAgeGroupAndGender(context);
        if (TextUtils.isEmpty(ageAndGender)) {
            ageGroupAndGenderView.setVisibility(GONE);
        } else {
            ageGroupAndGenderView.setVisibility(VISIBLE);
            ageGroupAndGenderView.setText(ageAndGender);
        }
        // Removes every whitespace character, including the full-width space, so line breaks
        // vanish; "a b\nc" becomes "abc".
        entryContentView.setText(forumEntry.consultation.content.replaceAll("[\\s　]", ""));
        likeCountView.setText(String.valueOf(forumEntry.like_count));
        commentCountView.setText(String.valueOf(forumEntry.comment_count));

        // The liked state picks both the heart icon and the count color; the comment flag below
        // does the same for the comment icon.
        if (forumEntry.is_liked) {
            likeImageView.setImageResource(2130837742);
            likeCountView.setTextColor(0xFFE30000);
        } else {
            likeImageView.setImageResource(2130837901);
            likeCountView.setTextColor(0x59010101);
        }

        if (forumEntry.is_comment) {
            commentIconView.setImageResource(2130837646);
            commentCountView.setTextColor(0xFF535459);
        } else {
            commentIconView.setImageResource(2130837903);
            commentCountView.setTextColor(0x59010101);
        }

        // The badge shows only for entries that are new and not yet read.
        if (forumEntry.is_new && !forumEntry.is_read) {
            newImageView.setVisibility(VISIBLE);
        } else {
            newImageView.setVisibility(GONE);
        }

        if (forumEntry.consultation.actor.hasImage()) {
            postUserIconView.setImageUrl(forumEntry.consultation.actor.image_url,
                    imageLoader);
        } else {
            postUserIconView.setImageUrl(null, imageLoader);
        }

        // Without advice the container keeps its current visibility and the teller fields keep
        // their old values.
        if (forumEntry.hasAdvice()) {
            // drop whitespace and [[...]] markup from the preview
            String content = forumEntry.advice.content.replaceAll("[\\s　]", "").replaceAll(
                    "\\[\\[([^\\]]+)\\]\\]", "");
            // Whitespace is stripped before the [[...]] spans are removed, so "Be [[x]] calm"
            // turns into "Be[[x]]calm" and then "Becalm".
            adviceContainer.setVisibility(VISIBLE);
            adviceView.setText(content);
            tellerNameView.setText(forumEntry.advice.actor.name);
            replyTimeView.setText(forumEntry.getRelativeAdvicedAt(context));
            if (forumEntry.advice.actor.hasImage()) {
                tellerIconView.setImageUrl(forumEntry.advice.actor.image_url,
                        imageLoader);
            } else {
                tellerIconView.setImageUrl(null, imageLoader);
            }
        }
    }
}
