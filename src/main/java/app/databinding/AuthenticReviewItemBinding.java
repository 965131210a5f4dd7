/*
 * Binds one AuthenticItemReview to a review row: rating bar, item name, age group, body, created
 * date, gender and nickname, each hidden when its value is missing. setReview marks bit 0 and
 * requests a rebind. executeBindings takes and clears the flags and derives every text, visibility
 * and leading drawable from the review. It writes all of them whenever bit 0 or the initial bit 1
 * is set. Nothing is observed, so a review object changed in place is shown again only after
 * setReview or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.ContextResources;
import app.ui.dimen.DateFormatter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractReviewKt;
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup;

public class AuthenticReviewItemBinding extends ReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The Space at slot 8 is mapped by id only and gets no bound value.
        sViewsWithIds.put(R.id.top_guideline, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: review, bit 1: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Maps 9 slots: the root at 0, seven bound views at 1 to 7, and the guideline Space at 8.
     */
    public AuthenticReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 1, which both the one-time rating bar setup and the data update test, so the
     * next pass does both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so change notifications are never handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 16 is accepted; other ids return false, and a value of another type fails
     * the cast.
     */
    @Override
    public boolean setVariable(           int variableId, @Nullable Object variable        ) {
        boolean variableSet = false;
        switch (variableId) {
            case 16:
                setReview((AuthenticItemReview) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    @Override
    public void setReview(@Nullable AuthenticItemReview review) {
        this.review = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock before the pass, then writes views only when bit 0
     * or bit 1 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final AuthenticItemReview review = this.review;
        long reviewFlags = dirtyFlags & 0x3L;
        String createdDate;
        Drawable genderDrawable;
        int ageGroupVisibility;
        float rating;
        int ratingVisibility;
        String ageGroupText;
        String nickname;
        int itemNameVisibility;
        boolean notUnder10;
        int nicknameVisibility;
        String content;
        String itemName;
        int contentVisibility;
        boolean hasGender;
        int genderVisibility;
        String genderText;
        if (reviewFlags != 0L) {
            Gender gender;
            Integer reviewRating;
            long createdAt;
            ReviewAgeGroup ageGroup;
            if (review != null) {
                gender = review.getGender();
                itemName = review.getItemName();
                content = review.getContent();
                createdAt = review.getCreatedAt();
                reviewRating = review.getRating();
                ageGroup = review.getAgeGroup();
                nickname = review.getNickname();
            } else {
                createdAt = 0L;
                ageGroup = null;
                gender = null;
                itemName = null;
                content = null;
                reviewRating = null;
                nickname = null;
            }
            // The rating flag is computed from the whole review, which may be null, not from the
            // rating value read below.
            boolean ratingVisible = AbstractReviewKt.getRatingVisible(review);
            if (reviewFlags != 0L) {
                dirtyFlags |= ratingVisible ? 0x200L : 0x100L;
            }
            if (gender != null) {
                genderText = gender.getText();
            } else {
                genderText = null;
            }
            // The gender view is shown only when the review has any gender at all.
            hasGender = gender != null;
            // TextUtils.isEmpty treats null and zero-length text alike, so either one hides the
            // item name view; the same applies to content and nickname below.
            boolean itemNameEmpty = TextUtils.isEmpty(itemName);
            boolean contentEmpty = TextUtils.isEmpty(content);
            // A null review leaves createdAt at 0, which is still formatted with the
            // review_created_date_format pattern.
            createdDate = DateFormatter.format(createdAt, getRoot().getContext().getString(R.string.review_created_date_format));
            // safeUnbox turns a null rating into 0. Example: a rating of 4 becomes 4.0F and shows
            // four of five stars, while null shows zero stars.
            int ratingInt = safeUnbox(reviewRating);
            // A null age group also counts as not UNDER10. The age group view then stays visible
            // with null text, and both leading drawables are still applied.
            notUnder10 = ageGroup != ReviewAgeGroup.UNDER10;
            boolean nicknameEmpty = TextUtils.isEmpty(nickname);
            ratingVisibility = ratingVisible ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasGender ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= itemNameEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= contentEmpty ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (notUnder10) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= nicknameEmpty ? 0x2000L : 0x1000L;
            }
            ageGroupText = ageGroup != null ? ageGroup.getText() : null;
            genderVisibility = hasGender ? View.VISIBLE : View.GONE;
            itemNameVisibility = itemNameEmpty ? View.GONE : View.VISIBLE;
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            Float ratingValue = (float) ratingInt;
            // The gender text gets the leading drawable only when the age group is shown before
            // it.
            genderDrawable = notUnder10 ? ContextResources.getDrawable(this.countText.getContext(), R.drawable.drawable_connect_review_item) : null;
            ageGroupVisibility = notUnder10 ? View.VISIBLE : View.GONE;
            nicknameVisibility = nicknameEmpty ? View.GONE : View.VISIBLE;
            rating = safeUnbox(ratingValue);
        } else {
            rating = 0.0F;
            ageGroupText = null;
            createdDate = null;
            ageGroupVisibility = View.VISIBLE;
            genderDrawable = null;
            genderText = null;
            genderVisibility = View.VISIBLE;
            itemNameVisibility = View.VISIBLE;
            ratingVisibility = View.VISIBLE;
            notUnder10 = false;
            content = null;
            contentVisibility = View.VISIBLE;
            itemName = null;
            nicknameVisibility = View.VISIBLE;
            hasGender = false;
            nickname = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        Drawable dateDrawable;
        if (bindFlags != 0L) {
            // the date gets the leading drawable when either gender or age group is shown before it
            if (notUnder10) {
                hasGender = true;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= hasGender ? 0x80L : 0x40L;
            }
            if (hasGender) {
                dateDrawable = ContextResources.getDrawable(this.helpfulText.getContext(), R.drawable.drawable_connect_review_item);
            } else {
                dateDrawable = null;
            }
        } else {
            dateDrawable = null;
        }
        // Initial pass only: five stars in half-star steps.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5F);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The views are used by value, not by name: authorText shows the item name, dateText
            // the age group, helpfulText the created date, countText the gender, and menuText the
            // nickname.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.authorText, itemName);
            this.authorText.setVisibility(itemNameVisibility);
            TextViewBindingAdapter.setText(this.dateText, ageGroupText);
            this.dateText.setVisibility(ageGroupVisibility);
            TextViewBindingAdapter.setText(this.bodyText, content);
            this.bodyText.setVisibility(contentVisibility);
            TextViewBindingAdapter.setDrawableStart(this.helpfulText, dateDrawable);
            TextViewBindingAdapter.setText(this.helpfulText, createdDate);
            TextViewBindingAdapter.setDrawableStart(this.countText, genderDrawable);
            TextViewBindingAdapter.setText(this.countText, genderText);
            this.countText.setVisibility(genderVisibility);
            TextViewBindingAdapter.setText(this.menuText, nickname);
            this.menuText.setVisibility(nicknameVisibility);
        }
    }

    /**
     * Slot order matches the super constructor: the rating bar at 7, then the text views, and the
     * Space at 8.
     */
    private AuthenticReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objectBindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) objectBindings[7]
            , (android.widget.TextView) objectBindings[2]
            , (android.widget.Space) objectBindings[8]
            , (android.widget.TextView) objectBindings[4]
            , (android.widget.TextView) objectBindings[1]
            , (android.widget.TextView) objectBindings[6]
            , (android.widget.TextView) objectBindings[5]
            , (android.widget.TextView) objectBindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objectBindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        this.helpfulText.setTag(null);
        this.countText.setTag(null);
        this.menuText.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

}
