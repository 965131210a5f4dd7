/*
 * Defines the view fields and the one bindable variable for an item detail screen. The constructor
 * receives every view already resolved and keeps each in a public final field, so callers reach
 * views directly without lookups. The item is held in mItem and read back through getItem. How
 * setItem stores the item and pushes it into the views is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class AuthenticItemDetailBinding6 extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final FrameLayout btnFinish;
    @NonNull
    public final LinearLayout btnInit;
    @NonNull
    public final FrameLayout btnLooping;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final FrameLayout thirdRowIcon;
    @NonNull
    public final FrameLayout fourthRowIcon;
    @NonNull
    public final ConstraintLayout content;
    /**
     * Typed as plain View, so whatever view the layout places here fits without a cast.
     */
    @NonNull
    public final View downloadFailedLayout;
    /**
     * The five stars are five separate named fields rather than a collection, so changing the star
     * count also means changing the constructor signature.
     */
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final ImageView starImage2;
    @NonNull
    public final ImageView starImage3;
    @NonNull
    public final ImageView starImage4;
    @NonNull
    public final ImageView starImage5;
    /**
     * A Lottie animation view, driven by whoever holds this binding.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Guideline guideline;
    /**
     * countLabel and ratingLabel are plain TextViews beside the NumberTextView values they label.
     */
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final NumberTextView countView;
    @NonNull
    public final NumberTextView scoreView;
    @NonNull
    public final TextView ratingLabel;
    @NonNull
    public final NumberTextView ratingView;
    @NonNull
    public final NumberTextView priceView;
    /**
     * Holds the current item detail; null until a value is assigned.
     */
    @Bindable
    protected AuthenticItemDetail mItem;

    /**
     * Callers must pass the 25 views in exactly this parameter order, which is not the field
     * order: titleText comes before iconImage here. Fields are assigned by name below, so the
     * mismatch does not swap them.
     */
    protected AuthenticItemDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, TextView btnClose, LinearLayout firstRow
        , FrameLayout btnFinish, LinearLayout btnInit, FrameLayout btnLooping
        , LinearLayout thirdRow, FrameLayout thirdRowIcon, FrameLayout fourthRowIcon
        , ConstraintLayout content, View downloadFailedLayout, ImageView starImage, ImageView starImage2
        , ImageView starImage3, ImageView starImage4, ImageView starImage5, LottieAnimationView animationView
        , Guideline guideline, TextView countLabel, NumberTextView countView, NumberTextView scoreView
        , TextView ratingLabel, NumberTextView ratingView, NumberTextView priceView) {
        // The super call must come first; _localFieldCount tells the base class how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.btnClose = btnClose;
        this.firstRow = firstRow;
        this.btnFinish = btnFinish;
        this.btnInit = btnInit;
        this.btnLooping = btnLooping;
        this.thirdRow = thirdRow;
        this.thirdRowIcon = thirdRowIcon;
        this.fourthRowIcon = fourthRowIcon;
        this.content = content;
        this.downloadFailedLayout = downloadFailedLayout;
        this.starImage = starImage;
        this.starImage2 = starImage2;
        this.starImage3 = starImage3;
        this.starImage4 = starImage4;
        this.starImage5 = starImage5;
        this.animationView = animationView;
        this.guideline = guideline;
        this.countLabel = countLabel;
        this.countView = countView;
        this.scoreView = scoreView;
        this.ratingLabel = ratingLabel;
        this.ratingView = ratingView;
        this.priceView = priceView;
    }
    /**
     * Null is accepted.
     */
    public abstract void setItem(@Nullable AuthenticItemDetail Item);
    /**
     * Returns whatever mItem currently holds, which is null before any item is set.
     */
    @Nullable
    public AuthenticItemDetail getItem() {
        return mItem;
    }
}
