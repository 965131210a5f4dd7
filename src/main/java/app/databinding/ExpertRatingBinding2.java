/*
 * Binds an ExpertRating and two strings onto a photo, a rating bar, two text views and a group.
 * The rating sets bit 0x1, the introduction 0x2, the nickname 0x4, and invalidateAll sets 0x8.
 * executeBindings pairs each input's bit with 0x8, so a full rebind refreshes everything while a
 * single setter touches only its own views. The rating drives the group's visibility, the bar
 * score and the review text. The introduction string is used as the photo source and the nickname
 * as countText's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import app.ui.dimen.ImageBinder;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.ExpertRating;

public class ExpertRatingBinding2 extends ExpertRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExpertRatingBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Five slots, all filled from the layout's own tags; there are no includes.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private ExpertRatingBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (Group) bindings[4]
            , (ImageView) bindings[0]
            , (RatingBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.group.setTag(null);
        this.photo.setTag(null);
        this.ratingBar.setTag(null);
        this.countText.setTag(null);
        this.reviewText.setTag(null);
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
        synchronized(this) {
                // A full rebind sets 0x8 alone, which also triggers the star-count and step-size
                // setup near the end of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 29, 28 and 26 are accepted; any other id returns false.
        if (29 == variableId) {
            setRating((ExpertRating) variable);
        }
        else if (28 == variableId) {
            setIntroduction((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNickname(java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setIntroduction(java.lang.String Introduction) {
        this.mIntroduction = Introduction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setRating(ExpertRating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertRating rating = mRating;
        java.lang.String introduction = mIntroduction;
        java.lang.String nickname = mNickname;
        java.lang.String ratingRatingText = null;
        float ratingRatingBarScore = 0f;
        // 0 equals View.VISIBLE, so the group shows unless the rating says it has none.
        int ratingHasRatingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            boolean ratingHasRating;
            // A null rating acts like a rating with none: score 0, null review text, and the group
            // hidden.
            if (rating != null) {
                ratingHasRating = rating.getHasRating();
                ratingRatingText = rating.getRatingText();
                ratingRatingBarScore = rating.getRatingBarScore();
            }
            else {
                ratingRatingBarScore = 0f;
                ratingRatingText = null;
                ratingHasRating = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (ratingHasRating) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: getHasRating false sets the group to GONE, and true leaves it VISIBLE.
            if (!ratingHasRating) {
                ratingHasRatingViewGONEViewVISIBLE = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.group.setVisibility(ratingHasRatingViewGONEViewVISIBLE);
            // Mask 0x9: the rating changed or a full rebind was requested.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingRatingBarScore);
            TextViewBindingAdapter.setText(this.reviewText, ratingRatingText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa: on an introduction change or a full rebind, the string is passed to the
            // loader as the image source, with circle crop and the default profile drawable.
            ImageBinder.loadImage(this.photo, introduction, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Five stars with 0.5 steps lets a score such as 3.5 show as three and a half stars;
            // these are set only on a full rebind.
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc: the nickname changed or a full rebind was requested.
            TextViewBindingAdapter.setText(this.countText, nickname);
        }
    }
}
