/*
 * Places a title-bar include above a FragmentContainerView inside a LinearLayout and sets the
 * title bar's subtitle from a string resource. No variables feed this layout. A full pass (bit 2)
 * loads expertprofiletalkfortunereviewlist_title_review and passes it to toolbarInclude. Bit 1 is
 * set when the title bar reports field 0 changed through observer slot 0; in that case only the
 * include's own bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import jp.quatenex.linefortune.android.R;

public class ReviewListBinding2 extends FragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root, 1 the included title bar and 2 the fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps the fragment container's id to index 2 so mapBindings fills it even though no
        // expression binds it.
        sViewsWithIds.put(R.id.fragment, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ReviewListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReviewListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field; the container comes from bindings[2] and the title bar from
        // bindings[1], and the superclass stores both.
        super(bindingComponent, root, 1, (FragmentContainerView) bindings[2], (StringAndClickBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the super call, which is what assigns toolbarInclude.
        this.setContainedBinding(this.toolbarInclude);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = null;
        // The subtitle is reloaded only in a full pass; a title-bar change (bit 1) skips it.
        if ((dirtyFlags & 0x02L) != 0)
            subtitle = this.getRoot().getResources().getString(R.string.expertprofiletalkfortunereviewlist_title_review);
        if ((dirtyFlags & 0x02L) != 0L)
            this.toolbarInclude.setSubtitle(subtitle);
        // Runs on every pass, including one triggered only by bit 1.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onTitleBarChanged((StringAndClickBinding) object, fieldId);
        }
    }

    private boolean onTitleBarChanged(StringAndClickBinding TitleBar, int fieldId) {
        // Only fieldId 0 counts; it sets bit 1 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
