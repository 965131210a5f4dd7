/*
 * Shows one forum entry's advice: the teller's icon and name, the advice text split into text
 * blocks with inline images, an optional rated review, a button to divine with the same teller,
 * and a paged comment list. setAdvice must be called first, since it stores the entry that the
 * callbacks and setReview read, fills the content, and starts the comment request whose session
 * and first page later drive onShowMoreCommentsButtonClick. Long text and long reviews are cut to
 * a fixed height after their first layout, and a tap expands them using heights saved in
 * contentFullHeight and reviewFullHeight. Comments sit in commentContainer as alternating comment
 * and divider views, an order that addComment, removeComment and hideLastCommentSeparator all rely
 * on.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFForumImage;
import jp.quatenex.linefortune.android.model.LFForumImageList;
import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.result.ForumEntryCommentListResult;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Registered as the long-click listener of every comment view, which is why onLongClick can cast
 * its argument to UserCommentView.
 */
public class AdviceDetailView extends LinearLayout implements
    View.OnLongClickListener {

    /**
     * Set by ButterKnife.inject in the constructor from the inflated layout, and set back to null
     * by the injector's reset.
     */
    NetworkImageView tellerIconView;
    TextView tellerNameView;
    ViewGroup contentContainer;
    ViewGroup commentHeaderView;
    TextView commentCountView;
    ViewGroup commentContainer;
    TextView moreLookButton;
    ImageView moreLookMaskView;
    ViewGroup divineByTellerContainer;
    ViewGroup divineByTellerInner;
    TextView divineByTellerNameView;
    ViewGroup reviewContainer;
    NetworkImageView reviewUserIconView;
    RatingBar reviewRatingBar;
    TextView reviewContentView;
    TextView reviewMoreLookButton;
    ImageView reviewMoreLookMaskView;
    TextView requiredParamView;
    View showMoreCommentsButton;
    ProgressBar moreCommentsProgressBar;
    TextView reviewUserNameView;
    TextView advicePostTimeView;
    View bottomRadiusView;

    /**
     * Set by setAdvice; onReviewLongClick, onTellerClick and setReview dereference it, so they
     * need setAdvice to have run.
     */
    private LFForumEntry entry;
    private OnTellerClickListener tellerClickListener;
    private OnDivineListener divineListener;
    private OnLongClickPostListener longClickPostListener;

    /**
     * Created only when the entry has comments, and holds the paging state used by
     * onShowMoreCommentsButtonClick.
     */
    PageableSession commentSession;
    /**
     * First page of comments, kept after the initial response so the items past the first four can
     * be shown without a new request; null before that response and after the first show-more tap.
     */
    List<LFForumPost> comments;

    public AdviceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the layout's children exist before inject looks them
        // up by id.
        LayoutInflater.from(context).inflate(R.layout.advice_detail_view, this);
        ButterKnife.inject(this);
    }

    /**
     * With index -1 the comment and its divider are appended; otherwise the comment goes to index
     * and the divider to index + 1, so each comment is directly followed by its divider. Example:
     * inserting at 0 into [c1, d1] gives [c, d, c1, d1].
     */
    final void addCommentView(LFForumPost comment, int index) {
        UserCommentView commentView = new UserCommentView(getContext());
        commentView.setPadding(ViewUtils.dpToPx(15.0F), ViewUtils.dpToPx(10.0F),
            ViewUtils.dpToPx(15.0F), ViewUtils.dpToPx(8.0F));
        commentView.setComment(comment);
        commentView.setOnLongClickListener(this);
        if (index != -1) {
            commentContainer.addView(commentView, index);
        } else {
            commentContainer.addView(commentView);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelOffset(R.dimen.divider_size)
        );
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#e3e3e3"));
        if (index != -1) {
            commentContainer.addView(divider, index + 1, layoutParams);
        } else {
            commentContainer.addView(divider, layoutParams);
        }
    }

    /**
     * Because of the comment-then-divider order the last child is the trailing divider, so hiding
     * it ends the list without a line; nothing happens when the container is empty.
     */
    final void hideLastCommentSeparator() {
        View lastCommentSeparator = commentContainer.getChildAt(commentContainer.getChildCount() - 1);
        if (lastCommentSeparator != null) {
            lastCommentSeparator.setVisibility(GONE);
        }
    }

    public final ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Reads the current count from the text of commentCountView, taking empty text as 0, and
     * inserts the new comment at the top. When the count was 0 the new comment's divider is the
     * last child and gets hidden; for example, empty text becomes "1" with one comment and no
     * trailing divider.
     */
    public final void addComment(LFForumPost comment) {
        String commentCountText = commentCountView.getText().toString();
        int commentCount = 0;
        if (!TextUtils.isEmpty(commentCountText)) {
            commentCount = Integer.parseInt(commentCountText);
        }
        commentHeaderView.setVisibility(VISIBLE);
        commentCountView.setText(String.valueOf(commentCount + 1));
        addCommentView(comment, 0);
        if (commentCount == 0) {
            hideLastCommentSeparator();
        }
    }

    /**
     * Returns false, so the long click is not reported as consumed; entry must already be set.
     */
    public final boolean onReviewLongClick(View view) {
        if (longClickPostListener != null) {
            longClickPostListener.onLongClickPost(view, entry.review);
        }
        return false;
    }

    public final void onTellerClick() {
        if (tellerClickListener != null) {
            tellerClickListener.onTellerClick(entry.service_code);
        }
    }

    /**
     * Expects a comment view from commentContainer. The count text drops by one, and the header is
     * hidden once the count reaches 0 or when the text was empty.
     */
    public final void removeComment(View view) {
        int viewIndex = commentContainer.indexOfChild(view);
        commentContainer.removeView(view);
        // the divider that followed the comment has moved into its index
        commentContainer.removeViewAt(viewIndex);
        String commentCountText = commentCountView.getText().toString();
        int commentCount = 0;
        if (!TextUtils.isEmpty(commentCountText)) {
            commentCount = Integer.parseInt(commentCountText) - 1;
        }
        commentCountView.setText(String.valueOf(commentCount));
        if (commentCount > 0) {
            commentHeaderView.setVisibility(VISIBLE);
        } else {
            commentHeaderView.setVisibility(GONE);
        }
    }

    public final void hideReview() {
        reviewContainer.setVisibility(GONE);
    }

    /**
     * Works in two modes: while comments still holds the first page, the first tap appends its
     * items from index 4 on, since the first four are already shown, and drops the list; later
     * taps fetch the next page from commentSession and append it. In both modes, once no further
     * page exists, the button is hidden, the bottom corner is shown and the final divider is
     * hidden.
     */
    public final void onShowMoreCommentsButtonClick() {
        Context context = getContext();
        if (context instanceof Activity) {
            GA.trackEvent((Activity) context, Category.LIKED_COMMENT_MORE, Action.TAP);
        }
        if (comments != null) {
            for (int i = 4; i < comments.size(); i++) {
                addCommentView(comments.get(i), -1);
            }
            comments.clear();
            comments = null;
            if (!commentSession.hasNextPage()) {
                showMoreCommentsButton.setVisibility(GONE);
                bottomRadiusView.setVisibility(View.VISIBLE);
                hideLastCommentSeparator();
            }
        } else {
            moreCommentsProgressBar.setVisibility(VISIBLE);
            // A request starts only when none is running and another page exists, so repeated taps
            // do not load the same page twice.
            if (!commentSession.isLoading() && commentSession.hasNextPage()) {
                commentSession.nextPage().request(new Session.ResponseListener() {
                    @Override
                    public void onResponse(Session session, Response response) {
                        moreCommentsProgressBar.setVisibility(GONE);
                        ForumEntryCommentListResult result = response.getResult(ForumEntryCommentListResult.class);
                        for (LFForumPost comment : result.comments) {
                            addCommentView(comment, -1);
                        }

                        if (!commentSession.hasNextPage()) {
                            showMoreCommentsButton.setVisibility(GONE);
                            bottomRadiusView.setVisibility(View.VISIBLE);
                            hideLastCommentSeparator();
                        }
                    }
                });
            }
        }
    }

    /**
     * Restores the height measured during setAdvice's first layout; the button that calls this
     * becomes visible only after that value is set.
     */
    public final void showAllContent() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams.height = contentFullHeight;
        moreLookButton.setVisibility(View.GONE);
        moreLookMaskView.setVisibility(View.GONE);
    }

    /**
     * Restores the review height measured in setReview's first layout, then removes the mask and
     * button.
     */
    public final void onShowMoreReviewButtonClick() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reviewContentView.getLayoutParams();
        layoutParams.height = reviewFullHeight;
        reviewMoreLookMaskView.setVisibility(View.GONE);
        reviewMoreLookButton.setVisibility(View.GONE);
    }

    public final void onDivineByTellerClick() {
        if (divineListener != null) {
            divineListener.onDivine();
        }
    }

    /**
     * Only comment views get this listener, so the cast holds; returning false leaves the long
     * click unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {
        if (longClickPostListener != null) {
            longClickPostListener.onLongClickPost(view, ((UserCommentView) view).getComment());
        }

        return false;
    }

    /**
     * Must run before the other entry-based methods; calling it again replaces the content blocks,
     * because contentContainer is emptied first.
     */
    public void setAdvice(final LFForumEntry entry, LFForumImageList images) {
        this.entry = entry;
        LFForumPost post = entry.advice;
        if (entry.advice.actor.hasImage()) {
            tellerIconView.setImageUrl(entry.advice.actor.image_url, LFApplication.getImageLoader());
        }
        tellerNameView.setText(entry.advice.actor.name);
        divineByTellerNameView.setText(entry.advice.actor.name);
        List<String> requiredFields = entry.method.required_param.getRequiredFiledsName(getContext());
        requiredParamView.setText(StringUtils.join(requiredFields, "、"));
        advicePostTimeView.setText(entry.getRelativeAdvicedAt(getContext()));

        contentContainer.removeAllViews();
        // the content is split at [[key]] markers; each marker is followed by the image of that key
        Matcher imageMatcher = Pattern.compile("\\[\\[([^\\]]+)\\]\\]").matcher(post.content);
        // Splitting on the same pattern yields the text between markers, so after each part the
        // next matcher hit is the marker that followed it. Example: "a[[x]]b" gives parts "a" and
        // "b"; after "a" the match x adds image x, and after "b" there is no match.
        String[] splitContentParts = post.content.split("\\[\\[([^\\]]+)\\]\\]", -1);
        for (String splitPart : splitContentParts) {
            AnchorClickableTextView contentView = new AnchorClickableTextView(getContext());
            contentView.setAnchorStyle(0);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            contentView.setLineSpacing(ViewUtils.dpToPx(6.0F), 1.0f);
            contentView.setTextColor(0xCC010101);
            contentView.setAnchorStyle(R.style.AnchorStyle);
            contentView.setText(splitPart.trim());
            // Consumes move events so the text view does not act on drags, while other events pass
            // through.
            contentView.setOnTouchListener(new OnTouchListener() {
                @SuppressWarnings("deprecation")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return false;
                }
            });
            contentContainer.addView(contentView);
            if (imageMatcher.find()) {
                LFForumImage image = images.getFrom(imageMatcher.group(1));
                // A key with no image in images leaves only the text for that part.
                if (image == null) {
                    continue;
                }
                final NetworkImageView imageView = new NetworkImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(NetworkImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setImageUrl(image.url, LFApplication.getImageLoader());
                // Runs after the view is laid out and its width is known, making the image square;
                // the height check below counts images the same way.
                imageView.post(new Runnable() {
                    @Override
                    @SuppressWarnings("deprecation")
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = imageView.getWidth();
                    }
                });
                contentContainer.addView(imageView);
            }
        }

        // Measures the content once, after the first layout, to decide whether to cut it short.
        final ViewTreeObserver viewTreeObserver = contentContainer.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // Removes itself so the check runs only on the first layout; before Jelly Bean the
                // older method name is used.
                if (viewTreeObserver.isAlive()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    } else {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
                // images are counted as square, since they get their height only after layout
                int imageCount = 0;
                for (int i = 0; i < contentContainer.getChildCount(); i++) {
                    if (contentContainer.getChildAt(i) instanceof NetworkImageView) {
                        imageCount++;
                    }
                }
                int maxHeight = ViewUtils.dpToPx(418.0F);
                // Example: on a screen where 418 dp is 836 px, a container 300 px tall and 720 px
                // wide with one image counts as 1020 px. That exceeds the limit, so 1020 is saved
                // for showAllContent, and the container is cut to the limit plus 5 dp with the
                // mask and button shown.
                int contentHeight = contentContainer.getHeight() + (imageCount * contentContainer.getWidth());
                if (contentHeight > maxHeight) {
                    contentFullHeight = contentHeight;
                    ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
                    layoutParams.height = maxHeight + ViewUtils.dpToPx(5.0F);

                    moreLookMaskView.setVisibility(View.VISIBLE);
                    moreLookButton.setVisibility(View.VISIBLE);
                }
            }
        });
        if (entry.hasReview()) {
            setReview(entry.review, entry.review_rate);
        }
        // The shortcut is hidden when the service takes no entries, when the viewer owns the
        // entry, or when shortcuts are off. Otherwise its bottom padding is 4 dp when nothing
        // follows it (no review and no comments) and 7 dp when something does.
        if (!entry.service.can_entry || entry.is_owner || !entry.service.can_shortcut) {
            divineByTellerContainer.setVisibility(View.GONE);
        } else {
            if (!entry.hasReview() && entry.comment_count == 0) {
                divineByTellerInner.setPadding(ViewUtils.dpToPx(16.0F), ViewUtils.dpToPx(19.0F),
                    ViewUtils.dpToPx(16.0F), ViewUtils.dpToPx(4.0F));
            } else {
                divineByTellerInner.setPadding(ViewUtils.dpToPx(16.0F), ViewUtils.dpToPx(19.0F),
                    ViewUtils.dpToPx(16.0F), ViewUtils.dpToPx(7.0F));
            }
        }

        if (entry.comment_count > 0) {
            commentCountView.setText(String.valueOf(entry.comment_count));
            // Asks for up to 30 comments per page; the response shows the first four and keeps the
            // whole page in comments for the show-more button.
            commentSession = FortuneClient.forumEntryCommentList(entry.entry_id);
            commentSession.addParam("rows", "30");
            commentSession.request(new Session.ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    commentHeaderView.setVisibility(VISIBLE);
                    comments = response.getResult(ForumEntryCommentListResult.class).comments;
                    int showingCommentCount = Math.min(4, comments.size());
                    for (int i = 0; i < showingCommentCount; i++) {
                        addCommentView(comments.get(i), -1);
                    }

                    // With more than four comments the show-more button forms the list's bottom
                    // edge; otherwise the list ends at its last comment without a divider.
                    if (comments.size() > 4) {
                        showMoreCommentsButton.setVisibility(VISIBLE);
                        bottomRadiusView.setVisibility(GONE);
                    } else {
                        hideLastCommentSeparator();
                    }
                }
            });
        }
        // Runs before the comment response arrives, so a later response with more than four
        // comments hides it again.
        bottomRadiusView.setVisibility(View.VISIBLE);
    }

    public void setOnDivineListener(OnDivineListener listener) {
        this.divineListener = listener;
    }

    public void setOnLongClickPostListener(OnLongClickPostListener listener) {
        this.longClickPostListener = listener;
    }

    public void setOnTellerClickListener(final OnTellerClickListener listener) {
        this.tellerClickListener = listener;
    }

    /**
     * Writes the review back into entry so onReviewLongClick reports the current one, which means
     * entry must be set. As with the content, a review taller than 418 dp after its first layout
     * is cut to 418 dp plus 5 dp, and its full height is saved for onShowMoreReviewButtonClick.
     */
    public void setReview(LFForumPost review, int rating) {
        entry.review = review;
        entry.review_rate = rating;
        reviewContainer.setVisibility(View.VISIBLE);
        reviewUserIconView.setImageUrl(review.actor.image_url, LFApplication.getImageLoader());
        reviewRatingBar.setRating(rating);
        reviewUserNameView.setText(review.actor.name);
        reviewContentView.setText(review.content);
        final ViewTreeObserver viewTreeObserver = reviewContentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (viewTreeObserver.isAlive()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    } else {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }

                int maxHeight = ViewUtils.dpToPx(418.0F);
                if (reviewContentView.getHeight() > maxHeight) {
                    reviewFullHeight = reviewContentView.getHeight();
                    ViewGroup.LayoutParams layoutParams = reviewContentView.getLayoutParams();
                    layoutParams.height = maxHeight + ViewUtils.dpToPx(5.0F);

                    reviewMoreLookMaskView.setVisibility(View.VISIBLE);
                    reviewMoreLookButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Full heights measured after the first layout; they stay 0 until the content or review proves
     * taller than the limit.
     */
    int contentFullHeight;
    int reviewFullHeight;

    public interface OnDivineListener {
        void onDivine();
    }

    /**
     * Receives the long-pressed view and its post, which is either a comment or the entry's
     * review.
     */
    public interface OnLongClickPostListener {
        void onLongClickPost(View view, LFForumPost post);
    }

    /**
     * Receives the entry's service_code when the teller's icon or name is tapped.
     */
    public static interface OnTellerClickListener {
        void onTellerClick(String pServiceCode);
    }
}
