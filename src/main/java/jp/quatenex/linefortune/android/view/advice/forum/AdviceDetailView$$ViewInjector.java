/*
 * Wires AdviceDetailView to its inflated layout. inject looks up each view by id, stores it in the
 * matching package-private field, and attaches click or long-click listeners that forward to the
 * view's handler methods. It runs from ButterKnife.inject in the view's constructor after
 * inflation, since every lookup is required. reset sets every bound field back to null but leaves
 * the listeners attached to the views.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.R;

// ButterKnife finds this class by the name of the view class followed by "$$ViewInjector"
public class AdviceDetailView$$ViewInjector implements butterknife.ButterKnife.Injector<AdviceDetailView> {
    /**
     * source is the view to search; findRequiredView throws with the given description when an id
     * is missing, so the layout must contain every one of these ids.
     */
    public void inject(ButterKnife.Finder finder, final AdviceDetailView target, Object source) {
        View view;
        // The icon is stored in its field and also made clickable so that a tap calls
        // onTellerClick.
        view = finder.findRequiredView(source, R.id.advice_detail_teller_icon, "field 'mTellerIconView' and method 'onTellerClick'");
        target.tellerIconView = (NetworkImageView) view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTellerClick();
            }
        });
        // The name uses the same handler as the icon, so tapping either one reports the teller's
        // service code.
        view = finder.findRequiredView(source, R.id.advice_detail_teller_name, "field 'mTellerNameView' and method 'onTellerClick'");
        target.tellerNameView = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTellerClick();
            }
        });
        // These are plain lookups without handlers; each cast must match the view type in the
        // layout, or a ClassCastException is thrown here.
        target.contentContainer = (ViewGroup) finder.findRequiredView(source, R.id.advice_detail_content_container, "field 'mContentContainer'");
        target.commentHeaderView = (ViewGroup) finder.findRequiredView(source, R.id.advice_detail_comment_header, "field 'mCommentHeaderView'");
        target.commentCountView = (TextView) finder.findRequiredView(source, R.id.advice_detail_comment_count, "field 'mCommentCountView'");
        target.commentContainer = (ViewGroup) finder.findRequiredView(source, R.id.advice_detail_comment_container, "field 'mCommentContainer'");
        // Tapping it expands the truncated advice text through showAllContent.
        view = finder.findRequiredView(source, R.id.advice_detail_more_look, "field 'mMoreLookButton' and method 'showAllContent'");
        target.moreLookButton = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAllContent();
            }
        });
        target.moreLookMaskView = (ImageView) finder.findRequiredView(source, R.id.advice_detail_content_mask, "field 'mMoreLookMaskView'");
        // The whole container is the click target, and AdviceDetailView hides it when divining is
        // not offered.
        view = finder.findRequiredView(source, R.id.advice_detail_divine_by_teller, "field 'mDivineByTellerContainer' and method 'onDivineByTellerClick'");
        target.divineByTellerContainer = (ViewGroup) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDivineByTellerClick();
            }
        });
        target.divineByTellerInner = (ViewGroup) finder.findRequiredView(source, R.id.advice_detail_divine_by_teller_inner, "field 'mDivineByTellerInner'");
        target.divineByTellerNameView = (TextView) finder.findRequiredView(source, R.id.advice_detail_divine_by_teller_teller_name, "field 'mDivineByTellerTellerNameView'");
        // The review uses a long-click listener instead and passes on the view's result; that
        // result is false, so the event stays unconsumed.
        view = finder.findRequiredView(source, R.id.advice_detail_review, "field 'mReviewContainer' and method 'onReviewLongClick'");
        target.reviewContainer = (ViewGroup) view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onReviewLongClick(v);
            }
        });
        target.reviewUserIconView = (NetworkImageView) finder.findRequiredView(source, R.id.advice_detail_review_user_icon, "field 'mReviewUserIconView'");
        target.reviewRatingBar = (RatingBar) finder.findRequiredView(source, R.id.advice_detail_review_rating_bar, "field 'mReviewRatingBar'");
        target.reviewContentView = (TextView) finder.findRequiredView(source, R.id.advice_detail_review_content, "field 'mReviewContentView'");
        // Tapping it expands the truncated review text through onShowMoreReviewButtonClick.
        view = finder.findRequiredView(source, R.id.advice_detail_review_more_look, "field 'mReviewMoreLookButton' and method 'onShowMoreReviewButtonClick'");
        target.reviewMoreLookButton = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreReviewButtonClick();
            }
        });
        target.reviewMoreLookMaskView = (ImageView) finder.findRequiredView(source, R.id.advice_detail_review_mask, "field 'mReviewMoreLookMaskView'");
        target.requiredParamView = (TextView) finder.findRequiredView(source, R.id.advice_detail_required_param, "field 'mRequiredParamView'");
        // Stored as a plain View, since AdviceDetailView only switches its visibility and receives
        // its clicks.
        view = finder.findRequiredView(source, R.id.advice_detail_show_more_comments, "field 'mShowMoreCommentsButton' and method 'onShowMoreCommentsButtonClick'");
        target.showMoreCommentsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreCommentsButtonClick();
            }
        });
        // Shown by AdviceDetailView while a further comment page is requested, and hidden again
        // when the response arrives.
        target.moreCommentsProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.advice_detail_show_more_comments_progress, "field 'mMoreCommentsProgressBar'");
        target.reviewUserNameView = (TextView) finder.findRequiredView(source, R.id.advice_detail_review_user_name, "field 'mReviewUserNameView'");
        target.advicePostTimeView = (TextView) finder.findRequiredView(source, R.id.advice_detail_post_time, "field 'mAdvicePostTimeView'");
        // Also a plain View; AdviceDetailView only toggles its visibility around the comment
        // list's bottom edge.
        target.bottomRadiusView = finder.findRequiredView(source, R.id.advice_detail_bottom_radius, "field 'mBottomRadiusView'");
    }

    /**
     * Clears only the fields, so AdviceDetailView methods that use these views must not run after
     * this.
     */
    public void reset(AdviceDetailView target) {
        target.tellerIconView = null;
        target.tellerNameView = null;
        target.contentContainer = null;
        target.commentHeaderView = null;
        target.commentCountView = null;
        target.commentContainer = null;
        target.moreLookButton = null;
        target.moreLookMaskView = null;
        target.divineByTellerContainer = null;
        target.divineByTellerInner = null;
        target.divineByTellerNameView = null;
        target.reviewContainer = null;
        target.reviewUserIconView = null;
        target.reviewRatingBar = null;
        target.reviewContentView = null;
        target.reviewMoreLookButton = null;
        target.reviewMoreLookMaskView = null;
        target.requiredParamView = null;
        target.showMoreCommentsButton = null;
        target.moreCommentsProgressBar = null;
        target.reviewUserNameView = null;
        target.advicePostTimeView = null;
        target.bottomRadiusView = null;
    }
}
