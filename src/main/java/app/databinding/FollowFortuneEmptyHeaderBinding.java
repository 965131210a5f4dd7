/*
 * Fills an included two-text header with two fixed strings from resources and has no variables of
 * its own. The only dirty bit, 0x1, is set by invalidateAll, so the texts are set on the first
 * pass and after each invalidateAll. executeBindings then runs the included binding's pending
 * work, and lifecycle owner, invalidation and pending checks are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class FollowFortuneEmptyHeaderBinding extends EmptyBinding2 {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        // Two slots: the root layout at 0 and the included header layout at 1.
        LAYOUT_INCLUDES =
            new ViewDataBinding.IncludedLayouts(2);
        LAYOUT_INCLUDES.setIncludes(0,
            new String[] {"include_follow_fortune_empty_header"},
            new int[] {1},
            new int[] {R.layout.include_follow_fortune_empty_header});
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = null;
    }

    /**
     * Single bit 0x1 for a full refresh; the initial -1 makes the first pass set the texts.
     */
    private long dirtyFlags = -1L;

    private final TextPairBinding2 followHeaderBinding;
    private final ConstraintLayout rootLayout;

    public FollowFortuneEmptyHeaderBinding(DataBindingComponent bindingComponent, View root) {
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
        // Pending work in the included header counts as pending here too.
        if (followHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The included header is invalidated too, so its own views are redrawn along with the new
        // texts.
        followHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        followHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if (((dirtyFlags & 0x1) != 0)) {
            // Both texts are read from the root view's resources at bind time and handed to the
            // included header.
            followHeaderBinding.setFirstText(getRoot().getResources().getString(R.string.favoritelisttalkfortune_subtitle_desc));
            followHeaderBinding.setSecondText(getRoot().getResources().getString(R.string.favoritelisttalkfortune_subtitle_empty));
        }
        ViewDataBinding.executeBindingsOn(followHeaderBinding);
    }

    private FollowFortuneEmptyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields and no views passed to the superclass.
        super(bindingComponent, root, 0
            );
        this.followHeaderBinding = (TextPairBinding2) bindings[1];
        this.setContainedBinding(followHeaderBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
