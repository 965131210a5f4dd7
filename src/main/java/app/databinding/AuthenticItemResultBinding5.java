/*
 * Binds a layout whose only mapped view is a root ConstraintLayout to an AuthenticItemResult kept
 * in the superclass field mItemResult. No view reads that value: executeBindings only clears the
 * dirty flags, so the rebind scheduled by the constructor or by invalidateAll just marks the
 * binding clean again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public class AuthenticItemResultBinding5 extends AuthenticItemResultBinding4  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set before the constructor body runs; invalidateAll then narrows this to 0x2,
     * and only executeBindings brings it back to 0, which is the value hasPendingBindings tests
     * for.
     */
    private long mDirtyFlags = -1L;
    @SuppressWarnings("unchecked")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; a value of another type under that id throws
        // ClassCastException at the cast, and any other id leaves the binding unchanged and
        // returns false.
        if (16 == variableId) {
            setItemResult((AuthenticItemResult) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setItemResult(@Nullable AuthenticItemResult itemResult) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call alone
        // schedules no binding pass.
        this.mItemResult = itemResult;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public AuthenticItemResultBinding5(
    @NonNull final DataBindingComponent bindingComponent
    , @NonNull final View root
    ) {
        // mapBindings walks root and fills a one-slot array; slot 0 is the root layout that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, includedViewIds));
    }
    private AuthenticItemResultBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull View root
        , Object[] bindings
        ) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The mapped view's tag is reset to null once the view has been stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first binding pass, which clears the flags.
        invalidateAll();
    }
}
