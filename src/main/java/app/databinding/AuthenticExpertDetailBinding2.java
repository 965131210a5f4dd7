/*
 * Binds an AuthenticSelriRoViewModel to a detail layout. Three LiveData on the view model
 * (getFollowed, the tab index and the profile), plus an app bar offset listener and a click
 * callback, drive the collapsing title, the avatar, the rating and review rows, the two floating
 * buttons and the header image. Setters and LiveData changes set bits in dirtyFlags and request a
 * rebind. executeBindings then copies and clears those bits, recomputes only the values whose bits
 * are set, and writes them to the views. Clicks and layout changes come back through onClick and
 * onLayoutChange, carrying the source id each listener was built with.
 */
package app.databinding;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.ImageInlines;
import app.ui.dimen.NumberFormatter;
import app.ui.dimen.TextViewBinderKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import selriro.AuthenticSelriRoViewModel;
import resources.ContextResources;
import callback.ClickHandler;
import listener.LayoutChangeListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo;
import jp.quatenex.linefortune.android.page.authentic.detail.AuthenticExpertDetailProfileActivity;
import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity;

/**
 * Acts as the target of its own ClickHandler and LayoutChangeListener wrappers, which call back
 * with the source id they were created with.
 */
public class AuthenticExpertDetailBinding2 extends ExpertDetailBindingBase implements ClickHandler.Listener, LayoutChangeListener.LayoutChangeHandler {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views carry an id but no binding expression; each id is mapped to the slot, from 17 to
     * 21, where mapBindings stores that view so the base constructor can receive it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.description_layout, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.nsv, 20);
        sViewsWithIds.put(R.id.progress, 21);
    }

    /**
     * These views are written only by this class and come from slots 10, 11, 12, 4 and 9 of the
     * mapped array.
     */
    private final View ratingContainer;

    private final TextView reviewText;

    private final ImageView reviewIcon;

    private final RelativeLayout reviewLayout;

    private final TextView mRatingTextView;

    // the listener last handed to the description view, so it can be replaced
    private View.OnLayoutChangeListener layoutChangeListener;

    // the offset listener last added to the app bar, so it can be removed
    private AppBarLayout.OnOffsetChangedListener boundOffsetListener;

    /**
     * Created once with source id 4, attached to titleText on the full bind, and routed back to
     * onLayoutChange.
     */
    private final View.OnLayoutChangeListener ratingLayoutChangeListener;

    /**
     * Built once in the constructor and attached only on the full bind, so each listener keeps one
     * identity for the life of the binding.
     */
    private final View.OnClickListener reviewClickListener;
    private final View.OnClickListener expertClickListener;
    private final View.OnClickListener talkClickListener;
    private final View.OnClickListener reviewListClickListener;

    // 0x1: loading, 0x2: tabIndex, 0x4: profile, 0x8: offsetChangedListener, 0x10: onBackListener,
    // 0x20: viewModel, 0x40: invalidate all; higher bits record which branch each condition took
    private long dirtyFlags = -1;
    public AuthenticExpertDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 22-slot array, with the id-only views from
        // sViewsWithIds placed in slots 17 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AuthenticExpertDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, matching local field ids
        // 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (CoordinatorLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (FloatingActionButton) bindings[15]
            , (FloatingActionButton) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[20]
            , (ProgressBar) bindings[21]
            , (RatingBar) bindings[8]
            , (Toolbar) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The tags the layout used to mark bound views are cleared once the views have been found.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.frame.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        this.headerImage.setTag(null);
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        this.ratingContainer = (View) bindings[10];
        this.ratingContainer.setTag(null);
        this.reviewText =(TextView) bindings[11];
        this.reviewText.setTag(null);
        this.reviewIcon =(ImageView) bindings[12];
        this.reviewIcon.setTag(null);
        this.reviewLayout =(RelativeLayout) bindings[4];
        this.reviewLayout.setTag(null);
        this.mRatingTextView =(TextView) bindings[9];
        this.mRatingTextView.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);

        // Each wrapper calls back with its source id: 1 for reviewLayout, 2 for container, 3 for
        // titleText, 5 for headerImage, and 4 for the titleText layout change.
        this.reviewClickListener = new ClickHandler(this, 1);

        this.ratingLayoutChangeListener = new LayoutChangeListener(this, 4);

        this.expertClickListener = new ClickHandler(this, 3);

        this.talkClickListener = new ClickHandler(this, 5);

        this.reviewListClickListener = new ClickHandler(this, 2);

		// Replaces the initial all-ones flags with the full-invalidation bit alone and schedules
		// the first executeBindings, which is the pass that attaches the listeners.
		invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read and changed only under this object's lock, the same lock
        // executeBindings takes when it copies and clears them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing is enough, because every mask that executeBindings
                // tests includes 0x40.
                dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and a true result asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeRating((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeProfile((androidx.lifecycle.LiveData<AuthenticSelriRo>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setOffsetListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener) {
        // The listener is stored in the base-class field, and bit 0x8 makes the next pass remove
        // the old app bar listener and add this one.
        offsetListener = offsetChangedListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 89 is the variable id that setVariable maps to this setter, and observers of that
        // property are told it changed.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(kotlin.jvm.functions.Function0 onBackListener) {
        // Both the reviewLayout and headerImage clicks run this callback; it is read when a click
        // arrives, not during executeBindings.
        clickHandler = onBackListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setItem(AuthenticSelriRoViewModel viewModel) {
        item = viewModel;
        synchronized(this) {
            // 0x20 is part of every LiveData mask, so a new view model re-registers all three
            // LiveData and recomputes every derived value on the next pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The result is false for any id other than 89, 92 and 183, telling the caller this
        // binding has no such variable; a value of the wrong type fails at the cast.
        boolean variableSet = true;
            if (89 == variableId) {
                setOffsetListener((AppBarLayout.OnOffsetChangedListener) variable);
            }
            else if (92 == variableId) {
                setClickHandler((kotlin.jvm.functions.Function0) variable);
            }
            else if (183 == variableId) {
                setItem((AuthenticSelriRoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> Liveloading, int fieldId) {
        // fieldId 0 stands for the LiveData's value as a whole, and any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRating(androidx.lifecycle.LiveData<Integer> Liverating, int fieldId) {
        // Same rule as onChangeLoading, for the tab index LiveData at local id 1, which sets 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(androidx.lifecycle.LiveData<AuthenticSelriRo> LiveProfile, int fieldId) {
        // Same rule, for the profile LiveData at local id 2, which sets 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being written sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works on one consistent set of
        // values.
        AppBarLayout.OnOffsetChangedListener offsetChangedListener = offsetListener;
        AuthenticSelriRoViewModel viewModel = item;
        int viewModelLoadingGone;
        int viewModelLoadingVisible;
        String viewModelProfileSubTitle;
        int reviewVisibility;
        Drawable ratingDrawable;
        String reviewTitle;
        int ratingVisibility;
        String viewModelProfileImageURL;
        String descriptionText0;
        float viewModelProfileRatingBarScore;
        String viewModelProfileRatingText;
        String viewModelProfileTitle;
        int talkButtonVisibility;
        profileBindings: {
            // 0x67 covers the three LiveData bits plus 0x20 and 0x40. When none of them is set,
            // the placeholders below only satisfy definite assignment, and no write guarded by
            // these bits runs.
            if ((dirtyFlags & 0x67L) != 0) {
                long loadingDirty = dirtyFlags & 0x61L;
                if (loadingDirty != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelLoading;
                    if (viewModel != null) {
                        // The fab visibility follows the view model's getFollowed LiveData, which
                        // is registered at local id 0.
                        viewModelLoading = viewModel.getFollowed();
                    }
                    else {
                        viewModelLoading = null;
                    }
                    // Moves the observer at local id 0 to this LiveData and drops the old one;
                    // with a null view model, nothing is observed there.
                    updateLiveDataRegistration(0, viewModelLoading);
                    // safeUnbox turns a missing LiveData or a null value into false, which shows
                    // fabPrimary and hides fabSecondary.
                    boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if (loadingDirty != 0) {
                        if(loading) {
                                dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                        }
                        else {
                                dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                        }
                    }
                    // While loading, fabPrimary is GONE and fabSecondary is VISIBLE;
                    // otherwise the reverse.
                    viewModelLoadingGone = loading ? View.GONE : View.VISIBLE;
                    viewModelLoadingVisible = loading ? View.VISIBLE : View.GONE;
                }
                else {
                    // These defaults do not reach the fabs, because the fab write at the end is
                    // guarded by the same 0x61 mask.
                    viewModelLoadingGone = View.VISIBLE;
                    viewModelLoadingVisible = View.VISIBLE;
                }
                long tabIndexDirty = dirtyFlags & 0x62L;
                if (tabIndexDirty != 0) {
                    androidx.lifecycle.LiveData<Integer> viewModelTabIndex;
                    if (viewModel != null) {
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    else {
                        viewModelTabIndex = null;
                    }
                    updateLiveDataRegistration(1, viewModelTabIndex);
                    // The value is compared with minus 150 dp in pixels, and a null value unboxes
                    // to 0, which is not below it. If dpToPx(150) returned 300, a value of -400
                    // would show headerImage, while -200 or 0 would hide it.
                    boolean scrolledPast = ViewDataBinding.safeUnbox(viewModelTabIndex != null ? viewModelTabIndex.getValue() : null) < -DimenUtil.dpToPx(150);
                    if (tabIndexDirty != 0) {
                        if(scrolledPast) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    talkButtonVisibility = scrolledPast ? View.VISIBLE : View.GONE;
                }
                else {
                    talkButtonVisibility = View.VISIBLE;
                }
                long profileDirty = dirtyFlags & 0x64L;
                if (profileDirty != 0) {
                    androidx.lifecycle.LiveData<AuthenticSelriRo> viewModelProfileData;
                    if (viewModel != null) {
                        viewModelProfileData = viewModel.getProfile();
                    }
                    else {
                        viewModelProfileData = null;
                    }
                    // Observes the profile at local id 2, so any later value posted to it rebinds
                    // the profile views.
                    updateLiveDataRegistration(2, viewModelProfileData);
                    AuthenticSelriRo viewModelProfile;
                    if (viewModelProfileData != null) {
                        viewModelProfile = viewModelProfileData.getValue();
                    }
                    else {
                        viewModelProfile = null;
                    }
                    int viewModelProfileReviewCount;
                    boolean viewModelProfileHasReview;
                    boolean viewModelProfileHasRating;
                    if (viewModelProfile != null) {
                        viewModelProfileReviewCount = viewModelProfile.getReviewCount();
                        viewModelProfileHasReview = viewModelProfile.getHasReview();
                        viewModelProfileHasRating = viewModelProfile.getHasRating();
                        viewModelProfileImageURL = viewModelProfile.getImageURL();
                        viewModelProfileTitle = viewModelProfile.getTitle();
                        descriptionText0 = viewModelProfile.getEscapedDescription();
                        viewModelProfileRatingBarScore = viewModelProfile.getRatingBarScore();
                        viewModelProfileRatingText = viewModelProfile.getRatingText();
                        viewModelProfileSubTitle = viewModelProfile.getSubTitle();
                    }
                    else {
                        // With no profile yet, both flags are false, so the rating and review rows
                        // are hidden while the review title is still built with a count of 0.
                        viewModelProfileReviewCount = 0;
                        viewModelProfileHasRating = false;
                        viewModelProfileRatingBarScore = 0f;
                        viewModelProfileSubTitle = null;
                        viewModelProfileImageURL = null;
                        viewModelProfileTitle = null;
                        descriptionText0 = null;
                        viewModelProfileRatingText = null;
                        viewModelProfileHasReview = false;
                    }
                    if (profileDirty != 0) {
                        if(viewModelProfileHasReview) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                        if(viewModelProfileHasRating) {
                                dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
                        }
                        else {
                                dirtyFlags = dirtyFlags | 0x80L | 0x20000L;
                        }
                    }
                    // The count is formatted with the pattern from decimal_count_formant, wrapped
                    // by common_desc_count, and appended directly to the review-list title string.
                    String reviewCountText = NumberFormatter.format(viewModelProfileReviewCount,
                            this.reviewText.getResources().getString(R.string.decimal_count_formant));
                    reviewVisibility = viewModelProfileHasReview ? View.VISIBLE : View.GONE;
                    ratingVisibility = viewModelProfileHasRating ? View.VISIBLE : View.GONE;
                    // The dot drawable goes at the start of reviewText only when a rating is
                    // shown; otherwise it is cleared with null.
                    ratingDrawable = viewModelProfileHasRating ? ContextResources.getDrawable(this.reviewText.getContext(), R.drawable.ic_dot_3)
                            : null;
                    String reviewCountDescription = this.reviewText.getResources()
                            .getString(R.string.common_desc_count, reviewCountText);
                    reviewTitle = this.reviewText.getResources()
                            .getString(R.string.expertprofiletalkfortunereviewlist_title_review)
                            + reviewCountDescription;
                    // Leaving the block here skips the defaults below, which would otherwise
                    // overwrite the profile values just computed.
                    break profileBindings;
                }
                // When the profile is not dirty, these values and the defaults after the block
                // only satisfy definite assignment, because the profile writes are guarded by 0x64
                // and do not run.
                viewModelProfileRatingBarScore = 0f;
                viewModelProfileSubTitle = null;
                reviewTitle = null;
            }
            else {
                // Nothing this block computes is dirty, so every value gets a placeholder that no
                // guarded write uses.
                viewModelProfileRatingBarScore = 0f;
                viewModelProfileSubTitle = null;
                viewModelLoadingGone = View.VISIBLE;
                talkButtonVisibility = View.VISIBLE;
                reviewTitle = null;
                viewModelLoadingVisible = View.VISIBLE;
            }
            reviewVisibility = View.VISIBLE;
            ratingVisibility = View.VISIBLE;
            ratingDrawable = null;
            viewModelProfileImageURL = null;
            viewModelProfileTitle = null;
            descriptionText0 = null;
            viewModelProfileRatingText = null;
        }
        // The previously added listener is removed before the new one is added, so rebinding does
        // not pile up offset listeners on the app bar.
        if ((dirtyFlags & 0x48L) != 0) {
            if (boundOffsetListener != null) {
                this.appBar.removeOnOffsetChangedListener(boundOffsetListener);
            }
            this.appBar.addOnOffsetChangedListener(offsetChangedListener);
            boundOffsetListener = offsetChangedListener;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The profile title goes both to the collapsing toolbar and to titleText, while
            // subtitleText gets the escaped description and ratingText gets the subtitle.
            this.collapsingToolbar.setTitle(viewModelProfileTitle);
            // A null URL is passed on when there is no profile.
            ImageBinder.loadImage(this.avatarImage, viewModelProfileImageURL, null, 0);
            // The rating container, the rating text and the rating bar share one visibility, and
            // reviewText and reviewIcon share another.
            this.ratingContainer.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setDrawableStart(this.reviewText, ratingDrawable);
            TextViewBindingAdapter.setText(this.reviewText, reviewTitle);
            this.reviewText.setVisibility(reviewVisibility);
            this.reviewIcon.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.mRatingTextView, viewModelProfileRatingText);
            this.mRatingTextView.setVisibility(ratingVisibility);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelProfileRatingBarScore);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, descriptionText0);
            TextViewBindingAdapter.setText(this.titleText, viewModelProfileTitle);
            TextViewBindingAdapter.setText(this.ratingText, viewModelProfileSubTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.fabPrimary.setVisibility(viewModelLoadingGone);
            this.fabSecondary.setVisibility(viewModelLoadingVisible);
        }
        long initialBinding = dirtyFlags & 0x40L;
        // The listeners and the rating bar setup depend on no variable, so they are applied only
        // on the full bind: five stars in half-star steps.
        if (initialBinding != 0) {
            this.headerImage.setOnClickListener(this.talkClickListener);
            this.container.setOnClickListener(this.reviewListClickListener);
            this.reviewLayout.setOnClickListener(this.reviewClickListener);
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
            this.titleText.setOnClickListener(this.expertClickListener);
            // The adapter gets the last attached listener, which is null on the first pass, and
            // the new one; it removes the former before adding the latter, so a repeated full bind
            // leaves one listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.titleText, this.layoutChangeListener, this.ratingLayoutChangeListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // headerImage is shown only when the tab index is below the threshold computed above.
            this.headerImage.setVisibility(talkButtonVisibility);
        }
        if (initialBinding != 0) {
            // Recorded after the adapter call, so the next full bind passes this listener as the
            // old one to remove.
            this.layoutChangeListener = this.ratingLayoutChangeListener;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id each ClickHandler was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // Sources 1 and 5 only run the click callback, and a null callback makes the click
                // do nothing.
                kotlin.jvm.functions.Function0 onBackListener = clickHandler;
                if (onBackListener != null) {
                    onBackListener.invoke();
                }
                break;
            }
            case 2: {
                AuthenticSelriRoViewModel viewModel = item;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<AuthenticSelriRo> viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        // The profile's current value is passed as it is, null included, to start
                        // the review screen.
                        AuthenticSelriRo profile = viewModelProfile.getValue();
                        AuthenticReviewActivity.startWithObject(getRoot().getContext(), profile);
                    }
                }
                break;
            }
            case 3: {
                AuthenticSelriRoViewModel viewModel = item;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<AuthenticSelriRo> viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        AuthenticSelriRo profile = viewModelProfile.getValue();
                        // Starts the profile screen for a result, with the profile value and
                        // false.
                        AuthenticExpertDetailProfileActivity.startForResult(getRoot().getContext(), profile, false);
                    }
                }
                break;
            }
            case 5: {
                kotlin.jvm.functions.Function0 onBackListener = clickHandler;
                if (onBackListener != null) {
                    onBackListener.invoke();
                }
                break;
            }
        }
    }

    /**
     * Runs on every layout change of titleText, the only view with listener id 4, so sourceId and
     * the bounds are not read.
     */
    @Override
    public final void onLayoutChange(int sourceId, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Float scale = 1.0F;
        DimenUtil.createRect(1.0F, 1.5F, 0.0F, 0.0F);
        DimenUtil.dpToPx(13);
        String seeMoreText = this.titleText.getResources().getString(R.string.common_button_seemore);
        String ellipsizedSuffix = this.titleText.getResources().getString(R.string.ellipsized_suffix);
        Integer monoDark = ViewDataBinding.getColorFromResource(this.titleText, R.color.monoDark);
        Boolean falseValue = Boolean.FALSE;
        Rect padding = DimenUtil.createRect(1.0F, 1.5F, 0.0F, 0.0F);
        Float textSize = (float) DimenUtil.dpToPx(13);
        Boolean trueValue = Boolean.TRUE;
        ImageInlines.createTextParam(seeMoreText, ellipsizedSuffix, monoDark, falseValue, scale, padding, textSize, trueValue);
        TextView description = this.titleText;
        // The text param bundles the see-more string, the ellipsized suffix, the monoDark color,
        // the flags false and true, a scale of 1.0, a rect built from 1.0, 1.5, 0 and 0, and a 13
        // dp text size. It is handed to appendSuffix together with titleText and the suffix
        // string.
        TextViewBinderKt.appendSuffix(description, description.getResources().getString(R.string.ellipsized_suffix),
                ImageInlines.createTextParam(this.titleText.getResources().getString(R.string.common_button_seemore),
                this.titleText.getResources().getString(R.string.ellipsized_suffix),
                ViewDataBinding.getColorFromResource(this.titleText, R.color.monoDark), falseValue, scale,
                DimenUtil.createRect(1.0F, 1.5F, 0.0F, 0.0F), (float) DimenUtil.dpToPx(13), trueValue));
    }
}
