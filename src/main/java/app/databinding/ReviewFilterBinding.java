/*
 * Shows one sort rule as a selectable text row. Setters store the listener, the rule and the
 * selected flag, each raising its own dirty bit, and executeBindings writes only the parts whose
 * bits are set. The click listener is wired once, on the full-invalidation pass. It looks up the
 * listener and rule at click time, so a later setSortListener or setSortRule takes effect on the
 * next click without rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds one review sort option: its label, the selected state, and a click that hands the rule to the sort listener.
 */
public class ReviewFilterBinding extends ReviewSortDialogBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ReviewFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView at index 0 is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ReviewFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Built with this binding as its listener and the source id 1; onClick ignores the id
        // because this is the only callback.
        mCallback1 = new ClickHandler(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it is tested alone for the click wiring and
                // together with other bits for the text and the selection.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            // Unchecked cast: whatever object is passed under this id is stored as the listener.
            setSortListener((Function1<ReviewSortRule, Unit>) variable);
        }
        else if (162 == variableId) {
            setSortRule((ReviewSortRule) variable);
        }
        else if (169 == variableId) {
            // Unboxes the value, so this id requires a non-null Boolean.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortListener(@Nullable Function1<ReviewSortRule, Unit> sortListener) {
        this.sortListener = sortListener;
        synchronized(this) {
            // 0x1 appears in none of the masks executeBindings tests, so this only schedules a
            // pass that leaves the views alone; onClick reads the new listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setSortRule(@Nullable ReviewSortRule sortRule) {
        this.sortRule = sortRule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time; a null rule is passed to the listener as is, and with
        // no listener the click does nothing.
        Function1<ReviewSortRule, Unit> sortListener = this.sortListener;
        ReviewSortRule sortRule = this.sortRule;
        if (sortListener != null) {
            sortListener.invoke(sortRule);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewSortRule sortRule = this.sortRule;
        boolean selected = this.selected;
        String sortRuleResStr = null;
        // 0xa is the rule bit (0x2) plus full invalidation (0x8); a null rule leaves the label
        // string null, which clears the text further down.
        if ((dirtyFlags & 0xaL) != 0) {
            if (sortRule != null) {
                // The rule supplies a string resource id, which is resolved with this view's
                // resources.
                sortRuleResStr = this.mboundView0.getResources().getString(sortRule.getResStr());
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on full invalidation, because the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0xc is the selected bit (0x4) plus full invalidation. For example, setSelected(true)
        // alone leaves the flags at 0x4, so only the view's selected state is written and the
        // label and click listener are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setSelected(selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, sortRuleResStr);
        }
    }

    /* flag mapping
        flag 0 (0x1L): sortListener
        flag 1 (0x2L): sortRule
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
