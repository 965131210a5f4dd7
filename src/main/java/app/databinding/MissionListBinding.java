/*
 * Binds the mission list screen to a view model whose LiveData for errors, loading state and
 * mission cards drive the progress bar, the error frame, the divider and the recycler items. A
 * toolbar and a guide layout are included inside the header container. setViewModel and the
 * LiveData callbacks in onFieldChange only set dirty bits and request a rebind. executeBindings
 * snapshots the bits, reads and re-registers each LiveData it needs, and updates only the views
 * whose masks match. It hands the view model to the toolbar and finishes by running both included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import bindingadapters.ViewGroupKt;
import app.mission.MissionContract;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard;

public class MissionListBinding extends MissionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The header container in slot 1 holds two included layouts, placed at slots 6 and 7. The
        // toolbar and guide bindings are read from those slots in the constructor.
        includes.setIncludes(1,
            new String[] {"fr_mission_header", "fr_mission_guide"},
            new int[] {6, 7},
            new int[] { R.layout.fr_mission_header, R.layout.fr_mission_guide});
        viewIds = new SparseIntArray();
        // Slots 8 and 9 are found by id rather than by tag, so the swipe-refresh and scroll views
        // get no tag clearing.
        viewIds.put(R.id.swipe_refresh, 8);
        viewIds.put(R.id.scroll_content, 9);
    }
    // views
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final MissionGuideBinding guideBinding;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public MissionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private MissionListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {
        // The 4 reserves four observed field slots, matching ids 0 to 3 in onFieldChange. The 10
        // passed to mapBindings covers binding slots 0 to 9.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[0]
            , (RecyclerListBinding2) bindings[6]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[2]
            , (NestedScrollView) bindings[9]
            , (SwipeRefreshLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (View) bindings[3]
            );
        this.frame.setTag(null);
        // Marks this binding as the parent of the included toolbar; executeBindingsOn at the end
        // of each pass runs its pending work.
        setContainedBinding(this.toolbar);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.guideBinding = (MissionGuideBinding) bindings[7];
        setContainedBinding(this.guideBinding);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.errorFrame.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, 0x20. The toolbar and guide are invalidated too,
                // since their flags are kept separately from this one.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        guideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding's
        // pass is what runs theirs.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (guideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 183 selects the view model; any other id is rejected with false.
        if (183 == variableId) {
            setViewModel((MissionContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MissionContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask in executeBindings except the full-rebind-only one. A new
            // view model therefore re-reads errors, loading, missions and callback, and is passed
            // to the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        guideBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are the errors, loading and missions LiveData registered in
        // executeBindings, and 1 is the toolbar binding. Each handler sets its own bit, 0x1 to
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((LiveData<Exception>) object, fieldId);
            case 1 :
                return onChangeToolbar((RecyclerListBinding2) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMissions((MutableLiveData<List<MissionCard>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData<Exception> ViewModelError, int fieldId) {
        // LiveData value changes arrive with fieldId 0; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(RecyclerListBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissions(MutableLiveData<List<MissionCard>> ViewModelMissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a change arriving during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionContract viewModel = mViewModel;
        BindingItem viewModelMissionsItems = null;
        LiveData<Exception> viewModelError = null;
        int dividerVisibility = 0;
        boolean viewModelIsLoadingValue;
        int errorFrameVisibility;
        int progressVisibility;
        Exception viewModelErrorValue;

        // 0x3d covers every bit but 0x2. A change reported by the toolbar alone skips all view
        // model reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelError = viewModel.getErrors();
                    } else {
                        viewModelError = null;
                    }
                    // Registering on every error pass keeps the observer on the current errors
                    // LiveData; a null view model registers null at slot 0.
                    updateLiveDataRegistration(0, viewModelError);

                    if (viewModelError != null) {
                        viewModelErrorValue = viewModelError.getValue();
                    } else {
                        viewModelErrorValue = null;
                    }
            } else {
                viewModelError = null;
                viewModelErrorValue = null;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                    LiveData<Boolean> viewModelIsLoading;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.getLoading();
                    } else {
                        viewModelIsLoading = null;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);

                    // safeUnbox turns a missing or null value into false, so no loading state
                    // counts as not loading.
                    viewModelIsLoadingValue = safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                // Of the bits added to the local copy here, only 0x1000 is read later; the others
                // just record which branch was taken.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsLoadingValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x1000 marks that the error still has to be checked for the divider
                if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModelIsLoadingValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // Example: loading true gives progress VISIBLE and error frame GONE; loading
                    // false gives the reverse.
                    errorFrameVisibility = viewModelIsLoadingValue ? View.GONE : View.VISIBLE;
                    progressVisibility = viewModelIsLoadingValue ? View.VISIBLE : View.GONE;
                } else {
                    errorFrameVisibility = View.VISIBLE;
                    progressVisibility = View.VISIBLE;
                }
            } else {
                viewModelIsLoadingValue = false;
                errorFrameVisibility = View.VISIBLE;
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    MissionContract.MissionCallback viewModelCallback;
                    LiveData<List<MissionCard>> viewModelMissions;
                    if (viewModel != null) {
                        viewModelCallback = viewModel.getCallback();
                        viewModelMissions = viewModel.getMissionCards();
                    } else {
                        viewModelCallback = null;
                        viewModelMissions = null;
                    }
                    updateLiveDataRegistration(3, viewModelMissions);

                    // Items are built only when both the list value and the callback exist;
                    // otherwise null goes to setItems.
                    List<MissionCard> viewModelMissionsValue = (viewModelMissions != null) ? viewModelMissions.getValue() : null;
                    viewModelMissionsItems = (viewModelMissionsValue != null && viewModelCallback != null) ? BindingItem.fromMissionCards(viewModelMissionsValue, viewModelCallback) : null;
            }
        } else {
            progressVisibility = View.VISIBLE;
            viewModelIsLoadingValue = false;
            errorFrameVisibility = View.VISIBLE;
            viewModelMissionsItems = null;
            viewModelErrorValue = null;
        }
        boolean showDivider;
        // Reached only when not loading, and then the divider depends on whether the errors
        // LiveData holds a value. The errors are fetched again here because the error branch above
        // may have been skipped. Example: dirty 0x4 alone with loading false sets 0x1000, so the
        // errors are read even though bit 0x1 was clear.
        if ((dirtyFlags & 0x1000L) != 0) {
                LiveData<Exception> viewModelErrorData = (viewModel != null) ? viewModel.getErrors() : viewModelError;
                updateLiveDataRegistration(0, viewModelErrorData);
                if (viewModelErrorData != null) {
                    viewModelErrorValue = viewModelErrorData.getValue();
                }
                if (viewModelErrorValue != null) {
                    showDivider = true;
                } else {
                    showDivider = false;
                }
        } else {
            showDivider = false;
        }
        long dividerFlags = dirtyFlags & 0x35L;
        if (dividerFlags != 0) {
            // Loading forces the divider on. Otherwise it shows only while an error value is
            // present, and is GONE when neither holds. dividerVisibility starts at 0, which is
            // View.VISIBLE.
            if (viewModelIsLoadingValue) {
                showDivider = true;
            }
            if (dividerFlags != 0) {
                dirtyFlags |= showDivider ? 0x80L : 0x40L;
            }
            if (!showDivider) {
                dividerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The toolbar gets the same view model, on a full rebind or a view model change.
                toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                progress.setVisibility(progressVisibility);
                errorFrame.setVisibility(errorFrameVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                RecyclerBindingAdapters.setItems(recycler, viewModelMissionsItems);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // Runs on an errors change, a view model change or a full rebind, passing the
                // current error value, possibly null, along with the view model.
                ViewGroupKt.showError(errorFrame, viewModelErrorValue, viewModel);
        }
        if ((dirtyFlags & 0x35L) != 0) {
                divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Applied only on the full-rebind pass, after the divider visibility set just
                // above in the same pass.
                app.ui.dimen.CardInsetBinder.setVisible(divider, true);
        }
        // The included bindings run last, so the view model just handed to the toolbar reaches its
        // views in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(guideBinding);
    }
}
