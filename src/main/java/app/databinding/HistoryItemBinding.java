/*
 * Shows one purchase-history row whose title is built from the view model's LiveData<HistoryType>
 * and the purchase's creation time. A click on the root opens ZenbeviaResultActivity for the
 * purchase id. The dirty bits are 1 for a LiveData change, 2 for the view model, 4 for the
 * purchase and 8 for a full pass. executeBindings registers the current LiveData in observer slot
 * 0, so later emissions come back through onFieldChange, set bit 1 and trigger another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity;
import viewmodel.ExpertViewModel;

public class HistoryItemBinding extends ItemPurchaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private final View.OnClickListener mCallback0;

    public HistoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the history-type LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.mCallback0 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the 0x0f mask and also selects the click-listener step.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 183 is the view model's variable id and 16 the purchase's; other ids return false.
        if (183 == variableId) {
            this.setViewModel((ExpertViewModel) variable);
        } else if (16 == variableId) {
            this.setPurchase((AuthenticItemPurchase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPurchase(@Nullable AuthenticItemPurchase Purchase) {
        this.mPurchase = Purchase;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ExpertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            // Slot 0 only ever holds the LiveData registered in executeBindings, so the cast
            // matches.
            return onTypeChanged((LiveData<HistoryType>) object, fieldId);
        }
    }

    private boolean onTypeChanged(LiveData<HistoryType> Type, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 1 so the title is rebuilt.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<HistoryType> type = null;
        ExpertViewModel viewModel = this.mViewModel;
        String MBoundViewsHistoryTypeTitle3PurchaseGetCreatedAt8 = null;
        AuthenticItemPurchase purchase = this.mPurchase;
        long androidxDatabindingViewDataBindingSafeUnboxPurchaseGetCreatedAt = 0;
        // Any of the four bits rebuilds the title; e.g. a purchase-only change (4) still reads the
        // LiveData again and registers it again.
        dirtyFlags = dirtyFlags & 0x0fL;
        if (dirtyFlags != 0L) {
            if (viewModel != null) {
                type = viewModel.getHistoryType();
            }
            // Replaces whatever was registered in slot 0; a null view model leaves nothing
            // observed there.
            this.updateLiveDataRegistration(0, type);
            // A null purchase uses 0 as the creation time.
            androidxDatabindingViewDataBindingSafeUnboxPurchaseGetCreatedAt = purchase != null ? purchase.getCreatedAt() : 0L;
            // title receives null when there is no view model or the LiveData holds no value yet.
            MBoundViewsHistoryTypeTitle3PurchaseGetCreatedAt8 = HistoryType.title(type != null ? type.getValue() : null,
                    androidxDatabindingViewDataBindingSafeUnboxPurchaseGetCreatedAt);
        }
        if ((dirtyFlags & 0x08L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, MBoundViewsHistoryTypeTitle3PurchaseGetCreatedAt8);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AuthenticItemPurchase purchase = this.mPurchase;
        // Nothing starts without a purchase; the activity is launched from the root view's context
        // with the purchase id.
        if (purchase != null) {
            long purchaseId = purchase.getId();
            ZenbeviaResultActivity.startWithId(this.getRoot().getContext(), purchaseId);
        }
    }
}
