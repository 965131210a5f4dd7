/*
 * Renders one forum consultation entry as a vertical card and handles like/unlike toggling, share
 * taps and keyword taps. The constructor inflates the layout and binds the child views through
 * ButterKnife, so every view field is set before setEntry runs. setEntry(LFForumEntry) fills the
 * card and builds one tag view per keyword. On the first global layout it clips content taller
 * than 418dp and records fullHeight so showAllContent can restore it. Like taps run one of two
 * lazily created sessions, and onResponse flips entry.is_liked and steps the count read back from
 * likeCountView's text.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.TagCloudLayout;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class EntryDetailView extends LinearLayout implements ImageLoader.ImageListener, Session.ResponseListener {

    TextView categoryNameView;

    ImageView userIconView;

    TextView postUserNameView;

    TextView ageAndGenderView;

    TextView postTimeView;

    TextView entryContentView;

    ViewGroup keywordWrapper;

    TagCloudLayout keywordContainer;

    TextView likeCountView;

    ImageView likeIconView;

    ViewGroup actionContainer;

    TextView moreLookButton;

    ImageView moreLookMaskView;

    ViewGroup likeButtonContainer;

    /**
     * Set only by setEntry(LFForumEntry) and null until then; isLiked treats null as not liked,
     * and clickLikeButton then sends nothing.
     */
    LFForumEntry entry;

    private OnShareListener shareListener;

    private OnLikeListener likeListener;

    /**
     * Created together with likeSession on the first like tap and reused afterwards, bound to the
     * entry and post ids current on that tap.
     */
    private Session unlikeSession;

    private Session likeSession;

    OnKeywordClickListener keywordClickListener;

    /**
     * Pixel height of the content before clipping; assigned only when the content exceeded the
     * limit, otherwise it stays 0.
     */
    int fullHeight;

    /**
     * Makes the global layout listener act only once; it stays registered, so later layout passes
     * call it again but do nothing.
     */
    boolean layoutMeasured = false;

    public EntryDetailView(Context context) {
        this(context, null);
    }

    public EntryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this as parent, so the layout's children attach directly to this view;
        // ButterKnife.inject must follow because it looks the fields up among them.
        LayoutInflater.from(context).inflate(2130903224, this);
        ButterKnife.inject(this);
        setBackgroundResource(2130838005);
        setOrientation(LinearLayout.VERTICAL);
        // Padding is 15dp left and top, 17dp right and 2dp bottom, and is applied only outside
        // edit mode.
        if (!isInEditMode()) {
            int padding = ViewUtils.dpToPx(15f);
            int paddingRight = ViewUtils.dpToPx(17f);
            int paddingBottom = ViewUtils.dpToPx(2f);
            setPadding(padding, padding, paddingRight, paddingBottom);
        }
        // Index 0 of the EntryDetailView styleable is read as a flag, and true hides the
        // like/share row; with null attrs, as from the one-argument constructor, the default false
        // applies.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EntryDetailView);
        boolean hideActions = array.getBoolean(0, false);
        array.recycle();
        if (hideActions) {
            actionContainer.setVisibility(GONE);
        }
    }

    /**
     * Chooses one icon, count color and button background for liked and another set for not liked,
     * following isLiked.
     */
    private void updateLikeState() {
        if (isLiked()) {
            likeIconView.setImageResource(2130837898);
            likeCountView.setTextColor(0xFFF71010);
            likeButtonContainer.setBackgroundResource(2130838018);
        } else {
            likeIconView.setImageResource(2130837899);
            likeCountView.setTextColor(0xFFA0A0A0);
            likeButtonContainer.setBackgroundResource(2130838017);
        }
    }

    public final boolean isLiked() {
        return entry != null && entry.is_liked;
    }

    /**
     * Parses the displayed count; empty or non-numeric text, as before any setEntry, yields 0
     * instead of an exception.
     */
    public final int getLikeCount() {
        int count = 0;
        try {
            count = Integer.parseInt(likeCountView.getText().toString());
        } catch (NumberFormatException ef) {
            // ignore
        }
        return count;
    }

    public final void share() {
        if (shareListener != null) {
            shareListener.onShare();
        }
    }

    /**
     * Resets the content height to the unclipped fullHeight and hides the more button and mask. It
     * also shows the keyword row that clipping hid. It needs entry set and the content view's
     * params to be RelativeLayout params.
     */
    public final void showAllContent() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) entryContentView
                .getLayoutParams();
        lp.height = fullHeight;
        moreLookButton.setVisibility(GONE);
        moreLookMaskView.setVisibility(GONE);
        if (entry.hasKeywords()) {
            keywordWrapper.setVisibility(VISIBLE);
        }
    }

    /**
     * likeListener is told first, even when entry is null. A request starts only when neither
     * session is loading, so taps made while waiting are dropped; is_liked picks unlike or like,
     * and the result arrives in onResponse(Session, Response).
     */
    public final void clickLikeButton() {
        if (likeListener != null) {
            likeListener.onLike();
        }
        if (entry != null) {
            if (likeSession == null) {
                likeSession = FortuneClient.likeEntry(entry.entry_id, entry.consultation.post_id);
                unlikeSession = FortuneClient.unlikeEntry(entry.entry_id, entry.consultation.post_id);
            }
            if (!likeSession.isLoading() && !unlikeSession.isLoading()) {
                if (entry.is_liked) {
                    unlikeSession.execute(this);
                } else {
                    likeSession.execute(this);
                }
            }
        }
    }

    /**
     * Falls back to the default user icon when a load reports an error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        userIconView.setImageResource(2130837794);
    }

    /**
     * Volley's ImageLoader can call this at once with a null bitmap before the load finishes,
     * which leaves the icon empty until the second call brings the bitmap.
     */
    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        userIconView.setImageBitmap(response.getBitmap());
    }

    /**
     * The answering session sets the direction: like sets is_liked and adds one, unlike clears it
     * and subtracts one, so a shown 4 becomes 5 after a like. Unlike getLikeCount, non-numeric
     * count text makes parseInt throw here.
     */
    @Override
    public void onResponse(Session s, Response res) {
        int count = Integer.parseInt(likeCountView.getText().toString());
        if (s == likeSession) {
            entry.is_liked = true;
            likeCountView.setText(String.valueOf(++count));
        } else if (s == unlikeSession) {
            entry.is_liked = false;
            likeCountView.setText(String.valueOf(--count));
        }

        updateLikeState();
    }

    /**
     * Requires entry.category, consultation and consultation.actor to be non-null. The icon loads
     * asynchronously with this as the listener.
     */
    public void setEntry(LFForumEntry e) {
        entry = e;
        categoryNameView.setText(getContext().getString(
                2131034667, entry.category.name));
        if (entry.consultation.actor.hasImage()) {
            LFApplication.getImageLoader().get(entry.consultation.actor.image_url, this);
        } else {
            userIconView.setImageResource(2130837794);
        }
        postUserNameView.setText(entry.consultation.actor.name);
        entryContentView.setText(entry.consultation.content);
        postTimeView.setText(entry.consultation.getRelativePostedAt(getContext()));
        String ageAndGender = entry.consultation.actor.getAgeGroupAndGender(getContext());
        // An empty age/gender string hides its view; the other branch only sets text.
        if (TextUtils.isEmpty(ageAndGender)) {
            ageAndGenderView.setVisibility(GONE);
        } else {
            ageAndGenderView.setText(ageAndGender);
        }

        // The like/share row is shown only for public entries that have advice; otherwise it keeps
        // the visibility set by the layout or the constructor flag.
        if (entry.is_public && entry.hasAdvice()) {
            likeCountView.setText(String.valueOf(entry.like_count));
            updateLikeState();
            actionContainer.setVisibility(VISIBLE);
        }

        // Each keyword gets a styled TextView, ellipsized to a length read from an integer
        // resource, that reports the keyword to keywordClickListener on click. Tags are appended
        // after any already in keywordContainer.
        if (entry.hasKeywords()) {
            for (final String keyword : entry.keyword_tags) {
                TextView tag = new TextView(getContext(), null,
                        2130771971);
                tag.setBackgroundResource(2130837987);
                tag.setTextColor(0xFF000000);
                tag.setText(StringUtils.ellipsize(keyword,
                        getResources().getInteger(2131492872)));
                tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                tag.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (keywordClickListener != null) {
                            keywordClickListener.onKeywordClick(keyword);
                        }
                    }

                });
                keywordContainer.addView(tag);
            }
        }

        // On the first layout, long content is cut down and a "more" button is shown
        entryContentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (!layoutMeasured) {
                            layoutMeasured = true;
                            int maxHeight = ViewUtils.dpToPx(418f);
                            // For example, content measuring 500dp exceeds 418dp, so fullHeight
                            // keeps the 500dp pixel height and the view is set to 423dp. The mask
                            // and more button appear and the keywords stay hidden until
                            // showAllContent.
                            if (entryContentView.getHeight() > maxHeight) {
                                fullHeight = entryContentView.getHeight();
                                ViewGroup.LayoutParams lp = entryContentView.getLayoutParams();
                                lp.height = maxHeight + ViewUtils.dpToPx(5f);
                                moreLookMaskView.setVisibility(VISIBLE);
                                moreLookButton.setVisibility(VISIBLE);
                                keywordWrapper.setVisibility(GONE);
                            } else if (entry.hasKeywords()) {
                                keywordWrapper.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Fills only the header and content from a pack and blanks the post time. entry is left
     * unchanged, and no keywords, like state or clipping are set up.
     */
    public void setEntry(ForumEntryPack pack) {
        categoryNameView.setText(getContext().getString(
                2131034667, pack.category.name));
        if (TextUtils.isEmpty(pack.profile.image_url)) {
            userIconView.setImageResource(2130837794);
        } else {
            LFApplication.getImageLoader().get(pack.profile.image_url, this);
        }
        postUserNameView.setText(pack.profile.nickname);
        postTimeView.setText("");
        entryContentView.setText(pack.content);
        String ageAndGender = pack.profile.getAgeGroupAndGenderName(getContext());
        if (TextUtils.isEmpty(ageAndGender)) {
            ageAndGenderView.setVisibility(GONE);
        } else {
            ageAndGenderView.setText(ageAndGender);
        }
    }

    public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
        keywordClickListener = onKeywordClickListener;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        likeListener = onLikeListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        shareListener = onShareListener;
    }

    public interface OnKeywordClickListener {

        public abstract void onKeywordClick(String keyword);

    }

    /**
     * Called on every like tap before any request is considered, whether or not one is then sent.
     */
    public interface OnLikeListener {

        public abstract void onLike();

    }

    public interface OnShareListener {

        public abstract void onShare();
    }

}
