/*
 * Binds one TalkExpertReview to a row of text views and a rating bar. setReview stores the review
 * and marks bit 1, and invalidateAll marks bit 2. When either bit is set, executeBindings reads
 * all review fields once, derives texts, drawables and visibilities, and writes them to the views.
 * The view fields show other data than their names suggest: titleView shows the age group,
 * dateView the content, contentView the formatted creation date, nameView the gender, and
 * countView the author with the counseling type icon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractReviewKt;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup;
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel;
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview;
import app.ui.dimen.DateFormatter;

public class ReviewItemBinding2 extends TalkExpertReviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        // Only the guideline is found by id, in slot 7. Slots 1 to 6 are the bound views found
        // through their layout tags, and slot 0 is the root, making 8 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 7);
    }

    public ReviewItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReviewItemBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The superclass receives slots in the order 6, 7, 3, 1, 5, 4, 2, and this order decides
        // which view each field holds.
        super(bindingComponent, root, 0
                , (RatingBar) bindings[6]
                , (Space) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.contentView.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, and the mask 3 used throughout executeBindings contains
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and it is routed to setReview. The same id is passed to
        // notifyPropertyChanged.
        if (16 == variableId) {
            setReview((TalkExpertReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReview(@Nullable TalkExpertReview review) {
        this.review = review;
        synchronized (this) {
            // Bit 1 marks a new review.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TalkExpertReview review = this.review;

        String reviewGenderText = null;
        String reviewCreatedAtText = null;
        String reviewAgeGroupText = null;
        Drawable genderDrawable = null;
        float reviewRatingFloat = 0.0f;
        int genderVisibility = 0;
        boolean reviewGenderNotNull = false;
        boolean reviewAgeGroupNotUnder10 = false;
        int ratingVisibility = 0;
        String reviewContent = null;
        int contentVisibility = 0;
        int ageGroupVisibility = 0;
        int authorVisibility = 0;
        String reviewAuthor = null;
        Drawable counselingTypeDrawable = null;
        Drawable createdAtDrawable = null;

        // Every derived value is computed in this block, both for a new review and for a full
        // refresh. With a null review, all fields stay null, createdAt stays 0 and the rating
        // stays 0.
        if ((dirtyFlags & 3) != 0) {
            Gender reviewGender = null;
            CounselingChannel reviewCounselingType = null;
            Integer reviewRating = null;
            long reviewCreatedAt = 0L;
            ReviewAgeGroup reviewAgeGroup = null;

            if (review != null) {
                reviewGender = review.getGender();
                reviewContent = review.getContent();
                reviewCreatedAt = review.getCreatedAt();
                reviewAuthor = review.getAuthor();
                reviewCounselingType = review.getCounselingType();
                reviewRating = review.getRating();
                reviewAgeGroup = review.getAgeGroup();
            }
            // This is called even when the review is null, and its result alone sets the rating
            // bar to VISIBLE or GONE.
            boolean reviewRatingVisible = AbstractReviewKt.getRatingVisible(review);

            if ((dirtyFlags & 3) != 0) {
                if (reviewRatingVisible) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            reviewGenderText = reviewGender != null ? reviewGender.getText() : null;
            reviewGenderNotNull = reviewGender != null;
            // TextUtils.isEmpty treats null and "" alike, so missing content hides dateView, and a
            // missing author likewise hides countView.
            boolean reviewContentEmpty = TextUtils.isEmpty(reviewContent);
            // The date pattern comes from the review_created_date_format string resource. It is
            // applied to createdAt, which is still 0 when there is no review.
            reviewCreatedAtText = DateFormatter.format(reviewCreatedAt, getRoot().getContext().getString(R.string.review_created_date_format));
            boolean reviewAuthorEmpty = TextUtils.isEmpty(reviewAuthor);
            // A null rating unboxes to 0, so the bar shows no stars. For example, a rating of 4
            // becomes 4.0f on the five-star bar with 0.5 steps.
            int reviewRatingInt = ViewDataBinding.safeUnbox(reviewRating);
            // A null age group also counts as not UNDER10, so the age group view is shown with
            // null text and nameView gets its start drawable. Only UNDER10 hides these.
            reviewAgeGroupNotUnder10 = reviewAgeGroup != ReviewAgeGroup.UNDER10;
            ratingVisibility = reviewRatingVisible ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 3) != 0) {
                if (reviewGenderNotNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (reviewContentEmpty) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (reviewAuthorEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (reviewAgeGroupNotUnder10) {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 65536;
                }
            }

            // Resource id 0 is used when there is no counseling type, and then no drawable is
            // loaded.
            int counselingTypeResDrawable = reviewCounselingType != null ? reviewCounselingType.getResDrawable() : 0;
            reviewAgeGroupText = reviewAgeGroup != null ? reviewAgeGroup.getText() : null;
            genderVisibility = reviewGenderNotNull ? View.VISIBLE : View.GONE;
            contentVisibility = reviewContentEmpty ? View.GONE : View.VISIBLE;
            authorVisibility = reviewAuthorEmpty ? View.GONE : View.VISIBLE;
            // The integer rating is widened into a boxed Float so that safeUnbox can read it back
            // as a float.
            Float reviewRatingBoxed = (float) reviewRatingInt;
            // The start drawable of the gender view follows the age group flag, not the gender.
            genderDrawable = reviewAgeGroupNotUnder10 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.nameView.getContext(), R.drawable.drawable_connect_review_item) : null;
            ageGroupVisibility = reviewAgeGroupNotUnder10 ? View.VISIBLE : View.GONE;
            counselingTypeDrawable = counselingTypeResDrawable != 0 ? getRoot().getContext().getDrawable(counselingTypeResDrawable) : null;
            reviewRatingFloat = ViewDataBinding.safeUnbox(reviewRatingBoxed);
        }

        if ((dirtyFlags & 3) != 0) {
            // The date view gets its start drawable when either the age group line or the gender
            // line is visible. Example: UNDER10 with no gender hides both lines and leaves the
            // date without a drawable.
            boolean showCreatedAtDrawable = reviewAgeGroupNotUnder10 || reviewGenderNotNull;

            if ((dirtyFlags & 3) != 0) {
                if (showCreatedAtDrawable) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            if (showCreatedAtDrawable) {
                createdAtDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentView.getContext(), R.drawable.drawable_connect_review_item);
            }
        }

        // Bit 1 is only set by invalidateAll(), so the fixed rating bar settings are applied once.
        if ((dirtyFlags & 2L) != 0) {
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
        }

        if ((dirtyFlags & 3L) != 0) {
            // All views are written together whenever bit 1 or 2 is set, so every field of a new
            // review replaces the old one, nulls included.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingFloat);
            this.ratingBar.setVisibility(ratingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, reviewAgeGroupText);
            this.titleView.setVisibility(ageGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, reviewContent);
            this.dateView.setVisibility(contentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.contentView, createdAtDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, reviewCreatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nameView, genderDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, reviewGenderText);
            this.nameView.setVisibility(genderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.countView, counselingTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, reviewAuthor);
            this.countView.setVisibility(authorVisibility);
        }
    }
}
