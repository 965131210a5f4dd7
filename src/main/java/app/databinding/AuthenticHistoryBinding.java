/*
 * Binds a RecyclerView to two LiveData values of an ExpertViewModel, the item detail and the
 * history type, and rebuilds the list whenever either value or the view model itself changes. The
 * view-model setter and the LiveData callbacks only set bits in dirtyFlags under the object's lock
 * and ask for a rebind. executeBindings later takes and clears those bits, re-registers observers
 * on the current LiveData objects, and reads their values. It then passes a BindingItem, built
 * from the histories and the collapsed flag, to RecyclerBindingAdapters.setItems. The constructor
 * maps the views before invalidateAll forces the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import viewmodel.ExpertViewModel;
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class AuthenticHistoryBinding extends LinkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RecyclerView historyList;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: detail, bit 1: history type, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public AuthenticHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views here, bindings[0] for the root and bindings[1] for the
        // list. With no includes and no id table, views are found only through their binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    private AuthenticHistoryBinding(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings) {
        // The 2 passed up is the number of observed LiveData slots, matching slot 0 for detail and
        // slot 1 for history type in updateLiveDataRegistration.
        super(bindingComponent, view, 2);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag after mapping removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.historyList = (RecyclerView) bindings[1];
        this.historyList.setTag(null);
        setRootTag(view);
        // The full-rebind bit set here makes the first executeBindings fill the list even before
        // any variable is set.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits with bit 3 alone, which still passes the 0xf mask in
            // executeBindings, so everything is recomputed.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onDetailChanged((LiveData<AuthenticItemDetail>) object, fieldId);
            case 1:
                return onHistoryTypeChanged((LiveData<HistoryType>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 183 belongs to this layout. Other ids return false so the caller can
        // tell the variable was not taken.
        if (183 == variableId) {
            setViewModel((ExpertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable ExpertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during binding
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertViewModel mViewModel = this.viewModel;
        List detailGetHistories = null;
        boolean historyTypeGetCollapsed = false;
        HistoryType historyTypeGetValue = null;
        AuthenticItemDetail detailGetValue = null;
        LiveData<AuthenticItemDetail> detail = null;
        BindingItem pairHistoryTypeGetCollapsedDetailGetHistoriesJavaLangObject = null;
        LiveData<HistoryType> historyType = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (mViewModel != null) {
                    // read viewModel.detail
                    detail = mViewModel.getDetail();
                    // read viewModel.historyType
                    historyType = mViewModel.getHistoryType();
                }
                // Each rebind registers the LiveData the current view model returns. With a null
                // view model, null is registered in both slots.
                updateLiveDataRegistration(0, detail);
                updateLiveDataRegistration(1, historyType);


                if (detail != null) {
                    // read viewModel.detail.getValue()
                    detailGetValue = detail.getValue();
                }


                if (historyType != null) {
                    // read viewModel.historyType.getValue()
                    historyTypeGetValue = historyType.getValue();
                }


                // A missing detail or history-type value leaves histories null and collapsed
                // false. For example, a null view model still calls fromPurchases(null, false).
                if (detailGetValue != null) {
                    detailGetHistories = detailGetValue.getHistories();
                }
                if (historyTypeGetValue != null) {
                    historyTypeGetCollapsed = historyTypeGetValue.getCollapsed();
                }


                // The list item is rebuilt whenever any bit is set, even if only one of the two
                // sources changed.
                pairHistoryTypeGetCollapsedDetailGetHistoriesJavaLangObject = BindingItem.fromPurchases(detailGetHistories, historyTypeGetCollapsed);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            RecyclerBindingAdapters.setItems(this.historyList, pairHistoryTypeGetCollapsedDetailGetHistoriesJavaLangObject);
        }
    }


    private boolean onDetailChanged(LiveData<AuthenticItemDetail> detail, int fieldId) {
        // fieldId 0 is the whole-value change of the observed LiveData. Only that case marks bit 0
        // and reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onHistoryTypeChanged(LiveData<HistoryType> historyType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
