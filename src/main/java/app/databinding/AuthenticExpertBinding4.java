/*
 * Forwards one expert value from this layout into the expert-image layout included inside its
 * root. setExpert stores the value in the inherited mExpert field, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, passes the expert to the
 * included binding and runs that binding's work straight away. Invalidation, pending checks and
 * the lifecycle owner are passed through to the include as well, so both bindings update together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class AuthenticExpertBinding4 extends ExpertBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(2);
        // Two slots in all: the include found under slot 0, the root, is stored in slot 1, which
        // the constructor casts to the included binding.
        sIncludes.setIncludes(0, new String[]{"include_ranking_authentic_expert"}, new int[]{1}, new int[]{R.layout.include_ranking_authentic_expert});
        sViewsWithIds = null;
    }

    private final ExpertImageBinding includedBinding;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new expert and 0x2 marks a full rebind; the starting -1 is replaced by 0x2
     * once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AuthenticExpertBinding4(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AuthenticExpertBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.includedBinding = (ExpertImageBinding) bindings[1];
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own flags, so work still queued there also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, and the 0x3 mask in
            // executeBindings treats 0x2 the same way.
            mDirtyFlags = 0x2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean output = true;
        // Any id other than the expert's returns false, so a caller can tell that this binding
        // holds no such variable.
        if (16 == variableId) {
            setExpert((AuthenticExpert) variable);
        } else {
            output = false;
        }
        return output;
    }

    @Override
    public void setExpert(@Nullable AuthenticExpert expert) {
        this.mExpert = expert;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticExpert expert = mExpert;
        // A full rebind also pushes the current expert into the include, even when it is null.
        if ((dirtyFlags & 0x3) != 0) {
            this.includedBinding.setExpert(expert);
        }
        // Runs the include's pending bindings now instead of leaving them for the include's own
        // scheduled pass.
        executeBindingsOn(includedBinding);
    }
}
