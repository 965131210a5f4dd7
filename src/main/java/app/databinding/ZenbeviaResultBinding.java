/*
 * Binds a result screen's app bar, coordinator, progress bar and three included layouts to a view
 * model passed to setHandler and to five other variables. Each setter and each observed LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits under the object lock, reads only the handler LiveData whose bits are set, and re-registers
 * those LiveData for observation. It then works out visibilities from the error, result and review
 * values and pushes values into the views and the included bindings before running their own
 * pending bindings. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.dimen.AuthenticItemState;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.talk.profile.ProgressState;
import app.animation.AppBarOffsetListener;
import app.animation.CardItem;
import app.animation.CardItemList;
import app.error3.AppBarState;
import zenbevia.result.ZenbeviaResultViewModel;

/**
 * Data binding for the zenbevia result screen. Flags 0x1 to 0x80 track LiveData sources, 0x100 to
 * 0x2000 track variables, and 0x4000 requests a full rebind.
 */
public class ZenbeviaResultBinding extends AppBarBinding implements ClickHandler.Listener {

    /**
     * Names the three included layouts placed under the root, with the binding slots they fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots so mapBindings can place views that carry an id but no
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve entries, one for each slot in the bindings array that the constructors use.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slots 5, 6 and 7 receive the review submit, loading and error view bindings, in the
        // order of the names.
        sIncludes.setIncludes(0,
            new String[] {"include_zenbevia_result_review_submit", "include_zenbevia_result_loading", "include_zenbevia_result_error_view"},
            new int[] {5, 6, 7},
            new int[] {R.layout.include_zenbevia_result_review_submit,
                R.layout.include_zenbevia_result_loading, R.layout.include_zenbevia_result_error_view});
        // Slots 8 to 11 are filled by id, and slots 0 to 4 are left for views found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.fl_card, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.fl, 11);
    }
    // views
    private final AuthenticItemResultBinding2 mReviewSubmitBinding;
    /**
     * Binding of the error view layout from slot 7; its root visibility is driven by the error and
     * result state.
     */
    private final BottomActionBinding mErrorViewBinding;
    // listeners
    private final View.OnClickListener mClickListener;
    /**
     * The offset listener now on the app bar, kept so executeBindings can remove it before it adds
     * a new one.
     */
    @Nullable
    private AppBarLayout.OnOffsetChangedListener mAttachedOffsetListener;

    /**
     * Walks the view tree once into a 12-slot array, then hands the views to the private
     * constructor.
     */
    public ZenbeviaResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ZenbeviaResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 8 is the number of observed local fields and matches cases 0 to 7 in onFieldChange;
        // slot 6 goes up as the included loading view.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[8]
            , (FrameLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (FragmentContainerView) bindings[11]
            , (FragmentContainerView) bindings[9]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[10]
            , (AuthenticResultBinding3) bindings[6]
            );
        // Clears the binding tags from the mapped views so they are not taken as unbound tagged
        // views later.
        this.appBar.setTag(null);
        this.contentFrame.setTag(null);
        this.coordinator.setTag(null);
        this.logoImage.setTag(null);
        // The included bindings must be registered as contained so that their invalidation and
        // lifecycle owner follow this binding.
        this.mReviewSubmitBinding = (AuthenticItemResultBinding2) bindings[5];
        setContainedBinding(this.mReviewSubmitBinding);
        this.mErrorViewBinding = (BottomActionBinding) bindings[7];
        setContainedBinding(this.mErrorViewBinding);
        this.progressBar.setTag(null);
        // The loading include passed to the superclass is registered here as well, after the other
        // two includes.
        setContainedBinding(this.includedView);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x4000; every block in executeBindings tests this bit, so the
        // next pass runs them all.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Each included binding is invalidated too, because this binding's flags do not cover
        // their own bindings.
        mReviewSubmitBinding.invalidateAll();
        includedView.invalidateAll();
        mErrorViewBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any of the three includes has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mReviewSubmitBinding.hasPendingBindings()) {
            return true;
        }
        if (includedView.hasPendingBindings()) {
            return true;
        }
        if (mErrorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (89 == variableId) {
            // The casts are unchecked, so a value of the wrong type for a known id throws
            // ClassCastException here.
            setOffsetListener((AppBarLayout.OnOffsetChangedListener) variable);
        }
        else if (72 == variableId) {
            setZenbeviaListener((AppBarOffsetListener) variable);
        }
        else if (92 == variableId) {
            setAction((Function0<Unit>) variable);
        }
        else if (182 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (152 == variableId) {
            setState((AppBarState) variable);
        }
        else if (183 == variableId) {
            setHandler((ZenbeviaResultViewModel) variable);
        }
        else {
            // An unknown id changes no state and asks for no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffsetListener(@Nullable AppBarLayout.OnOffsetChangedListener OffsetListener) {
        // Each setter follows the same steps: store the value, set its own bit, notify observers
        // of the property and ask for a rebind.
        mOffsetListener = OffsetListener;
        synchronized(this) {
            // Bit 0x100 is the one executeBindings tests, together with the full-rebind bit,
            // before it reattaches the app bar listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Stores the listener in mScrollHandler, which executeBindings later passes to the loading
     * include's setStyle.
     */
    public void setZenbeviaListener(@Nullable AppBarOffsetListener ZenbeviaListener) {
        mScrollHandler = ZenbeviaListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable Function0 Action) {
        // The stored function is used both by onClick and by the error view binding's click
        // listener.
        mListener = Action;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // A null value is later unboxed as false, which shows the progress bar and hides the
        // loading include.
        mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable AppBarState State) {
        // Bit 0x1000 only sends the state to the error view binding and has no effect on
        // visibilities.
        mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ZenbeviaResultViewModel Handler) {
        // Bit 0x2000 is part of every LiveData mask, so a new handler makes every LiveData read
        // run again.
        mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three includes so LiveData bound inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mReviewSubmitBinding.setLifecycleOwner(lifecycleOwner);
        includedView.setLifecycleOwner(lifecycleOwner);
        mErrorViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, and a true return
        // tells the framework to rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the handler's error LiveData.
                return onChangeErrorLiveData((LiveData<Exception>) object, fieldId);
            case 1 :
                // Slot 1 is the loading include; a whole-object change on it sets bit 0x2, which
                // is tested by none of the value blocks.
                return onChangeLoadingBinding((AuthenticResultBinding3) object, fieldId);
            case 2 :
                return onChangeIsLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthenticItemLiveData((LiveData<AuthenticItemResult>) object, fieldId);
            case 4 :
                // Slot 4 is registered with the handler's getResult LiveData, so this raw cast
                // receives that object.
                return onChangeIsEmptyLiveData((LiveData) object, fieldId);
            case 5 :
                return onChangeResourceLiveData((LiveData<CardItemList<CardItem>>) object, fieldId);
            case 6 :
                return onChangeProgressLiveData((LiveData<ProgressState>) object, fieldId);
            case 7 :
                return onChangeZenbeviaResultLiveData((LiveData<AuthenticItemState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLiveData(LiveData<Exception> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the source dirty; any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingBinding(AuthenticResultBinding3 IconTextBinding, int fieldId) {
        // The other onChange methods follow the same pattern, each setting the bit that matches
        // its slot in the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoadingLiveData(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthenticItemLiveData(LiveData<AuthenticItemResult> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmptyLiveData(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResourceLiveData(LiveData<CardItemList<CardItem>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLiveData(LiveData<ProgressState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZenbeviaResultLiveData(LiveData<AuthenticItemState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so that one pass uses a single consistent set of
        // values.
        AppBarLayout.OnOffsetChangedListener offsetListener = mOffsetListener;
        AppBarOffsetListener zenbeviaListener = mScrollHandler;
        Function0<Unit> action = mListener;
        Boolean enabled = mEnabled;
        AppBarState state = mState;
        ZenbeviaResultViewModel handler = mHandler;
        int enabledViewVISIBLEViewGONE = 0;
        int enabledViewGONEViewVISIBLE = 0;
        ProgressState progressLiveDataGetValue = null;
        LiveData<AuthenticItemResult> isEmptyLiveData = null;
        AuthenticItemResult isEmptyLiveDataGetValue = null;
        boolean errorLiveDataGetValueNull = false;
        boolean errorLiveDataGetValueNotNull = false;
        Function0<Unit> handlerLoadingAction = null;
        AuthenticItemResult authenticItemLiveDataGetValue = null;
        boolean notEmpty = false;
        boolean notLoading = false;
        boolean notEmptyBoolean = false;
        AuthenticItemState zenbeviaResultLiveDataGetValue = null;
        CardItemList<CardItem> resourceLiveDataGetValue = null;
        boolean progressFinished = false;
        int reviewSubmitVisibility = 0;
        int errorViewVisibility = 0;
        int coordinatorVisibility = 0;

        // 0x4800 is the full-rebind bit or the enabled bit.
        if ((dirtyFlags & 0x4800L) != 0) {
            // read safeUnbox(enabled)
            boolean enabledBoolean = safeUnbox(enabled);
            if((dirtyFlags & 0x4800L) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            // read safeUnbox(enabled) ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = ((enabledBoolean) ? (View.VISIBLE) : (View.GONE));
            // read safeUnbox(enabled) ? View.GONE : View.VISIBLE
            enabledViewGONEViewVISIBLE = ((enabledBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x60fd covers full rebind, handler and every LiveData bit except 0x2, so this block runs
        // only when some LiveData might need reading.
        if ((dirtyFlags & 0x60fdL) != 0) {
            // 0x6011 covers the error and result sources, whose values drive the coordinator and
            // error view visibilities.
            if ((dirtyFlags & 0x6011L) != 0) {
                LiveData<Exception> errorLiveData = null;
                Exception errorLiveDataGetValue = null;
                if (handler != null) {
                    // read handler.error
                    errorLiveData = handler.getError();
                }
                // With a null handler this registers null, which stops observation of whatever
                // LiveData slot 0 held before.
                updateLiveDataRegistration(0, errorLiveData);
                if (errorLiveData != null) {
                    // read handler.error.value
                    errorLiveDataGetValue = errorLiveData.getValue();
                }
                // Exactly one of these two is true, so one of the bits 0x40000000 or 0x400000 is
                // always set here, and the result block below then runs.
                errorLiveDataGetValueNull = (errorLiveDataGetValue) == (null);
                errorLiveDataGetValueNotNull = (errorLiveDataGetValue) != (null);
                if((dirtyFlags & 0x6011L) != 0) {
                    if(errorLiveDataGetValueNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x6011L) != 0) {
                    if(errorLiveDataGetValueNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Reads the review flag from getCanReview and, if it was not reading, the value that
            // decides whether progress is read at all.
            if ((dirtyFlags & 0x6044L) != 0) {
                LiveData<Boolean> isLoadingLiveData = null;
                if (handler != null) {
                    // read handler.loading
                    isLoadingLiveData = handler.getCanReview();
                }
                updateLiveDataRegistration(2, isLoadingLiveData);
                // read !safeUnbox(handler.loading.value)
                notLoading = !safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                if((dirtyFlags & 0x6044L) != 0) {
                    // Bit 0x10000 is tested below, so progress is read and observed only while
                    // notLoading is true.
                    if(notLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // The result value read here goes to both the review submit and loading includes.
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<AuthenticItemResult> authenticItemLiveData = null;
                if (handler != null) {
                    // read handler.authenticItem
                    authenticItemLiveData = handler.getResult();
                }
                updateLiveDataRegistration(3, authenticItemLiveData);
                if (authenticItemLiveData != null) {
                    // read handler.authenticItem.value
                    authenticItemLiveDataGetValue = authenticItemLiveData.getValue();
                }
            }
            // Slot 4 observes the same getResult LiveData as slot 3, so a new result also sets bit
            // 0x10 and updates the loading flag.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (handler != null) {
                    // read handler.empty
                    isEmptyLiveData = handler.getResult();
                }
                updateLiveDataRegistration(4, isEmptyLiveData);
                if (isEmptyLiveData != null) {
                    // read handler.result.value (the content shows once a result is there)
                    isEmptyLiveDataGetValue = isEmptyLiveData.getValue();
                }
                // read handler.result.value != null
                notEmpty = isEmptyLiveDataGetValue != null;
                notEmptyBoolean = safeUnbox(notEmpty);
            }
            // The getEvents list is forwarded unchanged to the loading include's setItems.
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<CardItemList<CardItem>> resourceLiveData = null;
                if (handler != null) {
                    // read handler.resource
                    resourceLiveData = handler.getEvents();
                }
                updateLiveDataRegistration(5, resourceLiveData);
                if (resourceLiveData != null) {
                    // read handler.resource.value
                    resourceLiveDataGetValue = resourceLiveData.getValue();
                }
            }
            // The getTheme value is forwarded unchanged to the loading include's setState.
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<AuthenticItemState> zenbeviaResultLiveData = null;
                if (handler != null) {
                    // read handler.zenbeviaResult
                    zenbeviaResultLiveData = handler.getTheme();
                }
                updateLiveDataRegistration(7, zenbeviaResultLiveData);
                if (zenbeviaResultLiveData != null) {
                    // read handler.zenbeviaResult.value
                    zenbeviaResultLiveDataGetValue = zenbeviaResultLiveData.getValue();
                }
            }
            // The reset action needs no LiveData, so it is read only on a full rebind or a handler
            // change.
            if ((dirtyFlags & 0x6000L) != 0 && handler != null) {
                // read handler.loadingAction
                handlerLoadingAction = handler.getResetAction();
            }
        }
        // This block runs whenever the error block ran, and it recomputes notEmpty from the
        // current result for the visibility step.
        if ((dirtyFlags & 0x40400000L) != 0) {
            // When the handler is null the fallback local is null as well, so the registration is
            // cleared and notEmpty ends up false.
            LiveData<AuthenticItemResult> isEmptyLiveData1 = handler != null ? handler.getResult() : isEmptyLiveData;
            updateLiveDataRegistration(4, isEmptyLiveData1);
            notEmpty = (isEmptyLiveData1 != null ? isEmptyLiveData1.getValue() : isEmptyLiveDataGetValue) != null;
        }
        // Runs only when notLoading was computed as true in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<ProgressState> progressLiveData = null;
            if (handler != null) {
                // read handler.progress
                progressLiveData = handler.getScrollTarget();
            }
            updateLiveDataRegistration(6, progressLiveData);
            if (progressLiveData != null) {
                // read handler.progress.value
                progressLiveDataGetValue = progressLiveData.getValue();
            }
            // A null progress value leaves progressFinished false, which hides the review submit
            // view.
            if (progressLiveDataGetValue != null) {
                progressFinished = progressLiveDataGetValue.isSnackbarVisible();
            }
        }
        // This step uses the same mask as the review read, so it runs whenever notLoading was
        // worked out in this pass.
        if ((dirtyFlags & 0x6044L) != 0) {
            // the review submit view is shown only when not loading and the progress is finished
            if (!notLoading) {
                // For example, a review flag of true makes notLoading false, so a visible snackbar
                // state still hides the review submit view.
                progressFinished = false;
            }
            if((dirtyFlags & 0x6044L) != 0) {
                if(progressFinished) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            reviewSubmitVisibility = ((progressFinished) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // Without the review bits, progressFinished stays false and is only used inside the
            // 0x6044 output block, which then does not run.
            progressFinished = false;
        }
        // Uses the same mask as the error read, so errorLiveDataGetValueNull and NotNull are
        // current here.
        if ((dirtyFlags & 0x6011L) != 0) {
            // the error view needs an error, the content needs none; both need a non-empty state
            boolean showErrorView = errorLiveDataGetValueNotNull ? notEmpty : false;
            // With an error present the coordinator is hidden; for example, an error with a result
            // shows only the error view, and no error with a result shows only the coordinator.
            if (!errorLiveDataGetValueNull) {
                notEmpty = false;
            }
            if((dirtyFlags & 0x6011L) != 0) {
                if(showErrorView) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6011L) != 0) {
                if(notEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            errorViewVisibility = ((showErrorView) ? (View.VISIBLE) : (View.GONE));
            coordinatorVisibility = ((notEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4100L) != 0) {
            // Removing the old listener first keeps the app bar from collecting one listener per
            // rebind.
            if (mAttachedOffsetListener != null) {
                this.appBar.removeOnOffsetChangedListener(mAttachedOffsetListener);
            }
            // Kept even when null, so the next pass has nothing to remove.
            mAttachedOffsetListener = offsetListener;
            this.appBar.addOnOffsetChangedListener(offsetListener);
        }
        // Both visibilities come from the same pass, so the coordinator and error view are never
        // left set from different error states.
        if ((dirtyFlags & 0x6011L) != 0) {
            this.coordinator.setVisibility(coordinatorVisibility);
            this.mErrorViewBinding.getRoot().setVisibility(errorViewVisibility);
        }
        // The click listener is final, so it is attached only on the full pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.logoImage.setOnClickListener(mClickListener);
        }
        // The include's selected flag always matches its visibility, since both come from
        // progressFinished.
        if ((dirtyFlags & 0x6044L) != 0) {
            this.mReviewSubmitBinding.getRoot().setVisibility(reviewSubmitVisibility);
            this.mReviewSubmitBinding.setSelected(progressFinished);
        }
        // A null result value is passed through to both includes as null.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mReviewSubmitBinding.setItemResult(authenticItemLiveDataGetValue);
            this.includedView.setResult(authenticItemLiveDataGetValue);
        }
        // The error view binding gets the same function that onClick invokes.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.mErrorViewBinding.setClickListener(action);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.mErrorViewBinding.setActionHandler(state);
        }
        // A new handler replaces both the error view's bottom sheet value and the loading
        // include's retry action in the same pass.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mErrorViewBinding.setBottomSheet(handler);
            this.includedView.setOnRetry(handlerLoadingAction);
        }
        // The two visibilities are opposites, so exactly one of the progress bar and the loading
        // include is shown.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.progressBar.setVisibility(enabledViewGONEViewVISIBLE);
            this.includedView.getRoot().setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.includedView.setItems(resourceLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.includedView.setState(zenbeviaResultLiveDataGetValue);
        }
        // Passes true only when the current result value is non-null.
        if ((dirtyFlags & 0x6010L) != 0) {
            this.includedView.setLoading(notEmptyBoolean);
        }
        // Set from the listener stored by setZenbeviaListener.
        if ((dirtyFlags & 0x4200L) != 0) {
            this.includedView.setStyle(zenbeviaListener);
        }
        // The includes run their own bindings only after this pass has pushed new values into
        // them, so they show those values at once.
        executeBindingsOn(mReviewSubmitBinding);
        executeBindingsOn(includedView);
        executeBindingsOn(mErrorViewBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        Function0<Unit> listener = mListener;
        // listener != null ? (listener.invoke()) : (null)
        if (listener != null) { listener.invoke(); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.error
        flag 1 (0x2L): includedView
        flag 2 (0x4L): handler.loading
        flag 3 (0x8L): handler.authenticItem
        flag 4 (0x10L): handler.empty
        flag 5 (0x20L): handler.resource
        flag 6 (0x40L): handler.progress
        flag 7 (0x80L): handler.zenbeviaResult
        flag 8 (0x100L): offsetListener
        flag 9 (0x200L): zenbeviaListener
        flag 10 (0x400L): action
        flag 11 (0x800L): enabled
        flag 12 (0x1000L): state
        flag 13 (0x2000L): handler
        flag 14 (0x4000L): null
    flag mapping end*/
}
