/*
 * Binds a talk expert's profile screen from a view model whose profile and section list are
 * LiveData, plus two click handlers. Setters store their value and raise one dirty bit. While a
 * view model is bound, each of its two LiveData is registered in a numbered local slot, and a
 * value change arrives in onFieldChange, which raises that slot's bit. executeBindings reads and
 * clears the bits under the lock, rewrites only the groups whose masks match, and then runs the
 * three included bindings. LiveData changes are observed only once a lifecycle owner has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.talk.profile.TalkDetailProfileViewModel;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import java.util.List;
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binds a talk expert's profile screen: the collapsing header with the expert's name and rating, the profile and price sections, and the back and footer actions.
 */
public class TalkExpertDetailBinding extends AppBarContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 slots: the root (slot 0) includes the profile button into slot 30, and linearOne
        // (slot 12) includes the price layout into slot 29 and the profile guide into slot 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[] {"include_talk_detail_profile_button"}, new int[] {30}, new int[] {R.layout.include_talk_detail_profile_button});
        sIncludes.setIncludes(12,
            new String[] {"include_talk_counsel_price", "activity_talk_detail_profile_guide"},
            new int[] {29, 28},
            new int[] {R.layout.include_talk_counsel_price, R.layout.activity_talk_detail_profile_guide});
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1, 0x2 and 0x4 follow the three setters, 0x8 is full invalidation, and 0x10 and 0x20
     * follow the profile and sections LiveData.
     */
    private long mDirtyFlags = -1L;
    /** The "add as friend" button; it calls the view model's onFollow. */
    public final IncludeTalkDetailProfileButtonBinding profileButton;

    public TalkExpertDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TalkExpertDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observation slots, 0 for the profile LiveData
        // and 1 for the sections LiveData; the views are passed in the base constructor's order,
        // not slot order.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (FrameLayout) bindings[22]
            , (CoordinatorLayout) bindings[1]
            , (FragmentContainerView) bindings[20]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ProfileInfoBinding) bindings[28]
            , (ConstraintLayout) bindings[0]
            , (CounselingInventoryBinding) bindings[29]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (NestedScrollView) bindings[11]
            , (ProgressBar) bindings[27]
            , (RatingBar) bindings[13]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[26]
            , (RecyclerView) bindings[17]
            , (Toolbar) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[21]
            , (RelativeLayout) bindings[24]);
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.profileHeader.setTag(null);
        this.tvName.setTag(null);
        this.relativeTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.collapsedToolbar.setTag(null);
        this.nestedScrollView.setTag(null);
        this.linearOne.setTag(null);
        this.ratingBar.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.recyclerView.setTag(null);
        this.linearTwo.setTag(null);
        this.linearThree.setTag(null);
        this.fragmentContainer.setTag(null);
        this.divider.setTag(null);
        this.frameTop.setTag(null);
        this.frameBottom.setTag(null);
        this.footerLayout.setTag(null);
        this.relativeThree.setTag(null);
        this.bubbleSnackbar.setTag(null);
        this.progressBar.setTag(null);
        // The profile button binding is held in this class rather than the base class, and it is
        // registered as a child like the other two included bindings.
        this.profileButton = (IncludeTalkDetailProfileButtonBinding) bindings[30];
        setContainedBinding(this.profileButton);
        setContainedBinding(this.layoutProfile);
        setContainedBinding(this.inventory);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the guide and price bindings, so they rebind on the next pass.
                mDirtyFlags = 0x8L;
        }
        layoutProfile.invalidateAll();
        inventory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProfile.hasPendingBindings()) {
            return true;
        }
        if (inventory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to its setter, with unchecked casts for the function types; any
        // other id returns false.
        if (183 == variableId) {
            setViewModel((TalkDetailProfileViewModel) variable);
        }
        else if (137 == variableId) {
            setHeaderHandler((Function0) variable);
        }
        else if (138 == variableId) {
            setListHandler((Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TalkDetailProfileViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Raising 0x1 re-runs every group that reads the view model, which also moves both
            // LiveData registrations to the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setHeaderHandler(@Nullable Function0 mHeaderHandler) {
        this.mHeaderHandler = mHeaderHandler;
        synchronized(this) {
            // 0x2 affects only the collapsed toolbar's navigation click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setListHandler(@Nullable Function1 mListHandler) {
        this.mListHandler = mListHandler;
        synchronized(this) {
            // 0x4 affects only the footer click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner on to the guide and price bindings.
        layoutProfile.setLifecycleOwner(lifecycleOwner);
        inventory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the profile LiveData, and fieldId 0 means its value as a whole changed; this
        // raises 0x10 and returns true to schedule a pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Slot 1 is the sections LiveData; a change raises 0x20.
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkDetailProfileViewModel viewModel = mViewModel;
        final Function0 headerHandler = mHeaderHandler;
        final Function1 listHandler = mListHandler;
        // 0x19 combines the view model bit, full invalidation and the profile-change bit. For
        // example, when only the profile LiveData emits, the flags are 0x10, which passes this
        // test but not 0x29, so the header is rewritten and the section list is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<TalkSelriRo> viewModelProfile = viewModel != null ? viewModel.getProfile() : null;
            // Observes the current LiveData in slot 0 in place of any earlier one; with no view
            // model, null is passed and observation of slot 0 ends.
            updateLiveDataRegistration(0, viewModelProfile);
            // The value can be null before the first post, which takes the same path as having no
            // view model.
            TalkSelriRo profile = viewModelProfile != null ? viewModelProfile.getValue() : null;
            // tvName is written by TalkDetailProfileActivity: the name with the expert's status icon after it.
            RatingBarBindingAdapter.setRating(this.ratingBar, profile != null ? profile.getRating().floatValue() : 0f);
            // With no profile the rating is set to 0 and this count text is cleared; for example,
            // a review count of 8 is shown as "8".
            TextViewBindingAdapter.setText(this.textView2, profile != null ? String.valueOf(profile.getReviewCount()) : null);
            // The progress bar stays visible until the profile LiveData holds a value.
            this.progressBar.setVisibility(profile == null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The profile's sections (intro, schedule, price table) as loadSchedules posts them.
            LiveData<List<AbstractExpertDetailSection>> viewModelSections = viewModel != null ? viewModel.getSections() : null;
            // The same registration as slot 0, here for the sections list in slot 1.
            updateLiveDataRegistration(1, viewModelSections);
            // With no view model or no posted list, fromExpertDetails receives null.
            RecyclerBindingAdapters.setItems(this.recyclerView, BindingItem.fromExpertDetails(viewModelSections != null ? viewModelSections.getValue() : null));
        }
        // 0x9 means the button's state follows the view model object itself, so it is set on a new
        // model or a full invalidation but not on LiveData changes.
        if ((dirtyFlags & 0x9L) != 0) {
            this.profileButton.setContentState(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler clears the navigation listener; the lambda ignores the clicked view.
            this.collapsedToolbar.setNavigationOnClickListener(headerHandler != null ? v -> headerHandler.invoke() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The footer passes the clicked view to the handler; a null handler clears the
            // listener.
            this.footerLayout.setOnClickListener(listHandler != null ? v -> listHandler.invoke(v) : null);
        }
        // Runs the three included bindings' pending work in this pass, after this binding's own
        // views have been written.
        executeBindingsOn(layoutProfile);
        executeBindingsOn(inventory);
        executeBindingsOn(profileButton);
    }

    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): mHeaderHandler
        flag 2 (0x4L): mListHandler
        flag 3 (0x8L): null
        flag 5 (0x20L): mViewModel.sections
    flag mapping end*/
}
