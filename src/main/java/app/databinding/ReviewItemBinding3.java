/*
 * Binds an authentic item review into a row of two images, a rating bar and five text views.
 * setReview stores the review and sets bit 0x1. executeBindings then reads the nickname, item
 * name, review text, gender, age group and rating, works out three visibility values and pushes
 * everything to the views. The full-rebind bit 0x4 also fixes the rating bar at five stars in
 * half-star steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.review.ui.ReviewHandler;
import jp.quatenex.linefortune.android.model.remote.AbstractReviewKt;
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup;

public class ReviewItemBinding3 extends AuthenticItemReviewBinding {

    // Included layouts
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    // Views
    private static final SparseIntArray viewIdMap = null;
    /**
     * Dirty bits: 0x1 means review changed and 0x4 means full rebind; the review is read under
     * mask 0x5, which covers both.
     */
    private long dirtyFlags = -1;

    public ReviewItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped; with a null view id map, every view is found through its binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingInfo, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits, but 0x4 lies inside both masks that executeBindings
            // tests, so everything is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 67 and 12 route to setReview and setState; any other id returns false.
        if (67 == variableId) {
            setReview((AuthenticItemReview) variable);
        }
        else if (12 == variableId) {
            setState((ReviewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(ReviewHandler state) {
        // Unlike setReview, this adds no dirty bit, notification or rebind request, so it starts
        // no pass.
        this.mState = state;
    }
    @Override
    public void setReview(AuthenticItemReview review) {
        this.mReview = review;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared under the lock, so a review set during the pass leaves
            // its bit for the next pass.
            this.dirtyFlags = 0;
        }
        AuthenticItemReview review = this.mReview;
        String reviewItemName = null;
        float reviewRatingIntValue = 0;
        String reviewNickname = null;
        String reviewAgeGroupText = null;
        String reviewGenderText = null;
        String reviewReview = null;
        int reviewRatingVISIBLEViewGONE = 0;
        int reviewAgeGroupUNDER10ViewGONEViewVISIBLE = 0;
        int reviewGenderViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            ReviewAgeGroup reviewAgeGroup = null;
            Gender reviewGender = null;
            Integer reviewRating = null;
            // With a null review, every string, the gender and the rating stay null.
            if (review != null) {
                // read review.ageGroup
                reviewAgeGroup = review.getAgeGroup();
                // read review.itemName
                reviewItemName = review.getItemName();
                // read review.nickname
                reviewNickname = review.getNickname();
                // read review.gender
                reviewGender = review.getGender();
                // read review.review
                reviewReview = review.getReview();
                // read review.rating
                reviewRating = review.getRating();
            }


            // read review.ratingVisible
            boolean reviewRatingVisible = AbstractReviewKt.getRatingVisible(review);
            if ((dirtyFlags & 0x5L) != 0) {
                if (reviewRatingVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // A null age group leaves its text null and, in the check below, counts as not
            // UNDER10, so medal and priceText stay visible with no text.
            if (reviewAgeGroup != null) {
                // read review.ageGroup.text
                reviewAgeGroupText = reviewAgeGroup.getText();
            }

            // read review.ageGroup != ReviewAgeGroup.UNDER10
            boolean reviewAgeGroupNotUNDER10 = reviewAgeGroup != ReviewAgeGroup.UNDER10;

            // read review.gender != null
            boolean reviewGenderNotNull = reviewGender != null;

            // safeUnbox maps a null rating to 0, and the int widens to float; for example, a
            // rating of 4 puts 4.0f on the bar.
            reviewRatingIntValue = ViewDataBinding.safeUnbox(reviewRating);
            reviewRatingVISIBLEViewGONE = (reviewRatingVisible) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (reviewAgeGroupNotUNDER10) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (reviewGenderNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if (reviewGender != null) {
                // read review.gender.text
                reviewGenderText = reviewGender.getText();
            }
            // age group is hidden for UNDER10
            reviewAgeGroupUNDER10ViewGONEViewVISIBLE = (reviewAgeGroupNotUNDER10) ? View.VISIBLE : View.GONE;
            // With no gender, the gender text and profileImage are hidden.
            reviewGenderViewVISIBLEViewGONE = (reviewGenderNotNull) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The age-group flag controls both medal and priceText, so UNDER10 hides both.
            this.medal.setVisibility(reviewAgeGroupUNDER10ViewGONEViewVISIBLE);
            this.profileImage.setVisibility(reviewGenderViewVISIBLEViewGONE);
            // Example: with the nickname set, gender null, age group UNDER10 and rating 3,
            // titleText shows the nickname, medal, priceText, profileImage and nameText are GONE,
            // and the bar is at 3.0f.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingIntValue);
            this.ratingBar.setVisibility(reviewRatingVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, reviewNickname);
            TextViewBindingAdapter.setText(this.priceText, reviewAgeGroupText);
            this.priceText.setVisibility(reviewAgeGroupUNDER10ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.countText, reviewItemName);
            TextViewBindingAdapter.setText(this.dateText, reviewReview);
            TextViewBindingAdapter.setText(this.nameText, reviewGenderText);
            this.nameText.setVisibility(reviewGenderViewVISIBLEViewGONE);
        }
        // The star count and step size never change, so they are applied only on a full rebind,
        // not on each review change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5F);
        }
    }

    private ReviewItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position: the images, the rating bar, the container, then the text
        // views. The order must match the superclass constructor, because the five TextViews swap
        // without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.medal.setTag(null);
        this.profileImage.setTag(null);
        this.ratingBar.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass applies both the review fields and the rating bar setup.
        invalidateAll();
    }
}
