package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

/**
 * Passes four values (offer, expanded, checked, badge) through to the included history item
 * binding.
 */
public class LimitedMenuItemHistoryBinding extends AuthenticOfferBinding {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        LAYOUT_INCLUDES =
            new ViewDataBinding.IncludedLayouts(2);
        LAYOUT_INCLUDES.setIncludes(0,
            new String[] {"include_limited_menu_item_history"},
            new int[] {1},
            new int[] {R.layout.include_limited_menu_item_history});
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = null;
    }

    /**
     * Bits: 0x1 checked, 0x2 expanded, 0x4 offer, 0x8 show badge, 0x10 full refresh.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final AuthenticOfferItemBinding historyBinding;

    public LimitedMenuItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, LAYOUT_INCLUDES,
            VIEW_VALUES));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (historyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        historyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // A null Boolean here fails on unboxing, since the setter takes a primitive.
            setChecked((Boolean) variable);
        }
        else if (49 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (16 == variableId) {
            setOffer((AuthenticItemOffer) variable);
        }
        else if (65 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(AuthenticItemOffer offer) {
        this.offer = offer;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthenticItemOffer offer = this.offer;
        boolean expanded = this.expanded;
        boolean checked = this.checked;
        boolean showBadge = this.showBadge;

        // Each mask pairs the value's own bit with 0x10 so a full refresh forwards all four
        // values, e.g. 0x14 is offer plus refresh.
        if (((dirtyFlags & 0x14) != 0)) {
            historyBinding.setOffer(offer);
        }
        if (((dirtyFlags & 0x12) != 0)) {
            historyBinding.setExpanded(expanded);
        }
        if (((dirtyFlags & 0x11) != 0)) {
            historyBinding.setChecked(checked);
        }
        if (((dirtyFlags & 0x18) != 0)) {
            historyBinding.setShowBadge(showBadge);
        }
        ViewDataBinding.executeBindingsOn(historyBinding);
    }

    private LimitedMenuItemHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.historyBinding = (AuthenticOfferItemBinding) bindings[1];
        this.setContainedBinding(historyBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
