/*
 * Renders a recommended expert card from one TalkExpert: a circle-cropped photo, an optional new
 * badge, the name, and a rating line with the review count. setExpert marks bit 0x1 and requests a
 * rebind. executeBindings derives every view value from the expert in one block and applies them
 * all when that bit or the full-rebind bit 0x2 is set. An online status switches the card to a
 * special background and padding. A review count of zero hides the rating icon and text but keeps
 * their space.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.NumberFormatter;

public class RecommendExpertItemBinding extends ExpertItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView profileImageView;
    private final ImageView newBadgeView;

    public RecommendExpertItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Six slots: 0 is the root card, 1 the photo, 2 the new badge, 3 the name, 4 the rating
        // icon and 5 the rating text; the photo and badge are held here and the rest by the
        // parent.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private RecommendExpertItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.ratingIcon.setTag(null);
        this.profileImageView = (ImageView) bindings[1];
        this.profileImageView.setTag(null);
        this.newBadgeView = (ImageView) bindings[2];
        this.newBadgeView.setTag(null);
        this.nameText.setTag(null);
        this.ratingText.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setExpert((TalkExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpert(TalkExpert expert) {
        this.expert = expert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkExpert expert = this.expert;
        long expertFlags = dirtyFlags & 0x3L;
        com.bumptech.glide.request.RequestOptions imageOptions;
        String expertName;
        String selriRoURL;
        Drawable newBadgeDrawable;
        int ratingVisibility;
        float dimension;
        String ratingLabel;
        Drawable backgroundDrawable;

        if (expertFlags != 0) {
            imageOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            Double rating;
            int reviewCount;
            boolean isNew;
            TalkExpertStatus status;
            // A null expert falls back to no name, no photo URL, a null rating, zero reviews, no
            // status and not new, so the card renders with offline styling and a hidden rating.
            if (expert != null) {
                expertName = expert.getExpertName();
                rating = expert.getRating();
                selriRoURL = expert.getSelriRoURL();
                reviewCount = expert.getReviewCount();
                status = expert.getStatus();
                isNew = expert.getNew();
            } else {
                isNew = false;
                status = null;
                expertName = null;
                rating = null;
                selriRoURL = null;
                reviewCount = 0;
            }
            if (expertFlags != 0) {
                dirtyFlags |= isNew ? 0x8L : 0x4L;
            }
            // safeUnbox maps a null rating to 0.0 before it is formatted.
            double ratingValue = ViewDataBinding.safeUnbox(rating);
            boolean hasReviews = reviewCount > 0;
            String reviewCountText = NumberFormatter.formatCount(reviewCount);
            // Only the ONLINE status counts; any other status, or null, gets the plain styling.
            boolean isOnline = status == TalkExpertStatus.ONLINE;
            newBadgeDrawable = isNew ? AppCompatResources.getDrawable(this.newBadgeView.getContext(), R.drawable.ic_new_avatar) : null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasReviews ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOnline) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            String ratingText = NumberFormatter.formatRating(ratingValue);
            // rating views are hidden but keep their space when there are no reviews
            ratingVisibility = hasReviews ? View.VISIBLE : View.INVISIBLE;
            // Online cards get the dedicated background drawable and the immediate-padding
            // dimension; others get no background and the zero dimension, which
            // ViewBindingAdapter.setPadding applies to all four sides.
            backgroundDrawable = isOnline ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_recommend_talk_expert_item) : null;
            dimension = this.rootLayout.getResources()
                    .getDimension(isOnline ? R.dimen.talk_recommend_expert_immedialate : R.dimen.zero);
            // Example: if formatRating gives "4.5" and formatCount gives "12", the label reads
            // "4.5 (12)"; with no reviews the label is still built but shown invisibly.
            ratingLabel = String.format("%s (%s)", ratingText, reviewCountText);
        } else {
            // These defaults are never applied, because the apply block below uses the same mask
            // that would have sent control into the branch above.
            dimension = 0.0F;
            newBadgeDrawable = null;
            ratingLabel = null;
            backgroundDrawable = null;
            imageOptions = null;
            expertName = null;
            ratingVisibility = View.VISIBLE;
            selriRoURL = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
            ViewBindingAdapter.setPadding(this.rootLayout, dimension);
            // The icon and the text share ratingVisibility, so they appear and hide together.
            this.ratingIcon.setVisibility(ratingVisibility);
            ImageBinder.load(this.profileImageView, selriRoURL, imageOptions, 0);
            // The badge is drawn as the view's background, so a non-new expert gets a null
            // background and no badge.
            ViewBindingAdapter.setBackground(this.newBadgeView, newBadgeDrawable);
            TextViewBindingAdapter.setText(this.nameText, expertName);
            TextViewBindingAdapter.setText(this.ratingText, ratingLabel);
            this.ratingText.setVisibility(ratingVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
