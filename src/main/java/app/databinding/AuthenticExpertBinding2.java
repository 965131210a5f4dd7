/*
 * Binds a root ConstraintLayout that wraps one included layout. It takes three variables, an
 * expert, an online flag and an expert-click callback, and passes each into the included
 * ExpertSelectBinding. Each setter stores its value, sets one dirty bit under the lock and
 * requests a rebind. executeBindings copies only the changed values into the include and then runs
 * the include's bindings immediately. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * act on the include as well as on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class AuthenticExpertBinding2 extends AuthenticExpertBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 is onExpertClick, 2 online, 4 expert and 8 a full rebind.
     */
    private long dirtyFlags;
    private final ExpertSelectBinding includedBinding;
    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the root in slot 0, and its binding lands in slot 1, which the
        // constructor reads.
        includes.setIncludes(0, new String[]{"include_follow_authentic_fortune_expert_ranking"}, new int[]{1}, new int[]{R.layout.include_follow_authentic_fortune_expert_ranking});
        // No extra view ids are mapped, so mapBindings fills only the root slot and the include
        // slot.
        viewIds = null;
    }

    public AuthenticExpertBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIds));
    }

    private AuthenticExpertBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.includedBinding = (ExpertSelectBinding) objArr[1];
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set; executeBindings treats it as a change of all three variables.
            this.dirtyFlags = 8;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        return this.includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 136, 47 and 16 map to the click, online and expert setters, and any other id returns
        // false. The online value is cast to Boolean and unboxed, so a null value throws.
        if (136 == variableId) {
            setOnExpertClick((kotlin.jvm.functions.Function2) variable);
        } else if (47 == variableId) {
            setOnline((Boolean) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setExpert((AuthenticExpert) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnExpertClick(kotlin.jvm.functions.Function2 function2) {
        this.onExpertClick = function2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setOnline(boolean online) {
        this.online = online;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setExpert(AuthenticExpert authenticExpert) {
        this.expert = authenticExpert;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2 onExpertClick = this.onExpertClick;
        boolean online = this.online;
        AuthenticExpert expert = this.expert;
        // Each mask joins one variable bit with the full-rebind bit 8: 9 for the click, 10 for
        // online and 12 for expert. After setOnline alone the flags are 2, so only setSelected
        // runs.
        long clickDirty = currentDirtyFlags & 9;
        long onlineDirty = currentDirtyFlags & 10;
        if ((currentDirtyFlags & 12) != 0) {
            this.includedBinding.setExpert(expert);
        }
        if (onlineDirty != 0) {
            this.includedBinding.setSelected(online);
        }
        if (clickDirty != 0) {
            this.includedBinding.setViewModel(onExpertClick);
        }
        // Runs the include's bindings now so its views reflect the values just passed.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
