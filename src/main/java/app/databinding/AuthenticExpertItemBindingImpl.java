package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

/**
 * Binds one mExpert into the included experts item layout; this binding owns no views of its own
 * beyond the root.
 */
public class AuthenticExpertItemBindingImpl extends AuthenticExpertDetailBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root layout and slot 1 is the included item, which is
        // why mapBindings is asked for 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[] {"include_unit_authentic_experts_item"}, new int[] {1}, new int[] {R.layout.include_unit_authentic_experts_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final BaseExpertSummaryBinding expertsItem;

    public AuthenticExpertItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by slot, so bindings[0] and bindings[1] must match
        // the include table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AuthenticExpertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The included binding must be registered as contained so its own pending work runs and is
        // checked with this one.
        this.expertsItem = (BaseExpertSummaryBinding) bindings[1];
        setContainedBinding(this.expertsItem);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even if setExpert is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 1 is set here; executeBindings tests mask 0x3 so a full invalidate still
        // pushes the current mExpert.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, otherwise its views could keep stale values after a full
        // rebind.
        this.expertsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item also counts, so callers waiting on this binding see
        // the child's state.
        if (expertsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id for the mExpert variable and must match notifyPropertyChanged
        // below; any other id returns false.
        if (16 == variableId) {
            setExpert((AuthenticExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpert(@Nullable AuthenticExpert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            // Flag 0 (0x1) records that the mExpert changed; it is cleared only when
            // executeBindings takes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expertsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock so a setter racing with binding is not lost;
            // it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticExpert Expert = this.mExpert;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mExpert is passed through unchanged; the child decides how to show it.
            this.expertsItem.setExpert(Expert);
        }
        // Runs the child's bindings in the same pass, after it has been given the mExpert.
        ViewDataBinding.executeBindingsOn(this.expertsItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mExpert
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
