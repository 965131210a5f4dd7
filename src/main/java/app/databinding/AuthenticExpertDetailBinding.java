package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import app.expert.detail.ExpertDetailProfileViewModel;
import kotlin.jvm.functions.Function0;
import callback.ClickHandler;
import app.ui.dimen.BindingItem;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.NumberFormatter;
import app.ui.dimen.RecyclerBindingAdapters;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail;
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection;
import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity;

public class AuthenticExpertDetailBinding extends ToolbarPageBinding implements ClickHandler.Listener {

    /**
     * Declares a single include, at slot 17, placed inside the RelativeLayout at slot 1, within a
     * table of 27 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Each entry maps a layout id to the slot that the constructor later casts to the coordinator,
     * app bar, toolbar, scroll view, progress bar and other plain views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(
            1,
            new String[] {"include_authentic_expert_detail_profile_button"},
            new int[] {17},
            new int[] {jp.quatenex.linefortune.android.R.layout.include_authentic_expert_detail_profile_button});
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.content, 18);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.app_bar_layout, 19);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.collapsing_toolbar, 20);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.toolbar, 21);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.nsv, 22);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.tv_expert_desc, 23);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.progress, 24);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.floating_button, 25);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.snackbar_view, 26);
    }

    // views
    @NonNull
    private final TextView mCopyrightText;
    /**
     * Shows the detail's rating text and is hidden together with the rating bar.
     */
    @NonNull
    private final TextView mRatingText;
    /**
     * Also supplies the Resources from which executeBindings builds the review title and count
     * strings.
     */
    @NonNull
    private final TextView mReviewCountText;
    /**
     * Included binding at slot 17; it receives tabModel and is executed at the end of every
     * executeBindings pass.
     */
    @NonNull
    private final TwoFrameBinding mProfileButtonBinding;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mReviewClickCallback;
    /**
     * Attached to linearContainer; it calls onClick with source id 1, which opens
     * AuthenticReviewActivity with the current detail.
     */
    @NonNull
    private final android.view.View.OnClickListener mProfileClickCallback;
    /**
     * Attached to leftImage; it calls onClick with source id 2, which invokes the header model
     * callback.
     */
    @NonNull
    private final android.view.View.OnClickListener mShareClickCallback;

    // bit 0: expertDetail, bit 1: headerModel, bit 2: viewModel, bit 3: tabModel, bit 4: initial binding
    private long mDirtyFlags = -1L;

    public AuthenticExpertDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 to 17 are bound views and the include, and 18 to 26 are the id views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the LiveData registered in executeBindings.
     * Only fieldId 0 marks bit 0 and returns true; any other field id is ignored and causes no
     * rebind.
     */
    private boolean onChangeExpertDetail(LiveData<AuthenticExpertDetail> expertDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending while any own bit is set or while the included binding still has unapplied changes,
     * so a caller waiting for a settled layout also waits for the profile button.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mProfileButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to bit 4 alone. Every view section of executeBindings tests a mask that
     * contains 0x10, so the next pass rebinds all views and reattaches listeners, and the included
     * binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        mProfileButtonBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the only observed field; the cast assumes the object is the LiveData
     * registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpertDetail((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * The included binding gets the same owner so that any LiveData it observes follows the same
     * lifecycle as this page.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mProfileButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps variable ids 92, 93 and 183 to the header model, view model and tab model setters. Any
     * other id returns false, and a value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(           int variableId, @Nullable Object variable        ) {
        boolean variableSet = false;
        switch (variableId) {
            case 92:
                setHeaderModel((Function0) variable);
                variableSet = true;
                break;
            case 93:
                setViewModel((Function0) variable);
                variableSet = true;
                break;
            case 183:
                setTabModel((ExpertDetailProfileViewModel) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 1 is not in any mask tested by executeBindings, so a new header model changes no view;
     * it is read only when source 2 is clicked.
     */
    @Override
    public void setHeaderModel(@Nullable Function0 headerModel) {
        this.headerModel = headerModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Dispatches on the id given to each ClickHandler in the constructor: 1 opens
     * AuthenticReviewActivity, and 2 and 3 invoke the header model and view model callbacks.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Copies the field into a local so the null check and the use see the same
                // reference even if a setter runs in between.
                ExpertDetailProfileViewModel tabModel = this.tabModel;
                if (tabModel != null) {
                    LiveData<AuthenticExpertDetail> expertDetail = tabModel.getExpertDetail();
                    if (expertDetail != null) {
                        // The LiveData value may still be null at this point; it is passed on as
                        // is.
                        AuthenticExpertDetail detail = expertDetail.getValue();
                        AuthenticReviewActivity.startWithObject(getRoot().getContext(), detail);
                    }
                }
                break;
            }
            // Slot 2 is the header image. Slots 2 and 3 fire their Function0 only when one is set.
            case 2: {
                Function0 headerModel = this.headerModel;
                if (headerModel != null) {
                    headerModel.invoke();
                }
                break;
            }
            case 3: {
                Function0 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke();
                }
                break;
            }
        }
    }

    /**
     * Like the header model, bit 2 drives no view update; the callback is read only when
     * constraintContainer (source 3) is clicked.
     */
    @Override
    public void setViewModel(@Nullable Function0 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Bit 3 is in both 0x19 and 0x18, so a new tab model makes the next pass re-read its expert
     * detail LiveData and pass the model to the included binding.
     */
    @Override
    public void setTabModel(@Nullable ExpertDetailProfileViewModel tabModel) {
        this.tabModel = tabModel;
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during the pass marks a
     * fresh rebind. It then derives every value first and applies values to views only for the
     * groups whose bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ExpertDetailProfileViewModel tabModel = this.tabModel;
        // 0x19 covers the LiveData (bit 0), the tab model (bit 3) and the initial pass (bit 4).
        // Example: after setTabModel alone the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
        // detail is reloaded.
        long expertDetailFlags = dirtyFlags & 0x19L;
        List<AbstractExpertDetailSection> sections = null;
        String selriRoUrl = null;
        RequestOptions imageConfig;
        String expertName;
        String ratingText;
        int ratingVisibility;
        int reviewVisibility;
        String reviewCountText;
        BindingItem sectionItems;
        float ratingBarScore;
        String expertNameReading;
        String copyright;
        if (expertDetailFlags != 0L) {
            imageConfig = RequestOptions.circleCropTransform();
            LiveData<AuthenticExpertDetail> liveDataTabModelExpertDetail;
            if (tabModel != null) {
                liveDataTabModelExpertDetail = tabModel.getExpertDetail();
            } else {
                liveDataTabModelExpertDetail = null;
            }
            // Registers the current LiveData as local field 0, replacing whatever was registered
            // there before, or clears the registration when it is null. Later value changes then
            // return through onFieldChange.
            updateLiveDataRegistration(0, liveDataTabModelExpertDetail);
            AuthenticExpertDetail detail;
            if (liveDataTabModelExpertDetail != null) {
                detail = liveDataTabModelExpertDetail.getValue();
            } else {
                detail = null;
            }
            boolean hasRating;
            boolean hasReview;
            int reviewCount;
            // Without a detail every text is null, the count is 0 and both flags are false. The
            // rating and review views are therefore hidden, and both images get a null URL.
            if (detail != null) {
                ratingText = detail.getRatingText();
                reviewCount = detail.getReviewCount();
                ratingBarScore = detail.getRatingBarScore();
                expertName = detail.getExpertName();
                hasReview = detail.getHasReview();
                hasRating = detail.getHasRating();
                sections = detail.getSections();
                expertNameReading = detail.getExpertNameReading();
                copyright = detail.getCopyright();
                selriRoUrl = detail.getSelriRoURL();
            } else {
                reviewCount = 0;
                hasReview = false;
                hasRating = false;
                selriRoUrl = null;
                expertName = null;
                expertNameReading = null;
                copyright = null;
                ratingBarScore = 0.0F;
                ratingText = null;
            }
            if (expertDetailFlags != 0L) {
                dirtyFlags |= hasReview ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= hasRating ? 0x100L : 0x80L;
            }
            // The count is formatted with the decimal_count_formant pattern and placed into
            // common_desc_count. That result is appended directly after the review title text to
            // give the string shown in mReviewCountText.
            String formattedReviewCount = NumberFormatter.format(reviewCount,
                    mReviewCountText.getResources().getString(jp.quatenex.linefortune.android.R.string.decimal_count_formant));
            // Both the rating text and the rating bar hide unless the detail reports hasRating.
            ratingVisibility = View.GONE;
            // reviewVisibility drives both fragmentContainer and linearContainer.
            if (hasReview) {
                reviewVisibility = View.VISIBLE;
            } else {
                reviewVisibility = View.GONE;
            }
            if (hasRating) {
                ratingVisibility = View.VISIBLE;
            }
            // Converts the section list into the RecyclerView item; the list stays null when there
            // is no detail.
            sectionItems = BindingItem.fromExpertDetails(sections);
            String countText = mReviewCountText.getResources().getString(jp.quatenex.linefortune.android.R.string.common_desc_count, formattedReviewCount);
            reviewCountText = mReviewCountText.getResources()
                    .getString(jp.quatenex.linefortune.android.R.string.expertprofiletalkfortunereviewlist_title_review)
                    + countText;
        } else {
            copyright = null;
            reviewCountText = null;
            sectionItems = null;
            expertNameReading = null;
            imageConfig = null;
            expertName = null;
            ratingBarScore = 0.0F;
            // These defaults never reach a view, because the view update below uses the same 0x19
            // test as this branch.
            ratingVisibility = View.VISIBLE;
            reviewVisibility = View.VISIBLE;
            ratingText = null;
        }

        if ((dirtyFlags & 0x19L) != 0)  {

            this.fragmentContainer.setVisibility(reviewVisibility);
            // Both images load the same URL with the circle-crop options.
            ImageBinder.loadImage(this.centerImage, selriRoUrl, imageConfig, 0);
            ImageBinder.loadImage(this.rightImage, selriRoUrl, imageConfig, 0);
            this.linearContainer.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.mCopyrightText, copyright);
            TextViewBindingAdapter.setText(this.mRatingText, ratingText);
            this.mRatingText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.mReviewCountText, reviewCountText);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarScore);
            this.ratingBar.setVisibility(ratingVisibility);
            RecyclerBindingAdapters.setItems(this.recyclerView, sectionItems);
            // The name reading goes to titleText, and the plain name goes to three other text
            // views.
            TextViewBindingAdapter.setText(this.titleText, expertNameReading);
            TextViewBindingAdapter.setText(this.firstText, expertName);
            TextViewBindingAdapter.setText(this.secondText, expertName);
            TextViewBindingAdapter.setText(this.thirdText, expertName);
        }

        // Runs on the initial pass only. It sets the listeners, a five-star rating bar in
        // half-star steps and a fixed-size RecyclerView once; later data changes do not repeat
        // these steps.
        if ((dirtyFlags & 0x10L) != 0)  {

            this.leftImage.setOnClickListener(mShareClickCallback);
            this.linearContainer.setOnClickListener(mProfileClickCallback);
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5F);
            this.constraintContainer.setOnClickListener(mReviewClickCallback);
            this.recyclerView.setHasFixedSize(true);
        }

        // On bit 3 or bit 4, hands the tab model to the included profile button.
        if ((dirtyFlags & 0x18L) != 0)  {

            this.mProfileButtonBinding.setViewModel(tabModel);
        }
        // Runs on every pass, whatever the flags are, so the included binding applies its own
        // pending changes in step with this one.
        executeBindingsOn(this.mProfileButtonBinding);
    }

    /**
     * Slot order in objectBindings must match the include and id tables above. For example, slot
     * 17 is the included binding, and slots 19 to 21 are the app bar, collapsing toolbar and
     * toolbar.
     */
    private AuthenticExpertDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objectBindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) objectBindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) objectBindings[20]
            , (android.widget.FrameLayout) objectBindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) objectBindings[18]
            , (androidx.fragment.app.FragmentContainerView) objectBindings[8]
            , (android.widget.ImageView) objectBindings[13]
            , (android.widget.ImageView) objectBindings[9]
            , (android.widget.ImageView) objectBindings[15]
            , (android.widget.LinearLayout) objectBindings[4]
            , (androidx.core.widget.NestedScrollView) objectBindings[22]
            , (android.widget.ProgressBar) objectBindings[24]
            , (android.widget.RatingBar) objectBindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) objectBindings[14]
            , (androidx.recyclerview.widget.RecyclerView) objectBindings[11]
            , (androidx.appcompat.widget.Toolbar) objectBindings[21]
            , (android.widget.TextView) objectBindings[3]
            , (android.widget.TextView) objectBindings[23]
            , (android.widget.TextView) objectBindings[16]
            , (android.widget.TextView) objectBindings[2]
            , (android.widget.TextView) objectBindings[10]
            , (android.widget.RelativeLayout) objectBindings[1]
            , (android.view.View) objectBindings[25]
            , (android.view.View) objectBindings[26]
            );
        // Clears the tags on bound views after mapping, so the tags the layout placed for mapping
        // are not left on them.
        this.contentFrame.setTag(null);
        this.fragmentContainer.setTag(null);
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.linearContainer.setTag(null);
        // Registered as contained so that it is treated as a child binding of this one.
        this.mProfileButtonBinding = (TwoFrameBinding) objectBindings[17];
        setContainedBinding(this.mProfileButtonBinding);
        this.mCopyrightText = (android.widget.TextView) objectBindings[12];
        this.mCopyrightText.setTag(null);
        this.mRatingText = (android.widget.TextView) objectBindings[6];
        this.mRatingText.setTag(null);
        this.mReviewCountText = (android.widget.TextView) objectBindings[7];
        this.mReviewCountText.setTag(null);
        this.ratingBar.setTag(null);
        this.constraintContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.relativeContainer.setTag(null);
        setRootTag(root);

        // listeners
        mReviewClickCallback = new ClickHandler(this, 3);
        // Each ClickHandler carries the source id that onClick receives. The review callback above
        // uses 3, so a click on constraintContainer invokes the view model callback.
        mProfileClickCallback = new ClickHandler(this, 1);
        mShareClickCallback = new ClickHandler(this, 2);
        // Invalidate all.
        invalidateAll();
    }

}
