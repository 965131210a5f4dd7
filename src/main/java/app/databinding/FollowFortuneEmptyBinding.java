/*
 * Fills an included empty-state header, bound through a TextPairBinding2, with two fixed string
 * resources. The child binding is registered as contained, and invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also act on it. executeBindings sets both texts only when its single
 * full-rebind bit is set, then always runs the child's own pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

public class FollowFortuneEmptyBinding extends SimpleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has two slots. Slot 0, the root, holds the include tagged
        // include_follow_fortune_empty_header, and that include's binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_follow_fortune_empty_header"},
            new int[] {1},
            new int[] {jp.quatenex.linefortune.android.R.layout.include_follow_fortune_empty_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextPairBinding2 mboundView1;

    public FollowFortuneEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FollowFortuneEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextPairBinding2) bindings[1];
        // Registering the child as contained makes its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated first so it is also fully rebound in the same pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The child is checked outside the lock, so this binding reports pending work while
            // the child has some even when its own flags are 0.
            if (mboundView1.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since executeBindings reads no
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so the texts are written once per full rebind,
        // read through the root view's Resources.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setFirstText(getRoot().getResources().getString(R.string.favoritelist_desc_empty));
            this.mboundView1.setSecondText(getRoot().getResources().getString(R.string.favoritelist_subtitle_empty));
        }
        // This runs unconditionally, so the child applies the texts just set, along with any
        // changes of its own, in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
