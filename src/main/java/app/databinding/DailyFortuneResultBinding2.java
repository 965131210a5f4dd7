/*
 * Binds a daily-result screen to a DailyFortuneViewModel: a root frame holding a constraint layout
 * with four included child bindings, a loading bar, a header frame, a divider view and an ad
 * container found by id. setViewModel and invalidateAll set bits in mDirtyFlags and schedule a
 * rebind, and onFieldChange sets one bit for each observed LiveData, StateFlow or child binding.
 * executeBindings takes a snapshot of those bits and clears them. It reads only the view-model
 * values whose bits are set, registers observers on them, and pushes visibility and data only to
 * the views whose mask matches. The included bindings get their values during this pass and are
 * executed after it, so they bind data that has just been assigned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.fortune.tomorrow.DailyFortuneViewModel;
import app.ui.dimen.ViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard;
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult;
import bindingadapters.ViewGroupKt;

public class DailyFortuneResultBinding2 extends DailyFortuneResultBinding {

    /**
     * Describes the four included layouts placed inside view slot 1: the header layout fills slot
     * 5, the content layout slot 6, and the unit layout, used twice, slots 7 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the ten slots that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1,
                new String[] {"fr_daily_fortune_result_header", "fr_daily_fortune_result_content", "fr_daily_fortune_result_unit", "fr_daily_fortune_result_unit"},
                new int[] {5, 6, 7, 8},
                new int[] {R.layout.fr_daily_fortune_result_header, R.layout.fr_daily_fortune_result_content, R.layout.fr_daily_fortune_result_unit, R.layout.fr_daily_fortune_result_unit});
        sViewsWithIds = new SparseIntArray();
        // The ad container has no binding tag, so it is located by id and lands in slot 9.
        sViewsWithIds.put(R.id.ad_container, 9);
    }

    /**
     * Bits: 0x1 errors, 0x2 header, 0x4 current result, 0x8 empty flag, 0x10 content, 0x20 first
     * unit, 0x40 loading flag, 0x80 second unit, 0x100 view model, 0x200 full invalidation. Higher
     * bits record which side of a condition the current pass took. The initial -1 is replaced in
     * the constructor by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DailyFortuneResultBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the ten views and included bindings by
        // slot, and the private constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DailyFortuneResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local observable fields, matching local field ids 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (FrameLayout) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (ItemContentBinding) bindings[6]
                , (ProfileHeaderBinding) bindings[5]
                , (AuthenticItemsUnitBinding) bindings[7]
                , (AuthenticItemsUnitBinding) bindings[8]
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[4]
                , (View) bindings[2]);
        // Clearing the tags removes the binding markers that mapBindings used, so the views keep
        // no leftover tag.
        this.contentFrame.setTag(null);
        this.contentLayout.setTag(null);
        // Registering each included binding as contained ties its rebind requests to this binding.
        setContainedBinding(this.luckyCard);
        setContainedBinding(this.summaryCard);
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        this.loadingBar.setTag(null);
        this.headerFrame.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Starts with everything unbound, so the first executeBindings pushes every value.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which every apply mask in executeBindings includes. It
     * then invalidates each included binding before scheduling a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        summaryCard.invalidateAll();
        luckyCard.invalidateAll();
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending while this binding has dirty bits or any included binding reports pending
     * work; the checks on the children run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        if (luckyCard.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 183 is accepted, and it is routed to setViewModel; any other id returns
     * false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (183 == variableId) {
            setViewModel((DailyFortuneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Maps local field id n to dirty bit 1 << n through the handlers below, so id 0 sets 0x1 and
     * id 7 sets 0x80; ids outside 0 to 7 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrors((StateFlow<Exception>) object, fieldId);
            case 1 :
                return onChangeHeader((ProfileHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentResult((LiveData<FortuneOfTheDayResult>) object, fieldId);
            case 3 :
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeContent((ItemContentBinding) object, fieldId);
            case 5 :
                return onChangeUnitFirst((AuthenticItemsUnitBinding) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeUnitSecond((AuthenticItemsUnitBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, field id 0, marks the bit and triggers a rebind; other property
     * ids of the observed object return false. Every handler below follows the same rule.
     */
    private boolean onChangeViewModelErrors(StateFlow<Exception> ViewModelErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ProfileHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentResult(LiveData<FortuneOfTheDayResult> ViewModelCurrentResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ItemContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitFirst(AuthenticItemsUnitBinding UnitFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitSecond(AuthenticItemsUnitBinding UnitSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to all four included bindings so that their LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryCard.setLifecycleOwner(lifecycleOwner);
        this.luckyCard.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model and marks bit 0x100, which each value mask (0x301, 0x304, 0x308, 0x309,
     * 0x340, 0x300) includes. The next pass then reads every model value again and renews its
     * observers; binding is scheduled, not done here.
     */
    @Override
    public void setViewModel(DailyFortuneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Because the flags are copied and cleared under the lock, changes that arrive during the pass
     * set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyFortuneViewModel viewModel = mViewModel;
        StateFlow<Exception> viewModelErrors;
        List<AuthenticItemsUnitCard> viewModelCurrentResultUnits;
        boolean hasSecondUnit;
        boolean hasFirstUnit;
        boolean viewModelEmptyGetValueBoolean;
        int headerFrameVisibility;
        int contentVisibility;
        int secondSectionVisibility;
        int firstSectionVisibility;
        int loadingBarVisibility;
        Exception viewModelErrorsGetValue;

        // 0x34d combines the full, view-model, loading, empty, current-result and error bits; when
        // none of them is set, the else branch only assigns defaults.
        if ((dirtyFlags & 0x34dL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.errors
                if (viewModel != null) {
                    viewModelErrors = viewModel.getError();
                } else {
                    viewModelErrors = null;
                }
                // Registering under local field id 0 makes a new error value reach
                // onChangeViewModelErrors; a null flow leaves nothing observed under that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelErrors);
                if (viewModelErrors != null) {
                    viewModelErrorsGetValue = viewModelErrors.getValue();
                } else {
                    viewModelErrorsGetValue = null;
                }
            } else {
                viewModelErrors = null;
                viewModelErrorsGetValue = null;
            }
            // Covers the current-result bit together with the view-model and full-invalidation
            // bits.
            long currentResultFlags = dirtyFlags & 0x304L;
            if (currentResultFlags != 0) {
                // read viewModel.currentResult
                LiveData<FortuneOfTheDayResult> viewModelCurrentResult;
                if (viewModel != null) {
                    viewModelCurrentResult = viewModel.getCurrentFortune();
                } else {
                    viewModelCurrentResult = null;
                }
                updateLiveDataRegistration(2, viewModelCurrentResult);
                FortuneOfTheDayResult viewModelCurrentResultGetValue;
                if (viewModelCurrentResult != null) {
                    viewModelCurrentResultGetValue = viewModelCurrentResult.getValue();
                } else {
                    viewModelCurrentResultGetValue = null;
                }
                if (viewModelCurrentResultGetValue != null) {
                    viewModelCurrentResultUnits = viewModelCurrentResultGetValue.getUnits();
                } else {
                    viewModelCurrentResultUnits = null;
                }
                int viewModelCurrentResultUnitsSize;
                // The list size drives both sections, and a null result or a null list counts as
                // size 0.
                if (viewModelCurrentResultUnits != null) {
                    viewModelCurrentResultUnitsSize = viewModelCurrentResultUnits.size();
                } else {
                    viewModelCurrentResultUnitsSize = 0;
                }
                // Example: three units make both flags true, one unit makes only hasFirstUnit
                // true, and a null result gives size 0 and hides both sections.
                hasSecondUnit = viewModelCurrentResultUnitsSize > 1;
                hasFirstUnit = viewModelCurrentResultUnitsSize > 0;
                if (currentResultFlags != 0) {
                    // These branch bits are read below: 0x8000 permits reading index 1 and
                    // 0x2000000 permits reading index 0.
                    if (hasSecondUnit) {
                        dirtyFlags |= 0x8000L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (hasFirstUnit) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                }
                secondSectionVisibility = hasSecondUnit ? View.VISIBLE : View.GONE;
                firstSectionVisibility = hasFirstUnit ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view, because the apply step for the sections is
                // guarded by the same 0x304 mask.
                hasFirstUnit = false;
                secondSectionVisibility = View.VISIBLE;
                hasSecondUnit = false;
                firstSectionVisibility = View.VISIBLE;
                viewModelCurrentResultUnits = null;
            }
            if ((dirtyFlags & 0x309L) != 0) {
                // read viewModel.empty
                LiveData<Boolean> viewModelEmpty;
                if (viewModel != null) {
                    // The empty flag comes from getLoading() and is observed under local field id
                    // 3.
                    viewModelEmpty = viewModel.getLoading();
                } else {
                    viewModelEmpty = null;
                }
                updateLiveDataRegistration(3, viewModelEmpty);
                // safeUnbox turns a null LiveData or a null value into false.
                viewModelEmptyGetValueBoolean = safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelEmptyGetValueBoolean) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x309L) != 0) {
                    if (viewModelEmptyGetValueBoolean) {
                        // 0x8000000 records empty as true; 0x4000000 records empty as false and is
                        // what allows the error to be read further down.
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    // Example: empty true hides the header frame and shows the loading bar, and
                    // empty false does the opposite.
                    headerFrameVisibility = viewModelEmptyGetValueBoolean ? View.GONE : View.VISIBLE;
                    loadingBarVisibility = viewModelEmptyGetValueBoolean ? View.VISIBLE : View.GONE;
                } else {
                    headerFrameVisibility = View.VISIBLE;
                    loadingBarVisibility = View.VISIBLE;
                }
            } else {
                viewModelEmptyGetValueBoolean = false;
                headerFrameVisibility = View.VISIBLE;
                loadingBarVisibility = View.VISIBLE;
            }
            long loadingFlags = dirtyFlags & 0x340L;
            if (loadingFlags != 0) {
                // read viewModel.loading
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // The visibility of the luckyCard root comes from getAdLoading(), observed
                    // under local field id 6: true shows it, while false or null hides it.
                    viewModelLoading = viewModel.getAdLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(6, viewModelLoading);
                boolean viewModelLoadingGetValueBoolean = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelLoadingGetValueBoolean ? 0x800L : 0x400L;
                }
                contentVisibility = viewModelLoadingGetValueBoolean ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
        } else {
            // With none of these bits set, every apply step below is skipped as well, so these
            // defaults reach no view.
            contentVisibility = View.VISIBLE;
            viewModelEmptyGetValueBoolean = false;
            headerFrameVisibility = View.VISIBLE;
            secondSectionVisibility = View.VISIBLE;
            firstSectionVisibility = View.VISIBLE;
            hasFirstUnit = false;
            hasSecondUnit = false;
            loadingBarVisibility = View.VISIBLE;
            viewModelErrors = null;
            viewModelCurrentResultUnits = null;
            viewModelErrorsGetValue = null;
        }
        // the error is only read when the result is not empty
        boolean hasError;
        // Example: empty false with a non-null error gives hasError true, and empty false with a
        // null error gives false. Empty true skips this read and is handled further down.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelErrors = viewModel.getError();
            }
            // Registers the error flow again for the case where the first block did not run, for
            // example when only the empty bit changed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelErrors);
            if (viewModelErrors != null) {
                viewModelErrorsGetValue = viewModelErrors.getValue();
            }
            hasError = viewModelErrorsGetValue != null;
        } else {
            hasError = false;
        }
        // Index 1 is read only when the branch bit shows at least two entries, so get(1) stays in
        // range; the same holds for get(0) below.
        AuthenticItemsUnitCard UnitSecondCard = (dirtyFlags & 0x8000L) != 0 && viewModelCurrentResultUnits != null ? viewModelCurrentResultUnits.get(1) : null;
        AuthenticItemsUnitCard UnitFirstCard;
        if ((dirtyFlags & 0x2000000L) != 0 && viewModelCurrentResultUnits != null) {
            UnitFirstCard = viewModelCurrentResultUnits.get(0);
        } else {
            UnitFirstCard = null;
        }
        // 0 equals View.VISIBLE, but it is replaced whenever the divider is pushed.
        int dividerVisibility = 0;
        // When the sections are not being rebound, both cards are dropped; otherwise a missing
        // unit forces its card to null.
        if ((dirtyFlags & 0x304L) != 0) {
            if (!hasSecondUnit) {
                UnitSecondCard = null;
            }
            if (!hasFirstUnit) {
                UnitFirstCard = null;
            }
        } else {
            UnitFirstCard = null;
            UnitSecondCard = null;
        }
        long emptyOrErrorFlags = dirtyFlags & 0x309L;
        if (emptyOrErrorFlags != 0) {
            // An empty result counts as an error here, so the divider shows when the result is
            // empty or an error is present, and is GONE otherwise.
            if (viewModelEmptyGetValueBoolean) {
                hasError = true;
            }
            if (emptyOrErrorFlags != 0) {
                dirtyFlags |= hasError ? 0x2000L : 0x1000L;
            }
            dividerVisibility = hasError ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {
            // Each group below is pushed only when its mask matches, using the same masks as the
            // reads above.
            this.luckyCard.getRoot().setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both included bindings receive the whole view model, and only when the model or the
            // full-invalidation bit changed.
            this.luckyCard.setContent(viewModel);
            this.summaryCard.setClickHandler(viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.firstSection.getRoot().setVisibility(firstSectionVisibility);
            // Each section gets its visibility and its card together, so a hidden section also
            // receives a null card.
            this.firstSection.setUnitCard(UnitFirstCard);
            this.secondSection.getRoot().setVisibility(secondSectionVisibility);
            this.secondSection.setUnitCard(UnitSecondCard);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
            this.headerFrame.setVisibility(headerFrameVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The header frame receives the current error value, possibly null, together with the
            // view model on each error or view-model change.
            ViewGroupKt.showError(this.headerFrame, viewModelErrorsGetValue, viewModel);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The divider's click binding is applied only on full invalidation, and here its value
            // is null.
            ViewBindingAdapter.setOnClick(this.dividerView, null);
        }
        // The included bindings run after this binding has set their values, so they bind the data
        // just assigned.
        executeBindingsOn(summaryCard);
        executeBindingsOn(luckyCard);
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
    }
}
