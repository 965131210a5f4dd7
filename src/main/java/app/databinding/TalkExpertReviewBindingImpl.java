/*
 * Shows one review in a row: executeBindings copies the review's rating, author, content,
 * counselling type and creation date into the views. setReview and invalidateAll only set a dirty
 * bit and ask for a rebind, and the next executeBindings takes and clears those bits under the
 * object's lock before it reads the review once. Bit 0x1 marks a new review and 0x2 a full
 * refresh, and either one rewrites all five views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview;

/**
 * Binds one review of a talk expert: rating, reviewer, review text and counselling channel.
 */
public class TalkExpertReviewBindingImpl extends TalkExpertReviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * right away.
     */
    private long mDirtyFlags = -1L;

    public TalkExpertReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: the root at index 0 and the seven child views at 1 to 7, in the
        // order the other constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TalkExpertReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RatingBar) bindings[1]
            , (Space) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.spacer.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.contentView.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no review is ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 67 is the review; any other id is refused and reported with false.
        if (67 == variableId) {
            setReview((TalkExpertReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable TalkExpertReview review) {
        this.review = review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 67 is announced to property listeners after the field is stored.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a setReview that runs after this point
            // sets its bit again and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        TalkExpertReview review = this.review;
        String reviewAuthor = null;
        String reviewContent = null;
        String reviewCounselingType = null;
        String reviewCreatedAt = null;
        float reviewRating = 0f;
        // 0x3 covers both bits. For example, flags of 0x1 after setReview give 0x1 & 0x3 = 1, so
        // the views update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null review the text views get null and the rating bar gets 0.
            if (review != null) {
                reviewAuthor = review.getAuthor();
                reviewContent = review.getContent();
                reviewCounselingType = String.valueOf(review.getCounselingType());
                // getCreatedAt is taken as milliseconds since the epoch and formatted with the
                // default date style of the device's default locale and time zone.
                reviewCreatedAt = java.text.DateFormat.getDateInstance().format(new java.util.Date(review.getCreatedAt()));
                reviewRating = review.getRating();
            }
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            TextViewBindingAdapter.setText(this.nameView, reviewAuthor);
            TextViewBindingAdapter.setText(this.contentView, reviewContent);
            TextViewBindingAdapter.setText(this.titleView, reviewCounselingType);
            TextViewBindingAdapter.setText(this.dateView, reviewCreatedAt);
        }
    }

    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
    flag mapping end*/
}
